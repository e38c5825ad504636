/*
 * Semantics block that publishes the given Measurer as the node's designInfoProvider, so the
 * layout's design info can be read through semantics.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class BasicRowSemanticsLambda(private val measurer: Measurer) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.designInfoProvider = measurer
    }
}
