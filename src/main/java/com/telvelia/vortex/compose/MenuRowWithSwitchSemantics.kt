// designInfoProvider is internal to constraintlayout-compose
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telvelia.vortex.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block that exposes the given ConstraintLayout Measurer through designInfoProvider,
 * which the file-level suppression makes reachable.
 */
class MenuRowWithSwitchSemantics(
    private val measurer: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
