package com.telvelia.vortex.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class NavigationBarKt_NavigationBar_4_5_1(
    private val divider: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(
        `$this$constrainAs`: ConstrainScope,
    ) {
        // Mirrors the start-side element: it runs from the parent top to the divider top and is
        // inset 8 dp from the parent end.
        `$this$constrainAs`.top.linkTo(`$this$constrainAs`.parent.top, 0.dp)
        `$this$constrainAs`.bottom.linkTo(divider.top, 0.dp)
        `$this$constrainAs`.end.linkTo(`$this$constrainAs`.parent.end, 8.dp)
    }
}
