/*
 * Centres an element vertically in its ConstraintLayout parent and places it 16 dp from the
 * parent's end edge. MenuRowContent uses it for the selection check mark.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object MenuRowCheckConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end, 16.dp)
    }
}
