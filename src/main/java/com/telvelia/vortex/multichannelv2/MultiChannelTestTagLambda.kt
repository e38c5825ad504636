/*
 * A singleton semantics block, the same as the portrait variant; applying it sets one flag on the
 * receiving node.
 */
package com.telvelia.vortex.multichannelv2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Exposes Compose test tags as resource ids.
 */
object MultiChannelTestTagLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The flag covers this node's subtree, so descendants' tags become resource ids too.
        receiver.testTagsAsResourceId = true
    }
}
