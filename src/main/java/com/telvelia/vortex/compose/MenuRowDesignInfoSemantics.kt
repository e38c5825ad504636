/*
 * Semantics block that publishes the given ConstraintLayout Measurer as designInfoProvider, so
 * design tooling can read the layout's constraint information.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class MenuRowDesignInfoSemantics(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
