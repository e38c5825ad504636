/*
 * Positions a composable so it starts at the end of searchThumbnail and stretches across the
 * remaining width up to the parent's end.
 */
package com.telvelia.vortex.deepsearch

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ThumbnailConstraints(
    private val searchThumbnail: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(searchThumbnail.end)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
