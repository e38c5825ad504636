/*
 * Semantics lambda holding one Measurer and assigning it as the receiving node's design info
 * provider.
 */
package com.telvelia.vortex.main.search

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SearchDeviceListPageConstraintLayout1(private val measurer: Measurer): (SemanticsPropertyReceiver)->Unit {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        // Repeated calls reassign the same Measurer instance.
        p1.designInfoProvider = measurer
    }
}
