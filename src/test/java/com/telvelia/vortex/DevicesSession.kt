package com.telvelia.vortex

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.common.amplifyContent.AmplifyWrapper
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.cloudStorage.CloudStorageConfig
import com.telvelia.vortex.deepsearch.DeepSearchManager
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager
import com.telvelia.vortex.stubs.StandIns

/**
 * The state the devices screens start from after sign-in, as the login flow leaves it: the
 * stand-ins with their seed data, the "hulk" site, the user signed in through Amplify's Cognito
 * plugin, the organisation chosen, the managers made and the device list fetched.
 */
object DevicesSession {
    /**
     * Guards the Amplify setup so it is attempted at most once for as long as this object lives in
     * the class loader.
     */
    private var amplifyConfigured = false

    fun signIn(email: String = "owner@acme.example", password: String = "Owner#2024pass") {
        StandIns.start()
        StandIns.reset()
        FlavorConfig.load("hulk")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // appContext is assigned before the managers are made and before any backend call runs.
        MyApplication.appContext = app
        if (!amplifyConfigured) {
            try {
                Amplify.addPlugin(AWSCognitoAuthPlugin())
                Amplify.configure(AmplifyConfiguration.fromConfigFile(app, R.raw.hulk_amplifyconfiguration), app)
            } catch (e: Exception) {
                // Amplify is configured once per class loader; a later test of the same sandbox finds it ready.
            }
            amplifyConfigured = true
        }
        // Fresh manager instances are made before any fetch below uses them.
        DeviceManager.newInstance()
        OutdatedFirmwareManager.newInstance()
        DeepSearchManager.newInstance()
        UserManager.newInstance()
        // Each suspend call is awaited in turn. The storage config uses the chosen organisation's
        // storageLocation, so it must follow the organisation lookup.
        run { Backend().signIn(email, password) }
        UserManager.shared().setMe(email, email)
        // first throws NoSuchElementException when the account has no org-acme organisation, which
        // fails the setup at this point.
        val organization = run { Backend().listMyOrganization() }.first { it.organizationId == "org-acme" }
        OrganizationInfo.setOrganization(organization)
        run { CloudStorageConfig.fetchCloudStorageConfig(organization.storageLocation) }
        run { DeviceManager.shared().fetchDevices() }
    }

    fun signOut() {
        run { AmplifyWrapper().signOut(false) }
        DeviceManager.shared().clear()
    }

    /** Runs [block] on the main dispatcher until it ends, the looper's time moving on meanwhile. */
    fun <T> run(block: suspend () -> T): T = SignedInSession.run(clockMoves = true, block)

    /** Turns the main looper, its time moving on, until [done] holds; fails after 30 s. */
    fun waitFor(done: () -> Boolean) = SignedInSession.waitFor(clockMoves = true, done)
}
