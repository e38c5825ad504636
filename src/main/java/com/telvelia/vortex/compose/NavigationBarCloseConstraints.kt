/*
 * Holds the constrainAs block for an element on the start side of a ConstraintLayout bar; as a
 * class it keeps the divider reference, which must come from the same layout scope.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class NavigationBarCloseConstraints(
    private val divider: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(
        constrainAs: ConstrainScope,
    ) {
        // Spans from the parent top down to the divider's top, so it never overlaps the divider.
        // It is inset 8 dp from the parent start.
        constrainAs.top.linkTo(constrainAs.parent.top, 0.dp)
        constrainAs.bottom.linkTo(divider.top, 0.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, 8.dp)
    }
}
