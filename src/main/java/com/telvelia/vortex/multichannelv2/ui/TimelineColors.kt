/*
 * Holds the colors and text style for drawing a timeline. The three state colors are private and
 * are picked per call by whether event mode is on. The others are read directly.
 */
package com.telvelia.vortex.multichannelv2.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class TimelineColors(
    private val noRecordingColor: Color,
    private val noRecordingEventModeColor: Color,
    val axisColor: Color,
    val timeTextStyle: TextStyle,
    private val recordingColor: Color,
    private val recordingEventModeColor: Color,
    private val fakeRecordingColor: Color,
    val eventColor: Color,
    val indicatorColor: Color,
) {
    fun noRecordingColor(eventMode: Boolean): Color =
        if (eventMode) noRecordingEventModeColor else noRecordingColor

    fun recordingColor(eventMode: Boolean): Color =
        if (eventMode) recordingEventModeColor else recordingColor

    /**
     * In event mode, fake recordings get recordingEventModeColor, the same as real ones.
     * fakeRecordingColor is used only when event mode is off.
     */
    fun fakeRecordingColor(eventMode: Boolean): Color =
        if (eventMode) recordingEventModeColor else fakeRecordingColor
}
