package com.telvelia.vortex.compose

/**
 * Empty preview handler, so a click in the preview does nothing.
 */
internal object NavigationBarKt_PreviewFullScreenNavCloseWithMenus_1 : Function0<Unit> {
    override fun invoke() {
        // No-op.
    }
}
