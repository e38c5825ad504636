/*
 * Semantics block that turns on testTagsAsResourceId, so test tags show up as resource ids; the
 * API requires the experimental opt-in.
 */
package com.telvelia.vortex.camerainformation

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal object LicenseTypeAreaSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
