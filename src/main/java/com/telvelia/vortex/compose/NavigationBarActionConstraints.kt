/*
 * Holds the constrainAs block for an element on the end side of a ConstraintLayout bar; as a class
 * it keeps the divider reference it links to, which must come from the same layout.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class NavigationBarActionConstraints(
    private val divider: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(
        constrainAs: ConstrainScope,
    ) {
        // Mirrors the start-side element: it runs from the parent top to the divider top and is
        // inset 8 dp from the parent end.
        constrainAs.top.linkTo(constrainAs.parent.top, 0.dp)
        constrainAs.bottom.linkTo(divider.top, 0.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 8.dp)
    }
}
