/*
 * Composable content that draws a device's name as small padded text inside a ConstraintLayout,
 * and reuses its earlier output when Compose allows skipping. Each run resets the shared scope's
 * helpers, composes the label, then calls onHelpersChanged only if the helper hash moved.
 */
package com.telvelia.vortex.accessdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem

class DeviceNameLabel(
    private val scope: ConstraintLayoutScope,
    private val parentChanged: Int,
    private val onHelpersChanged: () -> Unit,
    private val deviceItem: DeviceItem?
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when changed masked by 11 equals exactly 2 and the composer is skipping. For
        // example, changed 2 gives 0 and skips, while changed 3 gives 1 and recomposes.
        if (((changed and 11) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val helpersHashCode = scope.helpersHashCode
            scope.reset()
            val modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
            // A null deviceItem still produces a Text, with an empty string.
            val name = deviceItem?.name ?: ""
            Text(
                name,
                modifier,
                style = TextStyle(color = colorResource(R.color.text09), fontSize = 12.sp)
            )
            // Helpers added during composition require the layout to be rebuilt
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
