/*
 * Builds NavDirections for the three actions that leave the activation-required screen. Each one
 * is an ActionOnlyNavDirections that carries only the action id and no arguments.
 */
package com.telvelia.vortex.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

/**
 * The private constructor allows no instances, so callers use only the companion functions.
 */
class ActivationRequireFragmentDirections private constructor() {
    companion object {
        fun actionActivationRequireFragmentToLoginFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.action_activationRequireFragment_to_loginFragment)
        
        fun actionActivationRequireFragmentToSendActivationFailFragment(): NavDirections =
            ActionOnlyNavDirections(
                R.id.action_activationRequireFragment_to_sendActivationFailFragment)
        
        fun actionActivationRequireFragmentToSendActivationSuccessFragment(): NavDirections =
            ActionOnlyNavDirections(
                R.id.action_activationRequireFragment_to_sendActivationSuccessFragment)
    }
}
