/*
 * Semantics block that sets testTagsAsResourceId to true, so test tags on this node are exposed as
 * resource ids.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object BasicRowSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = with(semantics) {
        testTagsAsResourceId = true
    }
}
