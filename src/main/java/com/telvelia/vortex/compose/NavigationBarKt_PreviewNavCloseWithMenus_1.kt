package com.telvelia.vortex.compose

/**
 * Empty preview handler, so a click in the preview does nothing.
 */
internal object NavigationBarKt_PreviewNavCloseWithMenus_1 : Function0<Unit> {
    override fun invoke() {
        // No-op.
    }
}
