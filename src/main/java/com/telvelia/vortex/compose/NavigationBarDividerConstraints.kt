/*
 * Gives the divider's constrainAs block an object form; other bar elements end at the divider's
 * top, so its placement decides where they end.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object NavigationBarDividerConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(
        constrainAs: ConstrainScope,
    ) {
        // Only the bottom is linked, so the element sits flush on the parent's bottom edge.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, 0.dp)
    }
}
