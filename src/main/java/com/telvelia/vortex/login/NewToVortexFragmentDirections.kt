/*
 * Wraps the two navigation actions out of the new-to-Vortex screen, to organization creation and
 * to login, neither with arguments.
 */
package com.telvelia.vortex.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

/**
 * The private constructor means these directions are only reached through the companion functions.
 */
class NewToVortexFragmentDirections private constructor() {
  companion object {
    fun actionNewToVortexFragmentToCreateOrganizationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newToVortexFragment_to_createOrganizationFragment)

    fun actionNewToVortexFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newToVortexFragment_to_loginFragment)
  }
}
