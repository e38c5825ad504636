/*
 * Checks what Backend reports after three sign-in attempts. Each test first runs
 * CloudSession.start, which resets the stubs and configures Amplify. It then signs in through
 * CloudSession.signIn, which runs Backend().signIn as a suspend call. After a successful sign-in,
 * Backend confirms the auth session and returns the account's email. After a refused one, it
 * reports the session as signed out.
 */
package com.telvelia.vortex.common.amplifyContent

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign-in through Backend and AmplifyWrapper with Amplify's Cognito plugin, against the Cognito stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendSignInTest {
    @Before
    fun setUp() = CloudSession.start()

    @After
    fun tearDown() = CloudSession.signOut()

    @Test
    fun signInWithPasswordOpensASession() {
        assertEquals(SignInSuccess, CloudSession.signIn("owner@acme.example", "Owner#2024pass"))
        assertEquals(FetchAuthSessionSuccess, CloudSession.run { Backend().checkCurrentAuthSessionExist() })
        assertEquals("owner@acme.example", CloudSession.run { Backend().fetchUserAttributes() }.email)
    }

    @Test
    fun unknownUserIsRefused() {
        assertEquals(
            SignInFail(BackendApiFailReason.AccountOrPasswordIncorrect),
            CloudSession.signIn("nobody@acme.example", "Nobody#2024pass")
        )
        // This passes only if no session is left over from an earlier test, which is why tearDown
        // signs out after every test.
        assertEquals(
            FetchAuthSessionFail(BackendApiFailReason.AlreadySignOut),
            CloudSession.run { Backend().checkCurrentAuthSessionExist() }
        )
    }

    @Test
    fun userOfAnotherVendorIsRefused() {
        assertEquals(
            SignInFail(BackendApiFailReason.UserNotVendorCustomer),
            CloudSession.signIn("someone@globex.example", "Globex#2024pass")
        )
    }
}
