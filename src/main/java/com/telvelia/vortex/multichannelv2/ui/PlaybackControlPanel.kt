/*
 * Draws a row of playback controls: a speed label, back-10, play/pause, forward-10 and go-to-live
 * buttons. PlaybackControlBar puts PlaybackPanel in a full-width bordered bar with fullScreen
 * fixed to false; callers may also use PlaybackPanel directly with fullScreen true. No state is
 * held here: enable flags and the icon choice come in as parameters, and taps go straight back out
 * through the click lambdas.
 */
package com.telvelia.vortex.multichannelv2.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.R

@Composable
fun PlaybackControlBar(
    isPlayback: Boolean,
    enableBackward10Button: Boolean,
    enableForward10Button: Boolean,
    showPlayButton: Boolean,
    playbackSpeed: Float,
    clickPlaybackSpeedButton: () -> Unit,
    clickBackward10Button: () -> Unit,
    clickPlayPauseButton: () -> Unit,
    clickForward10Button: () -> Unit,
    clickGoToLiveButton: () -> Unit,
) {
    // At 56dp the bar is taller than the 34dp panel, so the centered vertical alignment leaves
    // even space above and below it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .border(BorderStroke(1.dp, colorResource(R.color.line01))),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 14dp end padding counts toward the centered width, so the buttons sit 7dp left of
        // the bar's true center.
        PlaybackPanel(
            modifier = Modifier.height(34.dp).padding(end = 14.dp),
            isPlayback = isPlayback,
            enableBackward10Button = enableBackward10Button,
            enableForward10Button = enableForward10Button,
            showPlayButton = showPlayButton,
            playbackSpeed = playbackSpeed,
            fullScreen = false,
            clickPlaybackSpeedButton = clickPlaybackSpeedButton,
            clickBackward10Button = clickBackward10Button,
            clickPlayPauseButton = clickPlayPauseButton,
            clickForward10Button = clickForward10Button,
            clickGoToLiveButton = clickGoToLiveButton,
        )
    }
}

@Composable
@SuppressLint("ModifierParameter")
fun PlaybackPanel(
    modifier: Modifier = Modifier,
    isPlayback: Boolean,
    enableBackward10Button: Boolean,
    enableForward10Button: Boolean,
    showPlayButton: Boolean,
    playbackSpeed: Float,
    fullScreen: Boolean,
    clickPlaybackSpeedButton: () -> Unit,
    clickBackward10Button: () -> Unit,
    clickPlayPauseButton: () -> Unit,
    clickForward10Button: () -> Unit,
    clickGoToLiveButton: () -> Unit
) {
    // Items are aligned to the top, so the speed label centers itself within the panel's height
    // through its own modifier.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(if (fullScreen) 16.dp else 8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // fillMaxHeight and then wrapContentHeight center the text vertically, and
        // wrapContentWidth(End) right-aligns it in its fixed 48dp slot, so labels like "1x" and
        // "1.5x" share the same right edge.
        TextIcon(
            title = convertPlaybackSpeedText(playbackSpeed),
            enable = isPlayback,
            fullScreen = fullScreen,
            modifier = Modifier.width(48.dp).fillMaxHeight().wrapContentHeight(Alignment.CenterVertically).wrapContentWidth(Alignment.End),
            onClick = clickPlaybackSpeedButton,
        )
        // Unlike the other four buttons, this one depends only on its own flag and not on
        // isPlayback.
        ImageIcon(
            R.drawable.icon_general_backward_10_solid,
            enable = enableBackward10Button,
            fullScreen = fullScreen,
            onClick = clickBackward10Button,
        )
        // The icon depends on showPlayButton: when true the play icon is shown, and when false the
        // pause icon is shown.
        ImageIcon(
            resID = if (showPlayButton) R.drawable.icon_general_play_1st_solid else R.drawable.icon_general_pause_hint_solid,
            enable = isPlayback,
            fullScreen = fullScreen,
            onClick = clickPlayPauseButton,
        )
        // Both flags must be true: with enableForward10Button true but isPlayback false, this
        // button is disabled.
        ImageIcon(
            R.drawable.icon_general_forward_10_solid,
            enable = isPlayback && enableForward10Button,
            fullScreen = fullScreen,
            onClick = clickForward10Button
        )
        ImageIcon(
            R.drawable.icon_general_fast_forward_solid,
            enable = isPlayback,
            fullScreen = fullScreen,
            onClick = clickGoToLiveButton
        )
    }
}

// Whole speeds are shown without a decimal part, e.g. "2x".
fun convertPlaybackSpeedText(playbackSpeed: Float) =
    if (playbackSpeed % 1 == 0f) "${playbackSpeed.toInt()}x" else "${playbackSpeed}x"
