/*
 * Draws a tappable chip that shows the current fisheye dewarp mode as a fisheye icon, the mode's
 * label and a down arrow, laid out left to right. The caller passes in the mode and the click
 * handler. The chip keeps no state of its own, so its label changes only when it is recomposed
 * with a different mode.
 */
package com.telvelia.vortex.multichannelv2.ui.fisheye

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvelia.vortex.R
import com.telvelia.vortex.compose.clickable2
import com.telvelia.vortex.compose.roundedBackground
import com.telvelia.vortex.singlechannel.DewarpMode

@Composable
fun FisheyeButton(
    modifier: Modifier,
    dewarpMode: DewarpMode,
    onClick: () -> Unit,
) {
    // Only Panoramic and Regional get their own labels, and any other mode value falls back to the
    // "original" string.
    val _dewarpModelText = if (dewarpMode == DewarpMode.Panoramic) R.string.panoramic
    else if (dewarpMode == DewarpMode.Regional) R.string.regional
    else R.string.original

    // The modifiers apply in order: the caller's modifier and rounded background first, then
    // clickable2, then padding. This places the 16×8 dp padding inside both the background and the
    // tap area, not around them.
    Row(
        modifier = roundedBackground(40, modifier, colorResource(id = R.color.over_video_surface01))
            .clickable2(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The empty contentDescription marks this icon as decorative. Both icons use the same
        // icon05 tint, so they match the label.
        Image(
            painter = painterResource(id = R.drawable.icon_status_camera_fisheye_solid_normal),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.icon05))
        )
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(id = _dewarpModelText),
            color = colorResource(id = R.color.text09),
            fontSize = 12.sp,
        )
        // The arrow has no click handler of its own, and taps on it reach the Row's onClick like
        // any other part of the chip.
        Image(
            modifier = Modifier
                .padding(start = 8.dp)
                .size(16.dp),
            painter = painterResource(id = R.drawable.icon_general_arrow_bottom_solid),
            contentDescription = "",
            colorFilter = ColorFilter.tint(colorResource(R.color.icon05))
        )
    }
}

/**
 * The preview shows the Panoramic label, and its click handler does nothing.
 */
@Composable
@Preview(showBackground = true)
fun PreviewFisheyeButton() {
    FisheyeButton(
        modifier = Modifier,
        dewarpMode = DewarpMode.Panoramic,
        onClick = {})
}
