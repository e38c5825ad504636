/*
 * Builds the feedback screen's outgoing navigation directions: each factory wraps one
 * navigation-graph action ID in an ActionOnlyNavDirections, with no arguments, for
 * NavController.navigate.
 */
package com.telvelia.vortex.feedback

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

/**
 * The private constructor leaves the companion's factories as the class's only entry points.
 */
class FeedbackFragmentDirections private constructor() {
    companion object {
        fun actionFeedbackFragmentToFeedbackSuccessFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_feedbackFragment_to_feedbackSuccessFragment)
        }

        fun actionFeedbackFragmentToCategoryPickerFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_feedbackFragment_to_categoryPickerFragment)
        }

        fun actionDevicePickerFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_devicePickerFragment)
        }
    }
}
