/*
 * Draws a full-height, 90 dp wide button with a transparent background and no elevation. Its only
 * content is a 36 dp icon from the given drawable id, fitted and tinted with the primary color.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.R

@Composable
fun DetailButton(painterResourceId: Int, onClick: (() -> Unit)?) {
    // Wrapping the nullable callback in a lambda gives Button the non-null onClick it needs, so
    // with a null callback the button still shows and takes taps but does nothing.
    Button(
        onClick = { onClick?.invoke() },
        modifier = Modifier
            .fillMaxHeight()
            .width(90.dp),
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.transparent),
        ),
        content = {
            Image(
                painter = painterResource(painterResourceId),
                contentDescription = "",
                modifier = Modifier
                    .height(36.dp)
                    .width(36.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(colorResource(id = R.color.primary)),
            )
        },
    )
}
