/*
 * Checks FeatureToggle against the organisation's plan. An online camera first has settings,
 * archives and SmartMotion false-alarm reports. Once StandIns marks the organisation free and
 * OrganizationInfo gets the reloaded organisation, the camera loses all three while the NVR keeps
 * its settings. The same toggle instance gives the new answers, so its results follow
 * OrganizationInfo at each call.
 */
package com.telvelia.vortex.common

import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.main.message.MessageType
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The free plan takes a camera's settings, archives and false-alarm reports away; an NVR keeps its settings. */
@RunWith(RobolectricTestRunner::class)
class FeatureToggleTest {
    @After
    fun tearDown() = SignedInSession.end()

    @Test
    fun theFreePlanGatesCameraFeatures() {
        SignedInSession.start()
        val devices = DeviceManager.shared().deviceList.value!!
        // The first online camera and the first NVR in the signed-in list are the two devices
        // compared.
        val camera = devices.first { it.thingType == DeviceType.camera && it.online }
        val nvr = devices.first { it.thingType == DeviceType.nvr }
        val toggle = FeatureToggle.shared()
        assertTrue(toggle.deviceSetting(camera))
        assertTrue(toggle.archive(camera))
        assertTrue(toggle.reportFalseAlarm(camera, MessageType.SmartMotion))

        // The plan changes; the app signs in again (the plan-changed alert restarts it) and reads the organisation anew.
        StandIns.setFreePlan("org-acme", true)
        // The reloaded organisation is put into OrganizationInfo, which the toggle's answers below
        // follow.
        OrganizationInfo.setOrganization(SignedInSession.run { Backend().listMyOrganization() }.first())

        assertFalse(toggle.deviceSetting(camera))
        assertFalse(toggle.archive(camera))
        assertFalse(toggle.reportFalseAlarm(camera, MessageType.SmartMotion))
        assertTrue(toggle.deviceSetting(nvr))
    }
}
