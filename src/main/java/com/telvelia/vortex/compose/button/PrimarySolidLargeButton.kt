/*
 * Draws a full-width, rounded, filled text button whose look and clickability follow a
 * ButtonState. Only ButtonState.Normal enables it. ButtonState.Progress keeps it disabled but
 * keeps primary-style colours and shows progressText. Any other state uses muted disabled colours.
 */
package com.telvelia.vortex.compose.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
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

/**
 * state defaults from enable, so callers can pass just enable, and an explicit state overrides
 * enable. progressText defaults to text, so Progress keeps the same label unless another is given.
 */
@Composable
fun PrimarySolidLargeButton(
    modifier: Modifier = Modifier,
    text: String,
    progressText: String = text,
    enable: Boolean = true,
    state: ButtonState = if (enable) ButtonState.Normal else ButtonState.Disable,
    onClick: () -> Unit
) {
    // Progress is disabled, so Button reads the disabled colour slots. Those slots are set to
    // primary_active and text09 for Progress, and to surface06 and text07 otherwise.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        enabled = state == ButtonState.Normal,
        elevation = null,
        shape = RoundedCornerShape(8.dp),
        border = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.primary),
            contentColor = colorResource(id = R.color.text09),
            disabledBackgroundColor = if (state == ButtonState.Progress) colorResource(id = R.color.primary_active) else colorResource(
                id = R.color.surface06
            ),
            disabledContentColor =  if (state == ButtonState.Progress) colorResource(id = R.color.text09) else colorResource(
                id = R.color.text07
            )
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // With no colour given, the Text takes the content colour the Button supplies for its
        // enabled or disabled state.
        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 17.dp)
                .wrapContentSize(),
            text = if (state == ButtonState.Progress) progressText else text,
            fontSize = 14.sp,
            fontFamily = FontFamily.SansSerif,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
