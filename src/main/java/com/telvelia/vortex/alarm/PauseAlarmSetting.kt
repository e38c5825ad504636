/*
 * Shows a screen for choosing how long to pause an alarm. It offers four preset durations, a
 * custom row that opens a duration picker dialog, and an Apply button that reports the choice.
 * Every row shares one selectedIndex state: 0 to 3 are the presets, options.size (4) means custom,
 * and null means nothing has been picked yet. The hour and minute to report live in their own
 * states, which both the preset clicks and the picker listener overwrite. getDurationString builds
 * the row labels, and findActivity reaches the activity whose fragment manager hosts the picker.
 */
package com.telvelia.vortex.alarm

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.ButtonRow
import com.telvelia.vortex.compose.PrimaryNormalButton
import com.telvelia.vortex.compose.TitleRow
import com.telvelia.vortex.widget.DurationPickerFragment

@Composable
fun PauseAlarmSetting(
    onApply: (hour: Int, minute: Int, isCustom: Boolean) -> Unit
) {
    // Captured during composition because the custom row's click handler needs it later to find
    // the hosting activity.
    val context = LocalContext.current
    // Localized strings for duration formatting
    val hoursP = stringResource(R.string.hours)
    // Singular and plural words are resolved here, inside composition, so the picker listener can
    // still use them when it fires outside composition.
    val minutesP = stringResource(R.string.minutes)
    val hoursS = stringResource(R.string.hour)
    val minutesS = stringResource(R.string.minute)

    // The column fills the screen so that the weighted spacer further down has room to push the
    // Apply button to the bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleRow(title = stringResource(R.string.PAUSE_ALARM_FOR))

        // Selection state
        val selectedIndex = remember { mutableStateOf<Int?>(null) }
        // These hold the duration Apply will report. The picker also opens on these values, so
        // reopening it starts from the last choice.
        val selectedCustomHour = remember { mutableStateOf(0) }
        val selectedCustomMinute = remember { mutableStateOf(0) }
        val customStr = stringResource(R.string.Custom)
        // The custom label starts as the plain word and is reset to it whenever a preset is
        // chosen.
        val customText = remember { mutableStateOf(customStr) }

        // Preset durations (Hour, Minute)
        val options = listOf(
            DurationOption(0, 30),
            DurationOption(1, 0),
            DurationOption(3, 0),
            DurationOption(24, 0),
        )

        // Render preset options as rows
        options.forEachIndexed { index, option ->
            val labelText = getDurationString(
                option.hour,
                option.minute,
                hoursS,
                minutesS,
                hoursP,
                minutesP
            )
            // Each row derives only whether it is the selected one, so its selected flag changes
            // only when it gains or loses the selection.
            val isSelected = remember { derivedStateOf { selectedIndex.value == index } }
            ButtonRow(
                title = labelText,
                selected = isSelected,
                divider = index != options.size - 1, // dividers until the last preset
                onClick = {
                    selectedCustomHour.value = option.hour
                    selectedCustomMinute.value = option.minute
                    customText.value = customStr
                    selectedIndex.value = index
                }
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Custom option row (triggers duration picker)
        val customSelected = remember { derivedStateOf { selectedIndex.value == options.size } }
        // This row counts as selected only when selectedIndex equals options.size, which only the
        // picker listener sets.
        ButtonRow(
            title = customText.value,
            textColor = colorResource(id = R.color.primary),
            selected = customSelected,
            divider = false,
            onClick = {
                // Show duration picker Dialog (AppCompatActivity needed)
                val activity = context.findActivity()!!
                val fm = activity.supportFragmentManager
                val dialog = DurationPickerFragment(
                    defaultHour = selectedCustomHour.value,
                    defaultMinute = selectedCustomMinute.value,
                    listener = object : DurationPickerFragment.OnTimeSetListener { override fun onTimeSet(h: Int, m: Int) {
                        // A picked duration replaces any preset values. Dismissing the picker
                        // without setting a time leaves the earlier selection as it was.
                        selectedCustomHour.value = h
                        selectedCustomMinute.value = m
                        // The label becomes the chosen duration, for example 2 and 15 give "2
                        // hours 15 minutes" with the plural words.
                        customText.value = getDurationString(
                            h,
                            m,
                            hoursS,
                            minutesS,
                            hoursP,
                            minutesP
                        )
                        // Marks the custom row as selected, which enables Apply and makes it
                        // report isCustom as true.
                        selectedIndex.value = options.size
                    } }
                )
                dialog.show(fm, "durationPicker")
            }
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Description text
        val descriptionText = stringResource(R.string.alarm_pause_desc)
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            text = descriptionText,
            color = colorResource(R.color.text05),
            fontSize = 12.sp
        )

        // Spacer to push Apply button to bottom
        Spacer(modifier = Modifier.weight(1f))

        // Apply button anchored at bottom-start
        Box(
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp)
                .height(50.dp),
            contentAlignment = Alignment.TopStart
        ) {
            val applyText = stringResource(R.string.Apply)
            // Apply stays disabled until some row is selected. It then sends the current hour and
            // minute, with isCustom true only for the custom row.
            PrimaryNormalButton(
                text = applyText,
                isEnable = selectedIndex.value != null,
                onClick = {
                    onApply(
                        selectedCustomHour.value,
                        selectedCustomMinute.value,
                        selectedIndex.value == options.size  // Custom option
                    )
                }
            )
        }
    }
}

/**
 * Hours use the singular word when the value is exactly 1, and minutes do the same. Zero parts are
 * left out entirely. For example (0,30) gives "30 minutes", (1,0) gives "1 hour", (24,0) gives "24
 * hours", and (0,0) gives an empty string.
 */
private fun getDurationString(hour: Int, minute: Int, hourStr: String, minuteStr: String, hoursStr: String, minutesStr: String): String {
    var result = ""
    if (hour == 1) {
        result += String.format("%d %s", hour, hourStr)
    } else if (hour != 0) {
        result += String.format("%d %s", hour, hoursStr)
    }
    // A separating space is added only when both parts are present, as in "1 hour 1 minute".
    if (hour != 0 && minute != 0) {
        result += " "
    }
    if (minute == 1) {
        result += String.format("%d %s", minute, minuteStr)
    } else if (minute != 0) {
        result += String.format("%d %s", minute, minutesStr)
    }
    return result
}


// Minimal Context.findActivity to use fragment manager
fun Context.findActivity(): AppCompatActivity? {
    // Unwraps ContextWrapper layers through baseContext until it reaches an AppCompatActivity. It
    // returns null if the chain ends without finding one.
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is AppCompatActivity) return ctx
        ctx = ctx.baseContext
    }
    return null
}
