/*
 * Centers an element vertically between 16dp after titleText's end and 16dp before the icon's
 * start, or the parent's end when icon is null.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BasicRowTitleConstraints(
    private val titleText: ConstrainedLayoutReference,
    private val icon: Int?,
    private val iconImage: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(titleText.end, 16.dp)
        if (icon != null) {
            end.linkTo(iconImage.start, 16.dp)
        } else {
            end.linkTo(parent.end, 16.dp)
        }
        // The width fills that span. In a 360dp row with the title ending at 100dp and an icon
        // present, the element runs from 116dp to 304dp.
        width = Dimension.fillToConstraints
    }
}
