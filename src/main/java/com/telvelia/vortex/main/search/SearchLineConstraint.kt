/*
 * Passed to constrainAs; with only this link, the element's width comes from its own size
 * modifiers.
 */
package com.telvelia.vortex.main.search

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links only the bottom edge to the parent's bottom; no horizontal constraint.
 */
val SearchLineConstraint: (ConstrainScope) -> Unit = { scope: ConstrainScope ->
    scope.apply {
        bottom.linkTo(parent.bottom)
    }
}
