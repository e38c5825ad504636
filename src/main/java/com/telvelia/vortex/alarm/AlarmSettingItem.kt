/*
 * Renders one alarm setting as a clickable card row in a lazy list: a switch bound to the
 * setting's enable state, then its name and its event names, each cut to one line with an
 * ellipsis, then a pause icon. Taps and toggles go straight to the caller's callbacks, so nothing
 * here changes the setting. PauseImage reads two State values, so a change to either one
 * recomposes the icon.
 */
package com.telvelia.vortex.alarm

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvelia.vortex.R
import com.telvelia.vortex.compose.CardRow
import com.telvelia.vortex.compose.StateSwitch
import java.time.Instant

@Composable
fun LazyItemScope.AlarmSettingItem(setting: SettingState, onCheckedChange: (Boolean) -> Unit, onClick: () -> Unit) {
    CardRow(onClick = onClick) {
        StateSwitch(setting.enable, onCheckedChange)
        Spacer(modifier = Modifier.width(16.dp))
        // The weight of 1 gives the text the width left over after the switch, the spacers and the
        // icon, so long names shorten instead of pushing the icon out.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                setting.name,
                Modifier,
                color = colorResource(id = R.color.text02),
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // joinToString uses its default ", " separator, and an empty event list gives an empty
            // line.
            Text(
                setting.events.map { it.name }.joinToString { it },
                Modifier,
                color = colorResource(id = R.color.text05),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        PauseImage(setting.enable, setting.pauseUntil)
    }
}

@Composable
fun PauseImage(enableState: State<Boolean>, untilState: State<Instant?>) {
    // The time is read only once per composition, so nothing here updates the tint when the pause
    // runs out.
    val now = Instant.now()
    // A pause that has not yet expired is tinted by the enable state; otherwise the default icon color is used.
    val color = untilState.value?.let {
        // A pause ending exactly at now still counts as active. For example, with until = now,
        // isBefore is false, so the enable tint is used.
        if(!it.isBefore(now)) {
            if (enableState.value) colorResource(R.color.icon12)
            else colorResource(R.color.icon16)
        } else colorResource(R.color.icon01)
    } ?: colorResource(R.color.icon01)
    Image(
        painter = painterResource(R.drawable.icon_general_pause_alarm_line),
        contentDescription = "",
        modifier = Modifier
            .width(28.dp)
            .height(28.dp),
        colorFilter = ColorFilter.tint(color)
    )
}
