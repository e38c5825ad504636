/*
 * Stateless constraint that ties a composable's end edge to its parent's end, with no margin.
 */
package com.telvelia.vortex.accessdetail

import androidx.constraintlayout.compose.ConstrainScope

internal object EndToParentEnd : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
    }
}
