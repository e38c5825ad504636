/*
 * Signs in as a viewer and checks PrivilegeProvider.canDo against one site's playback and settings
 * objects. StandIns then promotes the viewer, and the test waits for the privilege change to reach
 * canDo. The subscriber count taken before sign-in lets the test wait until the role-change
 * subscription is live before the role changes.
 */
package com.telvelia.vortex.common

import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in member's role policy, as the backend hands it to casbin, decides what canDo allows. */
@RunWith(RobolectricTestRunner::class)
class PrivilegeProviderTest {
    @After
    fun tearDown() = SignedInSession.end()

    @Test
    fun theRolePolicyDecidesAndARoleChangeTakesEffect() {
        StandIns.start()
        val open = StandIns.subscribers("subscribeRoleChange")
        SignedInSession.start("viewer@acme.example", "Viewer#2024pass")
        // objectString builds the policy object for one site from its group id.
        val playback = PrivilegeObject.GroupDevicePlayback.objectString("grp-hq")
        val settings = PrivilegeObject.GroupDeviceSetting.objectString("grp-hq")
        assertTrue(PrivilegeProvider.canDo(playback, PrivilegeAction.Read))
        assertFalse(PrivilegeProvider.canDo(settings, PrivilegeAction.Update))

        // The owner makes the viewer an admin: the Role event makes the enforcer again.
        val before = PrivilegeProvider.privilegeChangedEvent.value
        SignedInSession.waitFor { StandIns.subscribers("subscribeRoleChange") == open + 1 }
        StandIns.setUserRole("org-acme", "viewer@acme.example", "ADMIN")
        // Compared by reference, so any new event value, even an equal one, counts as a rebuilt
        // enforcer.
        SignedInSession.waitFor { PrivilegeProvider.privilegeChangedEvent.value !== before }

        assertTrue(PrivilegeProvider.canDo(settings, PrivilegeAction.Update))
    }
}
