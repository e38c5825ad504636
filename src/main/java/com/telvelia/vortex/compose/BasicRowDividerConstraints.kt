/*
 * Constrains an element between the parent's top and the top of the divider reference, so it sits
 * above the divider.
 */
package com.telvelia.vortex.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BasicRowDividerConstraints(
    private val divider: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        bottom.linkTo(divider.top)
    }
}
