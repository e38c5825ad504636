/*
 * Wraps a ConstraintLayout Measurer as a semantics block that, when invoked on a semantics
 * receiver, registers that measurer as its design-info provider.
 */
package com.telvelia.vortex.main.search

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

private class DesignInfoSemantics(
        private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.setDesignInfoProvider(measurer)
    }
}
