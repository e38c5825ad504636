/*
 * Constraint block for the middle element of a row with a switch. It centers the element
 * vertically and stretches it across the horizontal gap between the image or the parent's start
 * and the switch.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MenuRowWithSwitchMiddleConstraints(private val imageResourceId: Int?, private val image: ConstrainedLayoutReference, private val switch: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        // A non-null image id anchors the start 16 dp after image.end; a null id uses the parent's
        // start instead, and the image reference is ignored.
        constrainScope.start.linkTo(if (imageResourceId != null) image.end else constrainScope.parent.start, 16.dp)
        constrainScope.end.linkTo(switch.start, 16.dp)
        constrainScope.width = Dimension.fillToConstraints
    }
}
