/*
 * Draws a Material divider in the line01 color, inset horizontally on both sides by the given
 * padding, which defaults to 16 dp.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.R

@Composable
fun Divider(padding: Dp = 16.dp) {
    // Resolves to the imported Material Divider, not to this function.
    Divider(
        modifier = Modifier.padding(horizontal = padding, vertical = 0.dp),
        color = colorResource(id = R.color.line01),
    )
}
