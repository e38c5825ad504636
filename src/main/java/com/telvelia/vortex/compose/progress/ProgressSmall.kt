/*
 * Draws a small white indeterminate spinner of fixed 24 dp size with a 2 dp stroke. It holds no
 * state, so the caller controls when it appears.
 */
package com.telvelia.vortex.compose.progress

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.R

@Composable
fun ProgressSmall()
{
    CircularProgressIndicator(
        modifier = Modifier
            .width(24.dp)
            .height(24.dp),
        color = colorResource(id = R.color.white),
        strokeWidth = 2.dp
    )
}
