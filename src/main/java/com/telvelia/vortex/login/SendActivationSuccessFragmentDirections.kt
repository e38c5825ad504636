/*
 * Exposes the success screen's only navigation action as a NavDirections factory; the private
 * constructor leaves the companion function as the only entry point.
 */
package com.telvelia.vortex.login

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

/* ktlint-disable */
@StabilityInferred(parameters = 1)
class SendActivationSuccessFragmentDirections private constructor() {
  companion object {
    fun actionSendActivationSuccessFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sendActivationSuccessFragment_to_loginFragment)
  }
}
