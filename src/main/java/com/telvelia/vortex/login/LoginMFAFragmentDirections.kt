/*
 * Builds navigation directions for four login-flow destinations. Each factory wraps a fixed action
 * id from R in an ActionOnlyNavDirections that carries no arguments. The private constructor
 * leaves the companion functions as the only way to get these directions.
 */
package com.telvelia.vortex.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class LoginMFAFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToActivationRequireFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_activationRequireFragment)

    fun actionLoginFragmentToForceUpdateFirmwareFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forceUpdateFirmwareFragment)

    fun actionLoginFragmentToLoginLockFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_loginLockFragment)

    fun actionLoginFragmentToNewToVortexFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_newToVortexFragment)
  }
}
