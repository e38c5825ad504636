/*
 * Constraint block that pins an element to the bottom of its ConstraintLayout parent, 16 dp in
 * from both the start and end edges.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object MenuRowFillConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constraintAs: ConstrainScope) {
        constraintAs.bottom.linkTo(constraintAs.parent.bottom)
        constraintAs.start.linkTo(constraintAs.parent.start, 16.dp)
        constraintAs.end.linkTo(constraintAs.parent.end, 16.dp)
        // fillToConstraints makes the width span the gap between the two 16 dp links instead of
        // wrapping the content.
        constraintAs.width = Dimension.fillToConstraints
    }
}
