package com.telvelia.vortex.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class NavigationBarKt_NavigationBar_4_1_1(
    private val divider: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(
        `$this$constrainAs`: ConstrainScope,
    ) {
        // Spans from the parent top down to the divider's top, so it never overlaps the divider.
        // It is inset 8 dp from the parent start.
        `$this$constrainAs`.top.linkTo(`$this$constrainAs`.parent.top, 0.dp)
        `$this$constrainAs`.bottom.linkTo(divider.top, 0.dp)
        `$this$constrainAs`.start.linkTo(`$this$constrainAs`.parent.start, 8.dp)
    }
}
