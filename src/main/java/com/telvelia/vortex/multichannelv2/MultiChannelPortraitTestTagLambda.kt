/*
 * A singleton function object for places where Compose takes a semantics block; applying it sets
 * one flag on the receiving node.
 */
package com.telvelia.vortex.multichannelv2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Exposes Compose test tags as resource ids.
 */
object MultiChannelPortraitTestTagLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The flag covers this node's whole subtree, so set it near the root.
        receiver.testTagsAsResourceId = true
    }
}
