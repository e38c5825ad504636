/*
 * Provides a navigation directions factory for each action leaving the force set password screen.
 * Each factory wraps a fixed action id in ActionOnlyNavDirections, which carries no arguments. The
 * fragment above passes three of these ids straight to safeNavigate instead of calling these
 * factories.
 */
package com.telvelia.vortex.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class ForceSetPasswordFragmentDirections private constructor() {
  companion object {
    fun actionForceSetPasswordFragmentToActivationRequireFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forceSetPasswordFragment_to_activationRequireFragment)

    fun actionForceSetPasswordFragmentToLoginLockFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forceSetPasswordFragment_to_loginLockFragment)

    fun actionForceSetPasswordFragmentToNewToVortexFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forceSetPasswordFragment_to_newToVortexFragment)

    fun actionForceSetPasswordFragmentToSetPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forceSetPasswordFragment_to_setPasswordFragment)
  }
}
