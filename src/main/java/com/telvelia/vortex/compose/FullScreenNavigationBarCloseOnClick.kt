/*
 * As a Function0 object, it fits any () -> Unit click parameter.
 */
package com.telvelia.vortex.compose

/**
 * Empty click handler: invoking it does nothing, so taps are ignored.
 */
internal object FullScreenNavigationBarCloseOnClick : Function0<Unit> {
    override fun invoke() {
        // No-op.
    }
}
