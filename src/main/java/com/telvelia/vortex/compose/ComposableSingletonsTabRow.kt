/*
 * Supplies a tab row divider lambda drawing a 1 dp line in the line01 color.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.R

/**
 * Top padding adds 10 dp of space above the line inside the divider's own bounds.
 */
internal val tabRowDivider: @Composable () -> Unit = {
    Divider(
        modifier = Modifier.padding(top = 10.dp),
        color = colorResource(id = R.color.line01),
        thickness = 1.dp
    )
}
