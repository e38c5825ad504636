/*
 * Builds navigation directions for the three actions that leave the account screen; each function
 * wraps one action id in ActionOnlyNavDirections, which carries no arguments, so no destination
 * receives bundle data.
 */
package com.telvelia.vortex.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.telvelia.vortex.R

public class AccountFragmentDirections private constructor() {
  public companion object {
    public fun actionAccountFragmentToEditUserNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_editUserNameFragment)

    public fun actionAccountFragmentToSnoozeNotificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_snoozeNotificationFragment)

    public fun actionAccountFragmentToSetupMFAFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_accountFragment_to_setupMFAFragment)
    
  }
}
