/*
 * Holds the constrainAs block for the middle element of a ConstraintLayout bar; the divider,
 * closeButton and menu references must all belong to the same layout.
 */
package com.telvelia.vortex.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class NavigationBarContentConstraints(
    private val divider: ConstrainedLayoutReference,
    private val closeButton: ConstrainedLayoutReference,
    private val menu: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(
        constrainAs: ConstrainScope,
    ) {
        constrainAs.top.linkTo(constrainAs.parent.top, 0.dp)
        constrainAs.bottom.linkTo(divider.top, 0.dp)
        constrainAs.start.linkTo(closeButton.end, 8.dp)
        // Each side keeps an 8 dp gap: with closeButton ending at 56 dp and menu starting at 304
        // dp, the content is 232 dp wide.
        constrainAs.end.linkTo(menu.start, 8.dp)
        // The width stretches between closeButton's end and menu's start, with 8 dp on each side.
        // Without fillToConstraints, these links would only centre the content.
        constrainAs.width = Dimension.fillToConstraints
    }
}
