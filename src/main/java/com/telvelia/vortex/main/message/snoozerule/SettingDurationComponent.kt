/*
 * Builds a Compose screen for picking how long to snooze: four preset durations, a custom
 * date-time option, an apply button and an optional unsnooze action. The screen shares two pieces
 * of state with its child rows. One is the selected index, where 0–3 are presets, customOptionID
 * marks custom and null means nothing is chosen. The other is the custom Instant. On apply, the
 * selection becomes an end Instant plus a duration label passed to onApply. Apply presses are
 * debounced through a file-level timestamp.
 */
package com.telvelia.vortex.main.message.snoozerule

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R
import com.telvelia.vortex.alarm.DurationOption
import com.telvelia.vortex.alarm.findActivity
import com.telvelia.vortex.common.DateTimePickerDialog
import com.telvelia.vortex.common.plusHours
import com.telvelia.vortex.common.plusMinutes
import com.telvelia.vortex.common.toInstant
import com.telvelia.vortex.common.toString
import com.telvelia.vortex.compose.ButtonRow
import com.telvelia.vortex.compose.PrimaryNormalButton
import com.telvelia.vortex.compose.TitleRow
import com.telvelia.vortex.compose.clickable2
import java.time.Instant
import java.time.ZoneId

/**
 * Shared by every caller of repetitiveClick, so the one-second window spans all buttons that use
 * it.
 */
private var lastClickTime= 0L
val options = listOf(
    DurationOption(0, 30),
    DurationOption(1, 0),
    DurationOption(3, 0),
    DurationOption(24, 0)
)
/**
 * Equals 4, one past the last preset index, so the custom choice never collides with a preset in
 * the selected state.
 */
val customOptionID = options.size

@Composable
private fun DurationOptionButton(selected:MutableState<Int?>, index:Int, optionObject: DurationOption){
    val durationString = getDurationString(optionObject.hour, optionObject.minute)
    // Remembered once, so the derived state keeps the first composition's index; the last preset
    // row gets no divider.
    ButtonRow(title = durationString, selected = remember{derivedStateOf { selected.value==index }}, divider = index != options.size-1) {
        selected.value= index
    }
}

@SuppressLint("DefaultLocale")
@Composable
fun getDurationString(hour: Int, minute: Int): String {
    // Builds hours, then minutes; both zero yields an empty string.
    var txt=""
    
    val hours = stringResource(id = R.string.hours)
    val minutes = stringResource(id = R.string.minutes)
    val hourS = stringResource(id = R.string.hour)
    val minuteS = stringResource(id = R.string.minute)

    // Example: (1, 0) gives "1 " plus the singular hour text; (24, 0) uses the plural text.
    if(hour==1)txt+= String.format("%d %s", hour, hourS)
    else if(hour!=0)txt+=String.format("%d %s", hour, hours)
    // Space only when both parts appear, e.g. (2, 5) becomes "2 <hours> 5 <minutes>".
    if(hour!=0 && minute!=0)txt+=" "
    if(minute==1)txt+=String.format("%d %s", minute, minuteS)
    else if(minute!=0)txt+=String.format("%d %s", minute, minutes)
    return txt
}
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SettingDurationComponent(title: String,
                             snoozeUntil:String,
                             onApply:(snoozeUntil:Instant,snoozeDuration:String?)->Unit,
                             onDelete: (()->Unit)?=null,
) {
    // An existing snoozeUntil preselects the custom row; otherwise nothing is selected and apply
    // stays disabled.
    val selected= remember{ mutableStateOf(if((snoozeUntil?.length)?:0>0) customOptionID else null)}

    val applyTxt=if((snoozeUntil?.length?:0)>0) stringResource(R.string.update) else stringResource(R.string.Apply)
    // Existing value is parsed as a UTC timestamp in the pattern shown; without one, the custom
    // time defaults to one minute from now.
    val ft=if ((snoozeUntil?.length ?: 0) > 0) snoozeUntil!!.toInstant("yyyy-MM-dd'T'HH:mm:ss'Z'", ZoneId.of("UTC")) else
        Instant.now().plusMinutes(
        1
    )
    // Remembered, so later recompositions with a different snoozeUntil do not reset the custom
    // time or the selection.
    val customTime = remember{
        mutableStateOf(ft)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .semantics { testTagsAsResourceId = true},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleRow(title = title)
        options.forEachIndexed { i, v -> DurationOptionButton(selected = selected, index = i , optionObject = v) }
        Spacer(Modifier.height(20.dp))
        // The callback writes the picked instant back into the shared custom-time state.
        SettingCustomTime(selected = selected, customTime = customTime) { customTime.value=it }

        // Weighted spacer takes the leftover height, pushing the apply button and unsnooze text to
        // the bottom.
        Spacer(modifier = Modifier.weight(1F))
        Box(
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 16.dp)
                .height(50.dp),contentAlignment = Alignment.TopStart
        ) {
            PrimaryNormalButton(
                text = applyTxt, isEnable = selected.value!=null && (selected.value!=customOptionID || customTime.value >= Instant.now())
            ) {
                // A second press within one second of the last one is ignored.
                if (repetitiveClick()) return@PrimaryNormalButton
                if (selected.value != customOptionID) {
                    val optionSelected = options[selected.value!!]
                    val now = Instant.now()
                    // The end time is computed at press time, e.g. preset index 1 (1 h, 0 min)
                    // gives now plus one hour.
                    val untilStr = now.plusHours(optionSelected.hour.toLong()).plusMinutes(optionSelected.minute.toLong())
                    // Only one unit is reported: index 0 (0 h, 30 min) gives "30m", index 3 gives
                    // "24h"; minutes are dropped whenever hours are non-zero.
                    val durationStr = if (optionSelected.hour > 0) "${optionSelected.hour}h" else "${optionSelected.minute}m"
                    onApply(untilStr, durationStr)
                } else {
                    // Custom choices pass the picked instant unchanged, with the fixed label
                    // "custom".
                    onApply(customTime.value, "custom")
                }
            }
        }
        // Unsnooze row appears only when the caller supplies onDelete.
        if(onDelete!=null){
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 16.dp)
                .height(50.dp), contentAlignment = Alignment.Center
            ){
            Text(text = stringResource(id = R.string.unsnooze), textAlign = TextAlign.Center, modifier = Modifier.clickable2 { onDelete() }, color= colorResource(
                id = R.color.danger
            ), fontSize = 14.sp)}
        }
    }
}
@Composable
fun SettingCustomTime(selected:MutableState<Int?>, customTime:MutableState<Instant>, onSetting: (time:Instant)->Unit){
    // Divider shows only while custom is selected, separating the row from the picker below it.
    ButtonRow(title = stringResource(id = R.string.Custom), textColor = colorResource(id = R.color.primary), selected = remember{derivedStateOf { selected.value==customOptionID }}, divider = selected.value==customOptionID) {
        selected.value= customOptionID
    }
    // The picker is composed only while custom is the selected row.
    if(selected.value==customOptionID){
        CustomTimePicker(customTime=customTime,onSetting)
    }
}

@Composable
fun CustomTimePicker(customTime:MutableState<Instant>, onSetting: (time:Instant)->Unit){
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(id = R.color.surface03))
            .padding(horizontal = 26.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Hint turns to the alert color once the chosen time is no longer after the current time.
        Text(
            text = stringResource(id = R.string.choose_a_future_time_to_snooze_until),
            color = if(customTime.value>Instant.now())colorResource(id = R.color.text01)else colorResource(id = R.color.alert), fontSize = 12.sp
        )
        Margin(16.dp)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(66.dp)
                .background(
                    colorResource(id = R.color.input01),
                    shape = RoundedCornerShape(8.dp),
                )
                .testTag("setupCustomTime")
                .clickable2 {
                    // The dialog opens at the current custom value; its listener updates the
                    // shared state and then notifies the caller.
                    DateTimePickerDialog(
                        context.findActivity()!!,
                        customTime.value,
                        listener = {
                            customTime.value = it
                            onSetting(it)
                        }
                    ).show()
                }, verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Time and date of the same instant are rendered on two lines with different sizes.
            Text(
                text = customTime.value.toString(format = "HH:mm:ss"),
                color = colorResource(id = R.color.text01), fontSize = 24.sp
            )
            Text(
                text = customTime.value.toString(format = "yyyy-MM-dd"),
                color = colorResource(id = R.color.text05), fontSize = 12.sp
            )
        }
    }
}


// True when called again within one second of the previous call.
fun repetitiveClick():Boolean{
    // The first call compares against 0, so it is never treated as repeated.
    var isRe=false
    val now =System.currentTimeMillis()
    // Example: last press at 5000 ms and this one at 5800 ms gives 800 < 1000, so it counts as a
    // repeat.
    if(now-lastClickTime<1000)isRe=true
    // Updated even for rejected presses, so rapid tapping keeps extending the blocked window.
    lastClickTime=now
    return isRe
}
