/*
 * Checks, under Robolectric, that WebhookManager lists the signed-in organisation's webhooks. Each
 * test runs inside a session that setUp starts and tearDown ends.
 */
package com.telvelia.vortex.webhook

import com.telvelia.vortex.SignedInSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The organisation's webhooks as the manager that ApplicationManager starts lists them. */
@RunWith(RobolectricTestRunner::class)
class WebhookManagerTest {
    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() = SignedInSession.end()

    @Test
    fun listsTheOrganizationsWebhooks() {
        // single() also fails if more than one webhook comes back.
        val webhooks = SignedInSession.run { WebhookManager.shared().listWebhook() }

        assertEquals(listOf("SOC relay"), webhooks.map { it.name })
        assertEquals(listOf("alm-001"), webhooks.single().alarmIdBindings)
    }
}
