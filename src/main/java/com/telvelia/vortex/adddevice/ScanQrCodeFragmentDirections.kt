/*
 * Builds the navigation actions that leave the QR scan screen. One goes to device-ID entry and
 * carries deviceId, qrCode and again. The other goes to the find-QR-code screen and carries no
 * arguments. Callers hand the returned NavDirections to navigation, which reads actionId and
 * arguments.
 */
package com.telvelia.vortex.adddevice

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

@Suppress("DuplicatedCode")
class ScanQrCodeFragmentDirections private constructor() {
    data class ActionScanQrCodeFragmentToEnterDeviceIdFragment(
        val deviceId: String? = null,
        val qrCode: Boolean = false,
        val again: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_scanQrCodeFragment_to_enterDeviceIdFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // deviceId is written even when it is null, so the receiver finds the key holding
                // null rather than a missing key.
                result.putString("deviceId", this.deviceId)
                result.putBoolean("qrCode", this.qrCode)
                result.putBoolean("again", this.again)
                return result
            }
    }

    companion object {
        fun actionScanQrCodeFragmentToEnterDeviceIdFragment(
            deviceId: String? = null,
            qrCode: Boolean = false,
            again: Boolean = false
        ): NavDirections =
            ActionScanQrCodeFragmentToEnterDeviceIdFragment(deviceId, qrCode, again)

        fun actionScanQrCodeFragmentToFindQrCodeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_scanQrCodeFragment_to_findQrCodeFragment)
    }
}
