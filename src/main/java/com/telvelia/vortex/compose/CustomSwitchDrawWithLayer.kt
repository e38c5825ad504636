/*
 * Paints the node's content first, then a rounded selection indicator underneath it. The indicator
 * is 86 by 32 dp with 6 dp corners, and its x position comes from indicatorOffset, so changing
 * that state slides the indicator horizontally.
 */
package com.telvelia.vortex.compose

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class CustomSwitchDrawWithLayer(
    private val selectedTabColor: Color,
    private val indicatorOffset: State<Dp>,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        val topLeft = Offset(with(drawScope) { indicatorOffset.value.toPx() }, 0f)
        // Sizes are converted with the draw scope's density: at density 2 the rectangle is 172 by
        // 64 px with 12 px corners.
        val size = Size(with(drawScope) { 86.dp.toPx() }, with(drawScope) { 32.dp.toPx() })
        val cornerRadius = CornerRadius(with(drawScope) { 6.dp.toPx() }, with(drawScope) { 6.dp.toPx() })
        // Drawn behind the existing content so the selected tab text stays on top.
        drawScope.drawRoundRect(
            color = selectedTabColor,
            topLeft = topLeft,
            size = size,
            cornerRadius = cornerRadius,
            blendMode = BlendMode.DstOver,
        )
    }
}
