/*
 * Content-drawing block that hands drawWithLayer a CustomSwitchDrawWithLayer built from the same
 * tab color and indicator-offset state each time it runs.
 */
package com.telvelia.vortex.compose

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

internal class CustomSwitchDrawWithContent(
    private val selectedTabColor: Color,
    private val indicatorOffset: State<Dp>,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawWithLayer(
            CustomSwitchDrawWithLayer(
                selectedTabColor,
                indicatorOffset,
            ),
        )
    }
}
