/*
 * Signs in to CloudSession as an owner and checks feedback on one event and device pair. VortexAI
 * first reports no feedback for the pair, then records feedback for it, then reports it as given.
 * CloudSession starts before the test and signs out after it.
 */
package com.telvelia.vortex.ai

import android.app.Application
import com.telvelia.vortex.common.amplifyContent.CloudSession
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Reporting a false alarm through VortexAI against the AI stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VortexAITest {
    @Before
    fun setUp() = CloudSession.start()

    @After
    fun tearDown() = CloudSession.signOut()

    @Test
    fun feedbackOnAnEventIsRecorded() {
        CloudSession.signIn("owner@acme.example", "Owner#2024pass")
        val ai = VortexAI()
        assertFalse(CloudSession.run { ai.userFeedbackStatus("evt-001", "0002D1A1B2C3") })
        CloudSession.run { ai.userFeedback("evt-001", "0002D1A1B2C3") }
        assertTrue(CloudSession.run { ai.userFeedbackStatus("evt-001", "0002D1A1B2C3") })
    }
}
