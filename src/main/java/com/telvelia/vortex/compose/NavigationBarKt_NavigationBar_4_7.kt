package com.telvelia.vortex.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object NavigationBarKt_NavigationBar_4_7 : Function1<ConstrainScope, Unit> {
    override fun invoke(
        `$this$constrainAs`: ConstrainScope,
    ) {
        // Only the bottom is linked, so the element sits flush on the parent's bottom edge.
        `$this$constrainAs`.bottom.linkTo(`$this$constrainAs`.parent.bottom, 0.dp)
    }
}
