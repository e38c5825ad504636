/*
 * Semantics block that exposes Compose test tags as Android resource ids, so automation tools that
 * look up views by resource id can find the tagged nodes.
 */
package com.telvelia.vortex.deepsearch

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object TestTagsAsResourceId: (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        @OptIn(ExperimentalComposeUiApi::class)
        semantics.testTagsAsResourceId = true
    }
}
