/*
 * Draws a time axis on a Compose Canvas: tick marks with HH:mm labels, recording bars, event bars
 * and a hatched segment from the latest recording up to now. TimelineBar stacks a TimelineView
 * canvas, a drag-head icon and an optional thumbnail in a fixed-height box. On every draw pass,
 * TimelineView writes the canvas width and a 48dp tick spacing into the shared TimelineInfo. It
 * then asks the file-level TimelineUtility for calibrations, recording spans and event rectangles,
 * and paints them in layers. The full mode adds the axis, labels and a center indicator, while the
 * simplified mode paints only an 8dp strip of bars, and raw pointer events go back to the caller.
 */
package com.telvelia.vortex.multichannelv2.ui

import android.graphics.RectF
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R
import com.telvelia.vortex.common.timeline.Calibration
import com.telvelia.vortex.common.timeline.MessageRange
import com.telvelia.vortex.common.timeline.Recording
import com.telvelia.vortex.common.timeline.RecordingData
import com.telvelia.vortex.common.timeline.TimelineInfo
import com.telvelia.vortex.common.timeline.TimelineUtility
import com.telvelia.vortex.common.toString
import java.time.Instant
import kotlin.Triple
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * One TimelineUtility instance is shared by every TimelineView and by collectNewTimelineDetail, so
 * any state it keeps is shared across all timelines in the process.
 */
private val timelineUtility = TimelineUtility()

/**
 * records: Use this to draw recording data on the timeline view
 * events: Use this to draw triggered event on the timeline view
 * info: Calculate timeline parameters
 */
@Composable
fun TimelineBar(
    time: State<Instant>,
    records: SnapshotStateList<RecordingData>,
    events: SnapshotStateList<MessageRange>,
    info: TimelineInfo,
    onPointerInput: (PointerEvent) -> Unit,
    simplify: Boolean = false,
    eventMode: Boolean = false,

    latestRecordingTime: Instant?,
    showThumbnail: State<Boolean>,
    thumbnailFilePathName: State<String>,
) {
    // The canvas gets the box height minus the top padding: 45dp - 4dp = 41dp in full mode, which
    // fits the record band ending at 26dp + 14dp = 40dp, and 32dp - 8dp = 24dp when simplified.
    val height = if (simplify) 32.dp else 45.dp
    val iconHeight = if (simplify) 16.dp else 19.dp
    val paddingTop = if (simplify) 8.dp else 4.dp
    // The thumbnail gets a height 10dp taller than the bar, so 55dp in full mode and 42dp when
    // simplified.
    val snapshotHeight = height + 10.dp

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
        contentAlignment = Alignment.TopStart
    ) {
        // This is the first child of the Box, so the icon and the thumbnail declared after it
        // paint on top of the canvas.
        TimelineView(
            modifier = Modifier
                .padding(top = paddingTop)
                .fillMaxSize(),
            time = time,
            records = records,
            events = events,
            info = info,
            onPointerInput = onPointerInput,
            simplify = simplify,
            eventMode = eventMode,
            latestRecordingTime = latestRecordingTime,
        )
        // The icon is centered horizontally at the top of the box, the same column where the
        // full-mode canvas draws its indicator line at width * 0.5.
        Image(
            painter = painterResource(R.drawable.icon_drag_timeline_head),
            contentDescription = "",
            modifier = Modifier
                .height(iconHeight)
                .padding(start = 1.dp, bottom = 2.dp)
                .align(Alignment.TopCenter)
        )

        // Reading showThumbnail.value here makes this Box recompose whenever the flag changes,
        // adding or removing the thumbnail.
        if (showThumbnail.value) {
            TimelineSnapshot(snapshotHeight, thumbnailFilePathName)
        }
    }
}

/**
 * Reading time.value and the snapshot lists inside the draw block makes Compose redraw the canvas
 * whenever the time or the list contents change.
 */
@Composable
fun TimelineView(
    modifier: Modifier = Modifier,
    time: State<Instant>,
    records: SnapshotStateList<RecordingData>,
    events: SnapshotStateList<MessageRange>,
    info: TimelineInfo,
    onPointerInput: (PointerEvent) -> Unit,
    simplify: Boolean = false,
    colors: TimelineColors = timelineColors(),
    eventMode: Boolean = false,

    latestRecordingTime: Instant?,

) {
    // The measurer is remembered across recompositions, and every tick label is measured with it
    // on every draw.
    val textMeasure = rememberTextMeasurer()

    Canvas(
        modifier = modifier
            .background(color = colorResource(R.color.surface02))
            .pointerInput(Unit) {
                // The pointer event scope is restricted, so the context is taken outside of it
                val currentContext = currentCoroutineContext()
                awaitPointerEventScope {
                    // The loop ends only when the pointerInput coroutine is cancelled, for example
                    // when the node leaves composition.
                    while (currentContext.isActive) {
                        // Every pointer event of any kind (press, move or release) is forwarded
                        // unfiltered, so the caller must do all drag and tap handling itself.
                        onPointerInput(awaitPointerEvent())
                    }
                }
            }
    ) {
        // These values are written into info before it is passed to collectNewTimelineDetail, so
        // the generators receive this frame's width and a 48dp spacing converted to pixels.
        info.width = size.width
        info.widthPerCalibration = 48.dp.toPx()

        val width = size.width
        val height = size.height

        // The Triple is destructured into tick positions, recording spans (startX/endX) and event
        // rectangles, all in canvas pixels.
        val (calibrations, recordingRects, eventRects) = collectNewTimelineDetail(time.value, info, records, events)

        if (!simplify) {
            val borderWidth = 1.dp.toPx()
            val recordHeight = 14.dp.toPx()
            val axisDistance = 21.dp.toPx()
            val tickHeight = 4.dp.toPx()
            // The ticks hang 4dp above the axis, running from 17dp to 21dp, and each label's
            // bottom edge sits 4dp above that, at 13dp.
            val calibrationY = axisDistance - tickHeight
            val textY = calibrationY - 4.dp.toPx()
            val recordTopY = 26.dp.toPx()

            // No recording block
            drawRect(
                color = colors.noRecordingColor(eventMode),
                topLeft = Offset(
                    x = 0f,
                    y = recordTopY,
                ),
                size = Size(
                    width = width,
                    height = recordHeight,
                ),
            )

            // Axis line
            drawRect(
                color = colors.axisColor,
                topLeft = Offset(
                    x = 0f,
                    y = axisDistance,
                ),
                size = Size(
                    width = width,
                    height = borderWidth,
                ),
            )

            // Calibrations and time
            for (calibration in calibrations) {
                drawRect(
                    colors.axisColor,
                    topLeft = Offset(
                        x = calibration.x,
                        y = calibrationY,
                    ),
                    size = Size(
                        width = borderWidth,
                        height = tickHeight,
                    ),
                )
                // The tick is drawn before this check, so a calibration at or past the right edge
                // still gets its mark but no label, and no later calibrations are drawn at all.
                if (calibration.x >= width) break
                val t = calibration.dateTime.toString("HH:mm")
                // Turning off soft wrap and using visible overflow keeps a label such as 14:30 on
                // one line, even when it is wider than the layout would allow.
                val textLayoutResult = textMeasure.measure(AnnotatedString(t), colors.timeTextStyle, overflow = TextOverflow.Visible, softWrap = false)
                // The label is centered on its tick and bottom-aligned to textY. For example, a
                // 30px-wide label on a tick at x = 100 starts at x = 85.
                drawText(
                    textLayoutResult = textLayoutResult,
                    topLeft = Offset(calibration.x - textLayoutResult.size.width / 2f, textY - textLayoutResult.size.height)
                )
            }

            // Recordings
            for (recording in recordingRects) {
                // Each recording is filled from startX to endX across the 14dp band, on top of the
                // no-recording background.
                drawRect(
                    color = colors.recordingColor(eventMode),
                    topLeft = Offset(
                        x = recording.startX,
                        y = recordTopY,
                    ),
                    size = Size(
                        width = recording.endX - recording.startX,
                        height = recordHeight,
                    ),
                )
            }

            // Events
            for (event in eventRects) {
                // Events are drawn after the recordings, so where the two overlap, the event color
                // covers the recording.
                drawRect(
                    color = colors.eventColor,
                    topLeft = Offset(
                        x = event.left,
                        y = recordTopY,
                    ),
                    size = Size(
                        width = event.width(),
                        height = recordHeight,
                    ),
                )
            }

            // Latest recording
            if (latestRecordingTime != null && latestRecordingTime < Instant.now()) {
                // generateRecording is positioned from calibrations.first(), so at least one
                // calibration is needed; on an empty list, first() throws NoSuchElementException.
                val latestRecording = timelineUtility.generateRecording(
                    firstCalibration = calibrations.first(),
                    recording = RecordingData(latestRecordingTime, Instant.now()),
                    info = info,
                )

                val startX = latestRecording.startX
                val endX = latestRecording.endX
                val topY = recordTopY
                val bottomY = topY + recordHeight

                // Clipping to the segment cuts the slanted stripes off at its edges, so the
                // hatching never spills into neighboring bars.
                clipRect(startX, topY, endX, bottomY, ClipOp.Intersect) {
                    // Each stripe runs from (x, top) to (x - recordHeight, bottom), leaning left
                    // by one band height. The range therefore runs recordHeight past endX so the
                    // stripes also fill the lower right corner. For example, with startX = 100,
                    // endX = 150 and a 42px band, x takes 8 values: 100, 113, ..., 191.
                    for (x in startX.toInt()..endX.toInt() + recordHeight.toInt() step 13) {
                        drawLine(
                            color = colors.recordingColor(eventMode),
                            start = Offset(x.toFloat(), topY),
                            end = Offset(x.toFloat() - recordHeight, bottomY),
                            strokeWidth = 4f,
                        )
                    }
                }

            }

            // Indicator
            drawRect(
                color = colors.indicatorColor,
                topLeft = Offset(
                    x = width * 0.5f,
                    y = 0f,
                ),
                size = Size(
                    width = borderWidth,
                    height = height,
                ),
            )
        } else {
            // The simplified layout draws only an 8dp strip at the top edge, with no axis, ticks,
            // labels or indicator.
            val recordHeight = 8.dp.toPx()

            // No recording block
            drawRect(
                color = colors.noRecordingColor(eventMode),
                topLeft = Offset(
                    x = 0f,
                    y = 0f,
                ),
                size = Size(
                    width = width,
                    height = recordHeight,
                ),
            )

            // Recordings
            for (recording in recordingRects) {
                drawRect(
                    color = colors.recordingColor(eventMode),
                    topLeft = Offset(
                        x = recording.startX,
                        y = 0f,
                    ),
                    size = Size(
                        width = recording.endX - recording.startX,
                        height = recordHeight,
                    ),
                )
            }

            // Events
            for (event in eventRects) {
                drawRect(
                    color = colors.eventColor,
                    topLeft = Offset(
                        x = event.left,
                        y = 0f,
                    ),
                    size = Size(
                        width = event.width(),
                        height = recordHeight,
                    ),
                )
            }

            // Latest recording
            if (latestRecordingTime != null && latestRecordingTime < Instant.now()) {
                // This matches the full-mode hatching, but the band starts at y = 0 and is 8dp
                // tall, so the stripes are spaced more widely relative to the band height.
                val latestRecording = timelineUtility.generateRecording(
                    firstCalibration = calibrations.first(),
                    recording = RecordingData(latestRecordingTime, Instant.now()),
                    info = info,
                )

                val startX = latestRecording.startX
                val endX = latestRecording.endX
                val topY = 0f
                val bottomY = topY + recordHeight

                clipRect(startX, topY, endX, bottomY, ClipOp.Intersect) {
                    for (x in startX.toInt()..endX.toInt() + recordHeight.toInt() step 13) {
                        drawLine(
                            color = colors.recordingColor(eventMode),
                            start = Offset(x.toFloat(), topY),
                            end = Offset(x.toFloat() - recordHeight, bottomY),
                            strokeWidth = 4f,
                        )
                    }
                }

            }
        }
    }
}

/**
 * Builds the calibrations first, because the recording and event generators take the first and
 * last calibration as the ends of the visible span.
 */
private fun collectNewTimelineDetail(
    instant: Instant,
    info: TimelineInfo,
    recordingData: List<RecordingData>,
    messageRanges: List<MessageRange>,
): Triple<List<Calibration>, List<Recording>, List<RectF>> {
    val calibrations = timelineUtility.generateCalibrations(instant, info)
    // Like generateRecording, this needs a non-empty calibration list, since both first() and
    // last() throw on an empty list.
    val recordingRects = timelineUtility.generateRecordings(calibrations.first(), calibrations.last(), recordingData, info)
    val eventRects = timelineUtility.generateMessageMarkers(calibrations.first(), calibrations.last(), messageRanges, info)
    return Triple(calibrations, recordingRects, eventRects)
}

/**
 * Resolves every timeline color from resources at composition time, so TimelineView's default
 * colors follow the current theme's resource values.
 */
@Composable
fun timelineColors(): TimelineColors {
    val surface06 = colorResource(R.color.surface06)
    // This is the same surface06 resource as the normal no-recording color, with its alpha lowered
    // for the event-mode variant.
    val surfaceDim = colorResource(R.color.surface06).copy(alpha = 0.29803923f)
    val axisColor = colorResource(R.color.timeline02)
    // The labels are drawn with the axis color at 10sp medium sans-serif, which the canvas uses
    // both to measure and to paint each HH:mm label.
    val timeTextStyle = TextStyle(
        color = colorResource(R.color.timeline02),
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.Center,
    )
    val indicatorColor = colorResource(R.color.primary)
    val primaryUnfocus = colorResource(R.color.primary_unfocus)
    val primaryLoading = colorResource(R.color.primary_loading)
    val vcaNormal = colorResource(R.color.vca_normal)
    // recordingColor and indicatorColor both receive the primary color, so the recording bars and
    // the center line share one color.
    return TimelineColors(
        noRecordingColor = surface06,
        noRecordingEventModeColor = surfaceDim,
        axisColor = axisColor,
        timeTextStyle = timeTextStyle,
        recordingColor = indicatorColor,
        recordingEventModeColor = primaryUnfocus,
        fakeRecordingColor = primaryLoading,
        eventColor = vcaNormal,
        indicatorColor = indicatorColor,
    )
}
