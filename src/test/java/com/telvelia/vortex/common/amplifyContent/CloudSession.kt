/*
 * Gives each backend test a reset, signed-out starting point and one way to run suspend calls.
 * start resets StandIns to its seed data, loads the hulk flavour and configures Amplify's Cognito
 * plugin once per class loader. run and waitFor pass straight through to SignedInSession. start
 * must come before signIn, and signOut is what the tests call in their teardown.
 */
package com.telvelia.vortex.common.amplifyContent

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.stubs.StandIns

/**
 * Test set-up shared by the backend-layer tests: the stand-ins of stubs/ with their seed data, the
 * "hulk" site loaded as MyApplication loads it, Amplify's Cognito plugin configured from the app's
 * raw hulk_amplifyconfiguration, and suspend calls run while the main looper keeps turning.
 */
object CloudSession {
    /**
     * This is set after the first attempt even if configure threw, so later starts skip adding the
     * plugin a second time.
     */
    private var amplifyConfigured = false

    fun start() {
        StandIns.start()
        // reset comes after start so every test begins from the seed data, even when StandIns is
        // already running from an earlier test.
        StandIns.reset()
        FlavorConfig.load("hulk")
        if (!amplifyConfigured) {
            val app = ApplicationProvider.getApplicationContext<Application>()
            try {
                Amplify.addPlugin(AWSCognitoAuthPlugin())
                Amplify.configure(AmplifyConfiguration.fromConfigFile(app, R.raw.hulk_amplifyconfiguration), app)
            } catch (e: Exception) {
                // Amplify is configured once per class loader; a later test of the same sandbox finds it ready.
            }
            amplifyConfigured = true
        }
    }

    fun <T> run(block: suspend () -> T): T = SignedInSession.run(block = block)

    fun waitFor(done: () -> Boolean) = SignedInSession.waitFor(done = done)

    fun signIn(email: String, password: String): AmplifyStatus = run { Backend().signIn(email, password) }

    fun signOut() {
        run { AmplifyWrapper().signOut(false) }
    }
}
