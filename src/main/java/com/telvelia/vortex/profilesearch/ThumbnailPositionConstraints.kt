/*
 * Places an element between a given thumbnail reference and the parent's bottom, with 8dp side
 * insets; the thumbnail comes from the constructor and the parent from the scope.
 */
package com.telvelia.vortex.profilesearch

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// 縮圖下方元件之約束:top→thumbnail.bottom、bottom→parent.bottom、
// start/end→parent(margin 各 8dp)、width=fillToConstraints。
internal class ThumbnailPositionConstraints(
    private val thumbnail: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(thumbnail.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start, margin = 8.dp)
        scope.end.linkTo(scope.parent.end, margin = 8.dp)
        // The width is the space between start and end minus both margins, so a 360dp parent gives
        // 344dp.
        scope.width = Dimension.fillToConstraints
    }
}
