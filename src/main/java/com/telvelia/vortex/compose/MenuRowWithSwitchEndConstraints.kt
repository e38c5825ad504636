/*
 * Constraint block that centers an element vertically in its parent and holds its end 16 dp from
 * the parent's end, leaving width unset.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object MenuRowWithSwitchEndConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.end.linkTo(constrainScope.parent.end, 16.dp)
    }
}
