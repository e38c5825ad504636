/*
 * Sets testTagsAsResourceId on a semantics receiver, so Compose test tags are exposed as resource
 * IDs.
 */
package com.telvelia.vortex.multichannelv2.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object DeviceMenuTestTagsSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
