/*
 * Constraint block that pins an element to the parent's bottom with 16 dp side insets and fills
 * the width between them. It sets exactly the same constraints as MenuRowFillConstraints.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object MenuRowWithSwitchTextConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start, 16.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, 16.dp)
        constrainScope.width = Dimension.fillToConstraints
    }
}
