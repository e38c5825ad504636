/*
 * Builds argument-free navigation directions for the three actions that leave the
 * organization-creation screen: region selection, the new-user screen and the ready-to-start
 * screen. Each factory wraps one action ID in ActionOnlyNavDirections.
 */
package com.telvelia.vortex.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

/**
 * The private constructor means only the companion factories are used.
 */
class CreateOrganizationFragmentDirections private constructor() {
  companion object {
    fun actionCreateOrganizationFragmentToSelectRegionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createOrganizationFragment_to_selectRegionFragment)

    fun actionCreateOrganizationFragmentToNewToVortexFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createOrganizationFragment_to_newToVortexFragment)

    fun actionCreateOrganizationFragmentToReadyToStartedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createOrganizationFragment_to_readyToStartedFragment)
  }
}
