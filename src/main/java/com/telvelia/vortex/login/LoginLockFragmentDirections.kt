/*
 * Wraps the single route from the lock screen back to login in an argument-free
 * ActionOnlyNavDirections.
 */
package com.telvelia.vortex.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

public class LoginLockFragmentDirections private constructor() {
    public companion object {
        public fun actionLoginLockFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginLockFragment_to_loginFragment)
    }
}
