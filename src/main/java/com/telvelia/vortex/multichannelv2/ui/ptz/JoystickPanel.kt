/*
 * Embeds the Android JoystickV2 view in a Compose column. When fullScreen is true it is drawn as a
 * transparent overlay; otherwise it sits on a padded surface panel with a divider above it.
 */
package com.telvelia.vortex.multichannelv2.ui.ptz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.widget.JoystickV2

@Composable
fun JoystickPanel(fullScreen: Boolean, listener: JoystickV2.Listener) {
    val backgroundColor = if (fullScreen) colorResource(R.color.transparent)
        else colorResource(R.color.surface03)
    // Full screen padding is uneven: 60dp at the start, 116dp at the end and 20dp at the bottom,
    // so the joystick is pushed away from the end edge.
    val contentModifier = if (fullScreen)
        Modifier.fillMaxWidth().padding(start = 60.dp, top = 0.dp, end = 116.dp, bottom = 20.dp)
    else
        Modifier.fillMaxWidth().padding(24.dp, 14.dp, 24.dp, 14.dp)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (!fullScreen) Divider(0.dp)
        // The factory runs only when the view is first created. The listener and fullScreen setup
        // are applied to JoystickV2 once, and later values are not pushed to an existing view.
        AndroidView(
            factory = { context ->
                JoystickV2(context, null).apply {
                    setListener(listener)
                    setup(fullScreen)
                }
            },
            modifier = contentModifier
        )
    }
}
