/*
 * Runs Backend's GraphQL calls against StandIns with a real sign-in in each test. Results are
 * compared with StandIns' state JSON, or the test checks which Backend exception a refusal
 * becomes. setUp starts CloudSession and tearDown signs out, so each test signs in as the member
 * it needs. Access and licence refusals surface as Backend.AccessDenied and
 * Backend.InvalidLicense, and a refused mutation leaves the state unchanged.
 */
package com.telvelia.vortex.common.amplifyContent

import android.app.Application
import com.google.gson.JsonParser
import com.telvelia.vortex.common.DeviceSiteLocation
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** GraphQL queries and mutations through Backend against the backend stand-in, and the mapping of its errors. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendGraphQLTest {
    @Before
    fun setUp() = CloudSession.start()

    @After
    fun tearDown() = CloudSession.signOut()

    /**
     * Returns the names of the entries in one state list that belong to organizationID, in state
     * order.
     */
    private fun stateOf(list: String, organizationID: String): List<String> =
        JsonParser.parseString(StandIns.state()).asJsonObject.getAsJsonArray(list)
            .map { it.asJsonObject }
            .filter { it.get("organizationID").asString == organizationID }
            .map { it.get("name").asString }

    @Test
    fun listDeviceInfoReturnsTheOrganizationsDevices() {
        CloudSession.signIn("owner@acme.example", "Owner#2024pass")
        val devices = CloudSession.run { Backend().listDeviceInfo("org-acme") }
        // Both sides are sorted, so only the names are compared, duplicates included, not the
        // query's order.
        assertEquals(stateOf("devices", "org-acme").sorted(), devices.map { it.name }.sorted())
    }

    @Test
    fun createDeviceGroupAddsTheSite() {
        CloudSession.signIn("owner@acme.example", "Owner#2024pass")
        // createDeviceGroup takes no organisation argument, so the organisation is set in
        // OrganizationInfo first.
        OrganizationInfo.organizationId = "org-acme"
        val group = CloudSession.run {
            Backend().createDeviceGroup("Depot", DeviceSiteLocation(35.68, 139.69, "2 Harbour Rd"))
        }
        assertEquals("Depot", group.name)
        assertTrue(stateOf("deviceGroups", "org-acme").contains("Depot"))
        // Listed back through the API as well, matched by the returned groupId.
        val groups = CloudSession.run { Backend().listDeviceGroups(true, "org-acme", null) }.groupList
        assertTrue(groups.any { it.groupId == group.groupId && it.name == "Depot" })
    }

    @Test
    fun snoozeUntilIsKeptForTheUser() {
        CloudSession.signIn("owner@acme.example", "Owner#2024pass")
        CloudSession.run { Backend().setMySnoozeUntil("org-acme", "2026-12-31T23:00:00Z") }
        // The snooze time is stored on the owner's member entry inside the organisation record.
        val owner = JsonParser.parseString(StandIns.state()).asJsonObject.getAsJsonArray("organizations")
            .map { it.asJsonObject }.first { it.get("organizationID").asString == "org-acme" }
            .getAsJsonArray("members").map { it.asJsonObject }.first { it.get("role").asString == "OWNER" }
        assertEquals("2026-12-31T23:00:00Z", owner.get("snoozeUntil").asString)
    }

    @Test
    fun viewerCreatingASiteGetsAccessDenied() {
        CloudSession.signIn("viewer@acme.example", "Viewer#2024pass")
        OrganizationInfo.organizationId = "org-acme"
        val error = runCatching {
            // The location is left empty, so the refusal comes from the role alone.
            CloudSession.run { Backend().createDeviceGroup("Depot", DeviceSiteLocation(null, null, null)) }
        }.exceptionOrNull()
        // The message carries the error itself, so a failing run shows what was thrown.
        assertTrue("$error", error is Backend.AccessDenied)
        assertTrue(!stateOf("deviceGroups", "org-acme").contains("Depot"))
    }

    @Test
    fun organizationWithLapsedLicenceGetsInvalidLicense() {
        CloudSession.signIn("lapsed@initech.example", "Lapsed#2024pass")
        val error = runCatching { CloudSession.run { Backend().listDeviceInfo("org-initech") } }.exceptionOrNull()
        assertTrue("$error", error is Backend.InvalidLicense)
    }
}
