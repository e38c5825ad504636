/*
 * Builds argument-free navigation directions from the message detail screen to the event-resolved
 * screen and the report screen, each wrapping one fixed action id.
 */
package com.telvelia.vortex.messagedetail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvelia.vortex.R

/**
 * Only the companion functions are usable, because the constructor is private.
 */
class MessageDetailFragmentDirections private constructor() {
    companion object {
        fun actionMessageDetailFragmentToMessageEventResolvedFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_messageDetailFragment_to_messageEventResolvedFragment)
        }

        fun actionMessageDetailFragmentToMessageReportFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_messageDetailFragment_to_messageReportFragment)
        }
    }
}
