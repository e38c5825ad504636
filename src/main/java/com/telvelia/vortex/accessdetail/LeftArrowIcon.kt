/*
 * Composable content that draws the left-arrow drawable, tinted with the icon05 color and filling
 * all the space its ConstraintLayout slot allows. On each run that is not skipped, it resets the
 * scope's helpers and calls onHelpersChanged only when drawing the image changed the helper hash.
 */
package com.telvelia.vortex.accessdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telvelia.vortex.R

class LeftArrowIcon(
    private val scope: ConstraintLayoutScope,
    private val parentChanged: Int,
    private val onHelpersChanged: () -> Unit
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        if (((changed and 11) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The hash is read before reset so that the comparison after Image can tell whether
            // composing the image altered the helpers.
            val helpersHashCode = scope.helpersHashCode
            scope.reset()
            val modifier = Modifier.fillMaxSize()
            Image(
                painter = painterResource(R.drawable.ic_arrow_left),
                contentDescription = null,
                modifier = modifier,
                colorFilter = ColorFilter.tint(colorResource(R.color.icon05))
            )
            // Helpers added during composition require the layout to be rebuilt
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
