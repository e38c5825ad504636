/*
 * Builds the navigation action from the congratulation screen to the QR scan screen, storing the
 * again flag in a Bundle under the key "again"; the private constructor leaves the companion
 * factory as the entry point.
 */
package com.telvelia.vortex.adddevice

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class CongratulationFragmentDirections private constructor() {
  data class ActionCongratulationFragmentToScanQrCodeFragment(
    val again: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_congratulationFragment_to_scanQrCodeFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("again", this.again)
      return result
    }
  }

  companion object {
    fun actionCongratulationFragmentToScanQrCodeFragment(again: Boolean = false): NavDirections =
        ActionCongratulationFragmentToScanQrCodeFragment(again)
  }
}
