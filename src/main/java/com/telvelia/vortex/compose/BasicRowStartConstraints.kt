/*
 * Pins an element 16dp from the parent's start and centers it vertically by linking top and bottom
 * to the parent.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BasicRowStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start, 16.dp)
    }
}
