/*
 * Invokes the optional click handler if one was given, and otherwise does nothing.
 */
package com.telvelia.vortex.compose

internal class BasicRowOnClick(
    private val onClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
