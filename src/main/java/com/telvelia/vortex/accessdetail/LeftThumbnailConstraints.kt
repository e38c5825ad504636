/*
 * Pins an element 16 dp from the parent's start and centers it vertically by linking its top and
 * bottom to the parent; the visibility comes from the constructor.
 */
package com.telvelia.vortex.accessdetail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal class LeftThumbnailConstraints(private val leftVisibility: Visibility) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, margin = 16.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)

            visibility = leftVisibility
        }
    }
}
