/*
 * Exposes the given Measurer through the designInfoProvider semantics property, so readers of this
 * node's semantics can query its layout information.
 */
package com.telvelia.vortex.accessdetail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemantics1(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
