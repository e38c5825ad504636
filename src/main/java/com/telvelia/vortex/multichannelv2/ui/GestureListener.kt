/*
 * Bundles drag and zoom callbacks with a getter for the current scale.
 */
package com.telvelia.vortex.multichannelv2.ui

import androidx.compose.ui.geometry.Offset

class GestureListener(
    val onDrag: (dragAmount: Offset, center: Offset) -> Unit,
    val getScale: () -> Float,
    val onZoom: (zoomAmount: Float) -> Unit
)
