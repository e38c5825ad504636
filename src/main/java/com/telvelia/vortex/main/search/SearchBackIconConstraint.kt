/*
 * Given to constrainAs by SearchBackIcon; with the icon 28dp wide, its end lands 36dp from the
 * parent's start.
 */
package com.telvelia.vortex.main.search

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Back icon: 8dp from parent start, centred between top and bottom.
 */
val SearchBackIconConstraint: (ConstrainScope) -> Unit = { scope: ConstrainScope ->
    scope.apply {
        start.linkTo(parent.start, 8.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
