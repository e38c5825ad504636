/*
 * Composable content that draws the right-arrow drawable tinted with icon05. It uses the same
 * skip, helper reset and hash comparison as the left arrow.
 */
package com.telvelia.vortex.accessdetail

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telvelia.vortex.R

class RightArrowIcon(
    private val scope: ConstraintLayoutScope,
    private val parentChanged: Int,
    private val onHelpersChanged: () -> Unit
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        if (((changed and 11) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val helpersHashCode = scope.helpersHashCode
            scope.reset()
            // No modifier is passed, so the painter sets the image's size instead of the image
            // filling its slot as the left arrow does.
            Image(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(R.color.icon05))
            )
            // Helpers added during composition require the layout to be rebuilt
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
