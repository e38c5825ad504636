/*
 * Feeds raw JSON through parseJsonResponse of DeviceSubscription and ArchiveSubscription and
 * compares the generated data classes. The tests check that parsing matches fields by name
 * whatever their order, and that a status string the schema does not know maps to UNKNOWN__.
 */
package com.telvelia.apollo

import com.apollographql.apollo3.api.parseJsonResponse
import com.telvelia.apollo.type.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * Subscription events as the backend pushes them, parsed through the operations' own response
 * adapters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SubscriptionPayloadTest {

    @Test
    fun deviceStatePayloadFillsEveryFieldByName() {
        // Fields out of selection order, one unselected field and one null value.
        val payload = """
            {"data": {"subscribeDeviceState": {
              "thingName": "0012AB34CD56-1713146353", "online": true, "__typename": "DeviceStateOutput",
              "fwUpdateState": 2, "mac": "0012AB34CD56", "derivant": "none", "recording": false,
              "deviceGroupID": "group-1", "sub": null
            }}}
        """.trimIndent()

        // The two !! operators make a missing data or subscription object fail with an exception
        // instead of passing silently.
        val state = DeviceSubscription().parseJsonResponse(payload).data!!.subscribeDeviceState!!

        // Data-class equality compares every field, so any field left unset or misread fails this
        // assertion.
        assertEquals(
            DeviceSubscription.SubscribeDeviceState(
                sub = null,
                deviceGroupID = "group-1",
                mac = "0012AB34CD56",
                derivant = "none",
                online = true,
                recording = false,
                fwUpdateState = 2,
                thingName = "0012AB34CD56-1713146353",
            ),
            state
        )
    }

    @Test
    fun archiveStatusMapsRawValuesAndFallsBackToUnknown() {
        // Builds a one-event payload around raw, writing it as a quoted JSON string or as a bare
        // JSON null. Each call also checks that videoLength comes through as 30.
        fun statusOf(raw: String?): Status? {
            val value = if (raw == null) "null" else "\"$raw\""
            val payload = """{"data": {"subscribeArchiveState": {"thingName": "t", "status": $value, "videoLength": 30}}}"""
            val state = ArchiveSubscription().parseJsonResponse(payload).data!!.subscribeArchiveState!!
            assertEquals(30, state.videoLength)
            return state.status
        }

        assertEquals(Status.HLS_READY, statusOf("HLS_READY"))
        assertEquals(Status.GEN_MP4_FAIL, statusOf("GEN_MP4_FAIL"))
        // An unrecognised string does not throw; it becomes UNKNOWN__.
        assertEquals(Status.UNKNOWN__, statusOf("NOT_A_STATE"))
        // A JSON null status gives a null field, not UNKNOWN__.
        assertNull(statusOf(null))
    }
}
