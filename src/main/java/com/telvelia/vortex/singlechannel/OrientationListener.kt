/*
 * Adapts OrientationEventListener to a lambda, handing each reported angle in degrees, or -1 when
 * unknown, straight to orientationChanged.
 */
package com.telvelia.vortex.singlechannel

import android.content.Context
import android.view.OrientationEventListener

class OrientationListener(
    context: Context,
    rate: Int,
    val orientationChanged: (orientation: Int) -> Unit
) : OrientationEventListener(context, rate) {
    override fun onOrientationChanged(orientation: Int) {
        orientationChanged(orientation)
    }
}
