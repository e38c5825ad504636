package com.telvelia.vortex.compose

/**
 * Empty click handler: invoking it does nothing, so taps are ignored.
 */
internal object NavigationBarKt_NavigationBar_1 : Function0<Unit> {
    override fun invoke() {
        // No-op.
    }
}
