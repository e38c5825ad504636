/*
 * Provides typed navigation actions from the login screen. Each of the seven factory methods wraps
 * one action id in an ActionOnlyNavDirections, which carries no arguments. The private constructor
 * keeps the class from being instantiated, so the companion functions are the only entry points.
 */
package com.telvelia.vortex.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

public class LoginFragmentDirections private constructor() {
    public companion object {
        public fun actionLoginFragmentToActivationRequireFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_activationRequireFragment)

        public fun actionLoginFragmentToForceUpdateFirmwareFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_forceUpdateFirmwareFragment)

        public fun actionLoginFragmentToLoginLockFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_loginLockFragment)

        public fun actionLoginFragmentToLoginMFAFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_loginMFAFragment)

        /**
         * LoginFragment navigates to this same action by its raw id, not through this method.
         */
        public fun actionLoginFragmentToLoginSSOFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_loginSSOFragment)

        public fun actionLoginFragmentToNewToVortexFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_newToVortexFragment)

        public fun actionLoginFragmentToSetPasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_setPasswordFragment)
    }
}
