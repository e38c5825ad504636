/*
 * Builds the Compose screen for choosing a snooze rule's duration. The outer Box draws the content
 * column first and then, while processing is true, ProgressBar over it. The column stacks a back
 * navigation bar, a label for who the snooze applies to (taken from snoozeFor), and
 * SettingDurationComponent, whose apply result is passed on to the caller's onApply.
 */
package com.telvelia.vortex.main.message.snoozerule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.amplifyframework.datastore.generated.model.SnoozeFor
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.NavBarBack
import com.telvelia.vortex.compose.TitleRow
import java.time.Instant

@Composable
fun SnoozeRuleChooseDuration(
    processing: Boolean,
    snoozeFor: SnoozeFor,
    snoozeUntil: String,
    onBack: () -> Unit,
    onApply: (Instant, String) -> Unit
) {
    // TopStart alignment lets ProgressBar, composed after the content, be drawn on top of the
    // content instead of replacing it.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        SnoozeRuleChooseDurationContent(
            snoozeFor = snoozeFor,
            snoozeUntil = snoozeUntil,
            onBack = onBack,
            onApply = onApply
        )
        // The content stays composed while processing, so toggling this flag only adds or removes
        // the overlay.
        if (processing) {
            ProgressBar()
        }
    }
}

@Composable
fun SnoozeRuleChooseDurationContent(
    snoozeFor: SnoozeFor,
    snoozeUntil: String,
    onBack: () -> Unit,
    onApply: (Instant, String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                colorResource(R.color.surface02)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back bar's lambda calls onBack when it is invoked rather than passing it on
        // directly.
        NavBarBack(
            title = stringResource(R.string.choose_duration),
            onBack = { onBack() }
        )
        TitleRow(title = stringResource(id = R.string.snooze_for))
        // Every SnoozeFor value other than onlyMe gets the "everyone" label.
        Content(text = if (snoozeFor == SnoozeFor.onlyMe) {
            stringResource(id = R.string.snooze_only_me)
        }else {
            stringResource(id = R.string.snooze_everyone)
        } )
        // The duration string is asserted non-null when forwarded, so a null duration from this
        // component throws a NullPointerException instead of reaching onApply.
        SettingDurationComponent(
            title = stringResource(id = R.string.snooze_for_the_next),
            snoozeUntil = snoozeUntil,
            onApply = { until, duration -> onApply(until, duration!!) }
        )
    }
}

/**
 * Draws one full-width row 50dp tall on the surface03 colour, with the text vertically centred and
 * inset 16dp from the start edge.
 */
@Composable
fun Content(text: String){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(
                colorResource(R.color.surface03)
            ),
        contentAlignment = Alignment.CenterStart
    ){
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            color = colorResource(R.color.text02),
            fontSize = 16.sp
        )

    }
}
