/*
 * Semantics block that sets designInfoProvider to the given Measurer, exposing the constraint
 * layout's design information through semantics.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class BasicRowDesignInfo(
    private val measurer: Measurer,
) : SemanticsPropertyReceiver.() -> Unit {
    override fun SemanticsPropertyReceiver.invoke() {
        designInfoProvider = measurer
    }
}
