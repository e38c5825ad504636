/*
 * Centres an element vertically in its ConstraintLayout parent and places it 16 dp from the
 * parent's start. MenuRowContent uses it for the box that holds the colour dot.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object MenuRowColorDotConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start, 16.dp)
    }
}
