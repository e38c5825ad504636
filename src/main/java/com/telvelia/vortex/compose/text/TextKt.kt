/*
 * Draws a title as a single line in the H6 style. The caller's modifier decides size and
 * placement.
 */
package com.telvelia.vortex.compose.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.telvelia.vortex.compose.H6

@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier
) {
    // With maxLines at 1, text wider than the space is cut and ends in an ellipsis instead of
    // wrapping.
    Text(
        modifier = modifier,
        text = text,
        style = H6,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
