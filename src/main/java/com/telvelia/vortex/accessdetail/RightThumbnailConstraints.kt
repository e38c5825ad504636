/*
 * Pins an element 16 dp from the parent's end and centers it vertically between the parent's top
 * and bottom, applying the visibility passed to the constructor.
 */
package com.telvelia.vortex.accessdetail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal class RightThumbnailConstraints(private val rightVisibility: Visibility) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end, margin = 16.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)

            visibility = rightVisibility
        }
    }
}
