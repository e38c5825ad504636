/*
 * Places an element between the parent's top and the top edge of the given divider reference,
 * keeping the element above the divider.
 */
package com.telvelia.vortex.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MenuRowDividerConstraints(
    private val divider: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(divider.top)
    }
}
