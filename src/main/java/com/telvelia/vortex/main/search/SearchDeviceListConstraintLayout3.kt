/*
 * Semantics block that exposes a ConstraintLayout Measurer to tooling on the receiving node.
 */
package com.telvelia.vortex.main.search

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SearchDeviceListConstraintLayout3(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Each invocation overwrites any design info provider already set.
        receiver.designInfoProvider = measurer
    }
}
