/*
 * Stateless constraint that ties a composable's start edge to its parent's start, without a
 * margin.
 */
package com.telvelia.vortex.accessdetail

import androidx.constraintlayout.compose.ConstrainScope

internal object StartToParentStart : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
    }
}
