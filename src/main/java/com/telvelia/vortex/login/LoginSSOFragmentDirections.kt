/*
 * Builds navigation actions out of the login fragment, and each factory returns an action-only
 * NavDirections without arguments for NavController.navigate.
 */
package com.telvelia.vortex.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
public class LoginSSOFragmentDirections private constructor() {
  public companion object {
    public fun actionLoginFragmentToForceUpdateFirmwareFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forceUpdateFirmwareFragment)

    public fun actionLoginFragmentToLoginLockFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_loginLockFragment)

    public fun actionLoginFragmentToActivationRequireFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_activationRequireFragment)
  }
}
