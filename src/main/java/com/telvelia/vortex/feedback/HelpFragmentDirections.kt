/*
 * Exposes one factory that returns NavDirections for the nav-graph action from the help screen to
 * the feedback screen.
 */
package com.telvelia.vortex.feedback

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

class HelpFragmentDirections private constructor() {
  companion object {
    fun actionHelpFragmentToFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_helpFragment_to_feedbackFragment)
  }
}
