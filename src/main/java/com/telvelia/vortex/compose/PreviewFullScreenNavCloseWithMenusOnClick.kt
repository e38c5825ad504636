/*
 * Being an object, one shared instance serves every preview that passes it.
 */
package com.telvelia.vortex.compose

/**
 * Empty preview handler, so a click in the preview does nothing.
 */
internal object PreviewFullScreenNavCloseWithMenusOnClick : Function0<Unit> {
    override fun invoke() {
        // No-op.
    }
}
