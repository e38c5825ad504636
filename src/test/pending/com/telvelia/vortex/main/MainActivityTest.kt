package com.telvelia.vortex.main

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.datastore.generated.model.DeviceType
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.login.LoginStatus
import com.telvelia.vortex.login.LoginViewModel
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class MainActivityTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StandIns.start()
        StandIns.reset()
    }

    @After
    fun tearDown() {
        val login = LoginViewModel(app)
        var done = false
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch { login.signOut(); done = true }
        waitFor { done }
    }

    /** Signs in as the login screen does; the app then opens MainActivity. */
    private fun signIn(email: String, password: String) {
        val login = LoginViewModel(app)
        waitFor { login.isAutoSignIn.value == false }
        login.email.value = email
        login.password.value = password
        login.signIn()
        waitFor { login.status.value?.peekContent() == LoginStatus.Success }
    }

    private fun waitFor(seconds: Int = 30, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun afterSignInFetchesTheOrganisationAndShowsItsPlan() {
        signIn("owner@acme.example", "Owner#2024pass")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitFor { StandIns.requests().any { it.startsWith("graphql queryMessage") } }
            waitFor { DeviceManager.shared().deviceList.value!!.any { it.thingType == DeviceType.camera } }
            val requests = StandIns.requests()
            assertTrue(requests.toString(), requests.any { it.startsWith("graphql accessControlBinding") })
            assertTrue(requests.toString(), requests.any { it.startsWith("graphql queryArchiveV2") })
            assertTrue(requests.toString(), requests.any { it.startsWith("graphql listUserOfOrganization") })
            scenario.onActivity { activity ->
                val menu = activity.findViewById<BottomNavigationView>(R.id.mainBottomNavigation).menu
                // a paid plan: View, Deep search, Message and Archive
                assertTrue(menu.findItem(R.id.archive_navigation) != null)
                assertTrue(menu.findItem(R.id.deep_search_navigation) != null)
                assertEquals(OrganizationInfo.organizationName, activity.viewModel.organizationName.value)
            }
        }
    }

    @Test
    fun aFreePlanKeepsOnlyViewAndMessage() {
        StandIns.setFreePlan("org-acme", true)
        signIn("owner@acme.example", "Owner#2024pass")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitFor { DeviceManager.shared().deviceList.value!!.isNotEmpty() }
            scenario.onActivity { activity ->
                val menu = activity.findViewById<BottomNavigationView>(R.id.mainBottomNavigation).menu
                assertEquals(listOf(R.id.view_navigation, R.id.message_navigation), (0 until menu.size()).map { menu.getItem(it).itemId })
            }
        }
    }
}
