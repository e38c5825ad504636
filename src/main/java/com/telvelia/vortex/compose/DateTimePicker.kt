/*
 * Draws a 98dp strip with two tappable boxes on either side of a centred icon, each showing an
 * Instant as a local time line above a local date line. Tapping a box opens a DateTimePickerDialog
 * started at that box's current value. The dialog's callback writes the picked Instant back into
 * the caller's MutableState, and that state change redraws the text. The caller owns the start and
 * end states, and each box reads and writes only its own one. Both boxes take their width from
 * constraints against the icon, so the icon sets where the strip is split.
 */
package com.telvelia.vortex.compose

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DateTimePickerDialog
import com.telvelia.vortex.common.toString
import java.time.Instant
import java.time.ZoneId

/**
 * The activity is passed only to the two dialogs. The start and end states are read again on every
 * recomposition, so the boxes always show their latest values.
 */
@Composable
fun DateTimePicker(
    activity: Activity,
    startTime: MutableState<Instant>,
    endTime: MutableState<Instant>
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(98.dp)
            .background(colorResource(id = R.color.surface03))
    ) {
        // startButton and endButton are placed against icon, so the icon's constraints set both
        // widths.
        val (startButton, icon, endButton) = createRefs()
        // The dialog is built outside remember, so each recomposition builds a new one from the
        // startTime value at that moment. The dialog shown on tap therefore opens at the time
        // currently displayed.
        val startDialog = DateTimePickerDialog(activity, startTime.value) {
            startTime.value = it
        }
        // The Button's own colour is transparent and it has no elevation or border. The rounded
        // fill comes from the modifier chain, where clip comes before background so the fill is
        // cut to the 8dp corners.
        Button(
            onClick = { startDialog.show() },
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .height(66.dp)
                .background(colorResource(id = R.color.input01))
                .constrainAs(startButton) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 16.dp)
                    // Ending 16dp before the icon, together with fillToConstraints, makes the
                    // button stretch across the gap. On a 360dp-wide parent the 24dp icon sits at
                    // 168–192, so this button spans 16–152, which is 136dp.
                    end.linkTo(icon.start, 16.dp)
                    width = Dimension.fillToConstraints
                },
            elevation = null,
            border = null,
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.transparent)),
            contentPadding = PaddingValues(0.dp),
        ) {
            // contentPadding is zero, so this inner layout fills the whole 66dp button, and the
            // text centring below is measured against the full button.
            ConstraintLayout(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()) {
                // Each button uses its own refs, so these names do not clash with the outer
                // layout's refs.
                val (time, date) = createRefs()
                // "HH:mm:ss" gives a 24-hour clock in the device's current zone, so the same
                // Instant can show a different time after the zone changes.
                Text(
                    text = startTime.value.toString(
                        "HH:mm:ss",
                        ZoneId.systemDefault()
                    ),
                    modifier = Modifier
                        .wrapContentHeight()
                        .constrainAs(time) {
                            top.linkTo(parent.top)
                            // The time's bottom and the date's top are linked to each other so
                            // that the vertical chain below can treat the two lines as one group.
                            bottom.linkTo(date.top)
                            start.linkTo(parent.start, 12.dp)
                            end.linkTo(parent.end, 12.dp)
                            width = Dimension.fillToConstraints
                        },
                    color = colorResource(
                        id = R.color.text01
                    ),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(letterSpacing = 0.sp)
                )
                // The date uses the same zone as the time line, so both lines describe the same
                // local moment.
                Text(
                    text = startTime.value.toString(
                        "yyyy/MM/dd",
                        ZoneId.systemDefault()
                    ),
                    modifier = Modifier
                        .wrapContentHeight()
                        .constrainAs(date) {
                            top.linkTo(time.bottom)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start, 12.dp)
                            end.linkTo(parent.end, 12.dp)
                            width = Dimension.fillToConstraints
                        },
                    color = colorResource(
                        id = R.color.text05
                    ),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(letterSpacing = 0.sp)
                )
                // Packed style keeps the two lines touching and centres the pair vertically in the
                // button, rather than spreading them to the top and bottom.
                createVerticalChain(time, date, chainStyle = ChainStyle.Packed)
            }
        }
        // The icon is linked to all four parent edges and so sits exactly centred. Its empty
        // contentDescription gives it no spoken label.
        Image(
            painter = painterResource(id = R.drawable.ic_icon_general_mark_tlide_line),
            contentDescription = "",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
                .constrainAs(icon) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.icon03))
        )
        // This dialog is built the same way as the start dialog but reads and writes only endTime,
        // so picking an end time leaves startTime unchanged.
        val endDialog = DateTimePickerDialog(activity, endTime.value) {
            endTime.value = it
        }
        Button(
            onClick = { endDialog.show() },
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .height(66.dp)
                .background(colorResource(id = R.color.input01))
                .constrainAs(endButton) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // This mirrors the start button: it begins 16dp after the icon and ends 16dp
                    // before the parent edge, so both buttons get the same width.
                    start.linkTo(icon.end, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                },
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.transparent)),
            contentPadding = PaddingValues(0.dp),
            elevation = null,
            border = null
        ) {
            ConstraintLayout(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()) {
                val (time, date) = createRefs()
                // This repeats the start button's time line but reads endTime.value, so it changes
                // only when the end dialog reports a new value.
                Text(
                    text = endTime.value.toString(
                        "HH:mm:ss",
                        ZoneId.systemDefault()
                    ),
                    modifier = Modifier
                        .wrapContentHeight()
                        .constrainAs(time) {
                            top.linkTo(parent.top)
                            bottom.linkTo(date.top)
                            start.linkTo(parent.start, 12.dp)
                            end.linkTo(parent.end, 12.dp)
                            width = Dimension.fillToConstraints
                        },
                    color = colorResource(
                        id = R.color.text01
                    ),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(letterSpacing = 0.sp)
                )
                Text(
                    text = endTime.value.toString(
                        "yyyy/MM/dd",
                        ZoneId.systemDefault()
                    ),
                    modifier = Modifier
                        .wrapContentHeight()
                        .constrainAs(date) {
                            top.linkTo(time.bottom)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start, 12.dp)
                            end.linkTo(parent.end, 12.dp)
                            width = Dimension.fillToConstraints
                        },
                    color = colorResource(
                        id = R.color.text05
                    ),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(letterSpacing = 0.sp)
                )
                // The same packed chain centres the end button's two lines, so both buttons line
                // up their text at the same heights.
                createVerticalChain(time, date, chainStyle = ChainStyle.Packed)
            }
        }
    }
}
