/*
 * Constraint block placing an element 8 dp in from the parent's start edge.
 */
package com.telvelia.vortex.main.search

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

val SearchDeviceListPageConstraint2: (ConstrainScope) -> Unit = { scope: ConstrainScope ->
    scope.apply {
        start.linkTo(parent.start, 8.dp)
        // Linking both top and bottom to the parent centers the element vertically.
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
