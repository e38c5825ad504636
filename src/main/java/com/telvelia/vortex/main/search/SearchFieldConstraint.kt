/*
 * Example on a 360dp-wide parent: the back icon ends at 36dp (8dp start plus 28dp), so the field
 * runs from 44dp to 344dp and is 300dp wide. Its height follows its content, centred between the
 * 10dp top and bottom margins.
 */
package com.telvelia.vortex.main.search

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Curried so the element is placed after leftImage; fillToConstraints spans width from
 * leftImage.end + 8dp to parent.end - 16dp.
 */
val SearchFieldConstraint: (ConstrainedLayoutReference) -> (ConstrainScope) -> Unit = { leftImage: ConstrainedLayoutReference ->
    { scope: ConstrainScope ->
        scope.apply {
            start.linkTo(leftImage.end, 8.dp)
            end.linkTo(parent.end, 16.dp)
            top.linkTo(parent.top, 10.dp)
            bottom.linkTo(parent.bottom, 10.dp)
            width = Dimension.fillToConstraints
        }
    }
}
