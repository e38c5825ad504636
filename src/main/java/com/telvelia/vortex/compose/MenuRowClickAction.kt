/*
 * Wraps an optional click callback. Invoking it does nothing when onClick is null.
 */
package com.telvelia.vortex.compose

class MenuRowClickAction(
    private val onClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
