/*
 * Semantics block that sets testTagsAsResourceId to true, so test tags under this node are exposed
 * as resource ids.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object CustomSwitchTestTagSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
