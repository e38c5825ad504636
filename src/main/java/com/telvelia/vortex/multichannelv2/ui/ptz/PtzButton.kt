/*
 * Draws a pill-shaped button whose icon and label switch between entering PTZ control and going
 * back to the timeline. The button keeps no state of its own, so the caller must change
 * isPlayingPTZ for the look to change, and onClick is passed straight through.
 */
package com.telvelia.vortex.multichannelv2.ui.ptz

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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

@Composable
fun PtzButton(
    modifier: Modifier,
    isPlayingPTZ: Boolean,
    onClick: () -> Unit
) {
    // The caller's modifier comes first. The background is applied before the padding, so the
    // colour and rounded shape cover the padded margin around the icon and text.
    val bgModifier = modifier.background(colorResource(R.color.over_video_surface01), RoundedCornerShape(40.dp))
        .clickable2 { onClick() }
        .padding(horizontal = 16.dp, vertical = 8.dp)
    Row(
        modifier = bgModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When isPlayingPTZ is true, the back icon is shown with back_to_timeline. When it is
        // false, the PTZ camera icon is shown with control_ptz.
        val text = if (isPlayingPTZ) R.string.back_to_timeline else R.string.control_ptz
        val drawable =
            if (isPlayingPTZ) R.drawable.icon_general_back_line else R.drawable.icon_status_camera_ptz_solid_normal
        Image(
            painter = painterResource(drawable),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.icon05)),
        )
        Text(
            text = stringResource(text),
            modifier = Modifier.padding(start = 8.dp),
            color = colorResource(R.color.text09),
            fontSize = 12.sp,
        )
    }
}

/**
 * The preview shows the state where PTZ is not playing, with an empty click handler.
 */
@Preview(showBackground = true)
@Composable
fun PreviewPtzButton() {
    PtzButton(Modifier, false, { })
}
