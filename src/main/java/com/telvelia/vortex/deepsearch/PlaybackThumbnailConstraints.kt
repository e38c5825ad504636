/*
 * Constraint block that places an element between the parent's start edge and the playback
 * thumbnail's start edge. With its default width, the element is centred in that gap.
 */
package com.telvelia.vortex.deepsearch

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PlaybackThumbnailConstraints(
    private val playbackThumbnail: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(playbackThumbnail.start)
    }
}
