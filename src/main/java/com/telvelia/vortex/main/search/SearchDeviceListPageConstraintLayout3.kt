/*
 * Semantics lambda that hands its captured Measurer to each receiver as the design info provider.
 */
package com.telvelia.vortex.main.search

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SearchDeviceListPageConstraintLayout3(private val measurer: Measurer): (SemanticsPropertyReceiver)->Unit {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        // Overwrites any provider already present on the receiver.
        p1.designInfoProvider = measurer
    }
}
