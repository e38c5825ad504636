/*
 * Constraint block that stretches an element from the parent's top down to the top edge of the
 * given divider reference, keeping it above the divider.
 */
package com.telvelia.vortex.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MenuRowWithSwitchDividerConstraints(private val divider: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(divider.top)
    }
}
