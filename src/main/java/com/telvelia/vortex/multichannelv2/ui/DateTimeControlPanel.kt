/*
 * Renders a timestamp as a time line above a date line, inside a 58dp-high full-width area.
 * DateTimeControlBar centers the tappable DateTimePicker and pins an arrow icon to the end edge.
 * The caller owns the timestamp and the expand flag, so the bar only reports taps through its two
 * callbacks. DateTimeString shows the same two lines with no click handling and no icon. Each line
 * is formatted through the project's Instant.toString(pattern).
 */
package com.telvelia.vortex.multichannelv2.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R
import com.telvelia.vortex.common.toString
import com.telvelia.vortex.compose.clickable2
import java.time.Instant

/**
 * Stateless: expand only chooses the drawable, where true gives the bottom-pointing arrow and
 * false the top-pointing one, so clickExpandButton must change the caller's flag before the icon
 * flips.
 */
@Composable
fun DateTimeControlBar(
    timestamp: Instant,
    expand: Boolean = true,
    clickDateTimePicker: () -> Unit,
    clickExpandButton: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(58.dp)
            .background(colorResource(R.color.surface03))
            .semantics { this.testTagsAsResourceId = true },
        contentAlignment = Alignment.TopStart
    ) {
        DateTimePicker(
            Modifier.align(Alignment.Center),
            timestamp,
            clickDateTimePicker
        )
        // The 16dp end padding is applied before size, so the 24dp icon stays 16dp in from the
        // right edge.
        ImageIcon(
            resID = if (expand) R.drawable.icon_general_arrow_bottom_solid else R.drawable.icon_general_arrow_top_solid,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp)
                .align(Alignment.CenterEnd),
            onClick = clickExpandButton
        )
    }
}

@Composable
fun DateTimePicker(
    modifier: Modifier,
    timestamp: Instant,
    clickDateTimePicker: () -> Unit
) {
    // The whole column is a single tap target, covering the time, the calendar icon and the date,
    // and its lambda forwards to clickDateTimePicker.
    Column(
        modifier = modifier
            .testTag("timeGroup")
            .clickable2 {
                clickDateTimePicker()
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // "HH:mm:ss" is 24-hour, so 2:05:09 in the afternoon shows as 14:05:09.
        Text(
            text = timestamp.toString("HH:mm:ss"),
            color = colorResource(R.color.text01),
            fontSize = 20.sp
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_general_calendar_line),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(20.dp),
                colorFilter = ColorFilter.tint(
                    color = colorResource(R.color.icon02)
                )
            )
            // The fixed 20dp height with centered content lines the 15sp date up with the 20dp
            // calendar icon beside it.
            Text(
                text = timestamp.toString("yyyy/MM/dd"),
                modifier = Modifier
                    .height(20.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = colorResource(R.color.text05),
                fontSize = 15.sp
            )
        }
    }
}

@Composable
fun DateTimeString(timestamp: Instant = Instant.now()) {
    Column(
        modifier = Modifier
            .height(58.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = timestamp.toString("HH:mm:ss"),
            color = colorResource(R.color.text01),
            fontSize = 20.sp
        )
        Text(
            text = timestamp.toString("yyyy/MM/dd"),
            color = colorResource(R.color.text05),
            fontSize = 16.sp
        )
    }
}
