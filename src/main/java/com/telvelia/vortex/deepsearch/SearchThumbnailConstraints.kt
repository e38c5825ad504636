/*
 * Constraint block that places an element from the search thumbnail's end edge to the parent's end
 * edge.
 */
package com.telvelia.vortex.deepsearch

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class SearchThumbnailConstraints(
    private val searchThumbnail: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(searchThumbnail.end)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // fillToConstraints makes the width span that whole gap instead of wrapping the content.
        constrainAs.width = Dimension.fillToConstraints
    }
}
