/*
 * Pins an element to the parent's top and both sides; its bottom and height stay unconstrained, so
 * the height comes from its content.
 */
package com.telvelia.vortex.profilesearch

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// 縮圖之約束:top/start/end→parent、width=fillToConstraints。
internal object ThumbnailRowConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // With no start or end margins, this spans the full parent width.
        scope.width = Dimension.fillToConstraints
    }
}
