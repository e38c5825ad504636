/*
 * Builds the label's constraints. The label is centred vertically in the parent and stretched
 * between a leading anchor and the check mark's start, with a 16 dp margin on each side.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class MenuRowTextConstraints(
    private val imageResourceId: Int?,
    private val image: ConstrainedLayoutReference,
    private val colorResourceId: Int?,
    private val color: ConstrainedLayoutReference,
    private val check: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(
            anchor = when {
                // The icon takes priority over the colour dot. With both ids set, the label
                // follows image.end. With neither set, it starts 16 dp from the parent.
                imageResourceId != null -> image.end
                colorResourceId != null -> color.end
                else -> constrainAs.parent.start
            },
            margin = 16.dp
        )
        constrainAs.end.linkTo(check.start, 16.dp)
        // fillToConstraints makes the width span exactly the space between the two anchors, which
        // lets long text ellipsize.
        constrainAs.width = Dimension.fillToConstraints
    }
}
