/*
 * Publishes the supplied Measurer as this node's designInfoProvider semantics value, so tools that
 * inspect semantics can reach its layout details.
 */
package com.telvelia.vortex.accessdetail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemantics2(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
