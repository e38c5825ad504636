/*
 * Draws a full-width, single-line text button with a transparent background, no border and no
 * elevation, so only its label shows.
 */
package com.telvelia.vortex.compose.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

@Composable
fun PrimaryNakedLargeButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // Content padding is zeroed, so the padding on the Text alone sets the button's height and
    // touch area.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        elevation = null,
        border = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.transparent)
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // A label too long for the width stays on one line and ends in an ellipsis. Its colour is
        // set here directly rather than taken from the button's content colour.
        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 17.dp)
                .wrapContentSize(),
            text = text,
            color = colorResource(id = R.color.text_primary),
            fontSize = 14.sp,
            fontFamily = FontFamily.SansSerif,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
