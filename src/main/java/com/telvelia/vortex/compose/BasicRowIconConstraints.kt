package com.telvelia.vortex.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the color hint at the end of the row, before the icon when there is one.
 */
internal class BasicRowIconConstraints(
    private val icon: Int?,
    private val iconImage: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Centred vertically, like the other row elements.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        // Only link to the icon when one is drawn; otherwise its reference has no position.
        if (icon != null) {
            end.linkTo(iconImage.start, 16.dp)
        } else {
            end.linkTo(parent.end, 16.dp)
        }
    }
}
