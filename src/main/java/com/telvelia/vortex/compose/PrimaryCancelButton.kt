/*
 * Draws a full-width, 50dp-tall text button with 8dp rounded corners and a one-line label. The
 * outer Box fixes the height and insets the button 16dp on each side, and the button fills that
 * inset area. Clicks go to the optional callback, so passing null still gives a pressable button
 * that runs nothing.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

@Composable
fun PrimaryCancelButton(
    text: String,
    onClick : (() -> Unit)? = null,
) {

    Box(modifier = Modifier
        .fillMaxWidth()
        .height(50.dp)
        .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        // button
        TextButton(
            onClick = {

                onClick?.invoke()

            },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .align(Alignment.Center),
            shape = RoundedCornerShape(8.dp)
        ) {
            // maxLines = 1 keeps long labels to a single line instead of growing past the fixed
            // 50dp height.
            Text(
                text = text,
                color = colorResource(id = R.color.text01),
                fontSize = 14.sp,
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
            )

        }

    }
}
