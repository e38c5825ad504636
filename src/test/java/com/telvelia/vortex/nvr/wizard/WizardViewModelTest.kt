/*
 * Tests WizardViewModel's requests to an NVR found by its key in the signed-in device list. Set-up
 * waits until the view model's private DeviceMQTT has a client, disconnects that client, and
 * installs NvrOnMqtt with the same client id, marked connected by hand. Publishes then land in
 * NvrOnMqtt's record, and replies come back at once through the subscriber callbacks it stored.
 * Each test runs one suspending call inside DevicesSession.run and checks both the returned value
 * and what was published.
 */
package com.telvelia.vortex.nvr.wizard

import android.app.Application
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.device.DeviceMQTT
import com.telvelia.vortex.device.WizardStatus
import kotlinx.coroutines.coroutineScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The NVR setup wizard's requests over the device's MQTT channel. AWS IoT can't be reached here, so
 * the connected client is replaced by [NvrOnMqtt], which records what is published and answers as the
 * NVR does on the client's reply topic.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WizardViewModelTest {
    private val nvr = DevicePrimaryKey("0002D1ABCDEF", "none")
    private lateinit var viewModel: WizardViewModel
    private lateinit var device: NvrOnMqtt

    @Before
    fun setUp() {
        DevicesSession.signIn()
        viewModel = WizardViewModel(DeviceManager.shared().findDeviceByKey(nvr)!!)
        // deviceMQTT is private, so it is read by reflection; renaming that field breaks this test
        // at run time, not at compile time.
        val mqtt = WizardViewModel::class.java.getDeclaredField("deviceMQTT").apply { isAccessible = true }.get(viewModel) as DeviceMQTT
        // The control token comes from the backend stand-in; then the client is swapped for the NVR.
        DevicesSession.waitFor { mqtt.mqtt != null }
        mqtt.mqtt!!.disconnect()
        // Reusing the existing clientId keeps any topic built from it the same after the swap.
        device = NvrOnMqtt(mqtt.clientId!!)
        mqtt.mqtt = device
        // NvrOnMqtt's connect is never called, so the flag the view model checks before publishing
        // is set directly.
        mqtt.isConnected = true
    }

    @After
    fun tearDown() = DevicesSession.signOut()

    @Test
    fun statusIsAskedOnTheNvrsTopicAndReadFromTheReply() {
        val status = DevicesSession.run { coroutineScope { viewModel.getStatus(this) } }

        assertEquals(WizardStatus.PasswordToDo, status)
        // Exactly one publish is expected, on the getstatus control topic whose serial is the key
        // looked up in set-up.
        assertEquals("vsaas/things/0002D1ABCDEF/ctrl/system/getstatus", device.published.single().first)
    }

    @Test
    fun mismatchedPasswordsAreNotSent() {
        viewModel.password.value = "abc12345"
        viewModel.confirm.value = "abc12346"

        // A password and confirmation that differ in the last character give null, raise the
        // mismatch warning and publish nothing.
        assertNull(DevicesSession.run { coroutineScope { viewModel.setNVRPassword(this) } })
        assertTrue(viewModel.notMatchWarning.value)
        assertTrue(device.published.isEmpty())
    }

    /** An NVR that has not been set up, answering on the client's reply topics. */
    class NvrOnMqtt(clientId: String) : AWSIotMqttManager(clientId, FlavorConfig.IOT_ENDPOINT) {
        /**
         * Topic and payload of every publish, in call order.
         */
        val published = mutableListOf<Pair<String, String>>()
        private val subscribers = mutableMapOf<String, AWSIotMqttNewMessageCallback>()

        override fun subscribeToTopic(
            topic: String, qos: AWSIotMqttQos, statusCallback: AWSIotMqttSubscriptionStatusCallback, callback: AWSIotMqttNewMessageCallback
        ) {
            // The callback is kept under its exact topic so publishString can answer on it; the
            // subscription reports success at once.
            subscribers[topic] = callback
            statusCallback.onSuccess()
        }

        override fun publishString(
            str: String, topic: String, qos: AWSIotMqttQos, callback: AWSIotMqttMessageDeliveryCallback?, userData: Any?
        ) {
            published += topic to str
            val command = topic.substringAfterLast("/ctrl/system/")
            // The reply echoes the request's requestId so it can be tied to its request; if none
            // is found, the template writes the text null.
            val requestId = Regex("\"requestId\":\"([^\"]*)\"").find(str)?.groupValues?.get(1)
            // The command is the topic's tail after /ctrl/system/, so for …/ctrl/system/getstatus
            // it is getstatus. Every subscriber whose topic ends in /system/getstatus gets a
            // PasswordToDo reply, always before the delivery callback fires.
            subscribers.filterKeys { it.endsWith("/system/$command") }.values.forEach {
                it.onMessageArrived(topic, """{"requestId":"$requestId","status":"PasswordToDo"}""".toByteArray())
            }
            callback?.statusChanged(AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus.Success, userData)
        }
    }
}
