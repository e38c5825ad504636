/*
 * Builds a one-row control bar for stepping through timeline events: an info button and an
 * optional archive button on the left, the event navigator in the centre, and zoom buttons on the
 * right. None of these composables hold state. Every enabled or mode flag comes in as a parameter,
 * and every tap goes straight out through a callback, so the caller must recompose with new flags
 * for any button to change. EventControlPanel is the centre group, and SmallRoundedImage wraps
 * each side button in a 32 dp circle. Both hand their icons to ImageIcon.
 */
package com.telvelia.vortex.multichannelv2.ui

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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
import com.telvelia.vortex.R

/**
 * Stacks the three groups in one Box, each pinned by its own alignment, so the centre panel stays
 * centred whatever the side rows hold. fullScreen reaches only the centre panel; the side buttons
 * never receive it.
 */
@Composable
fun EventControlBar(
    enableEventOnlyButton: Boolean,
    eventOnlyMode: Boolean,
    hasPreviousMessage: Boolean,
    hasNextMessage: Boolean,
    enableArchive: Boolean,
    enableZoomOut: Boolean,
    enableZoomIn: Boolean,
    singleView: Boolean,
    fullScreen: Boolean = false,
    clickTimelineInfoButton: () -> Unit,
    clickArchiveButton: () -> Unit,
    clickEventOnlyButton: () -> Unit,
    clickPreviousEventButton: () -> Unit,
    clickNextEventButton: () -> Unit,
    clickZoomOutButton: () -> Unit,
    clickZoomInButton: () -> Unit,
) {
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(40.dp)
            .semantics {
                // Exposes the testTag values set below as resource IDs in the accessibility tree,
                // so tests can find them by ID.
                testTagsAsResourceId = true
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            SmallRoundedImage(
                id = R.drawable.icon_general_info_solid,
                onClick = clickTimelineInfoButton,
            )
            // In views other than single view, the archive button is left out of the layout
            // entirely rather than shown disabled.
            if (singleView) {
                SmallRoundedImage(
                    id = R.drawable.icon_general_exports_archive_line,
                    enable = enableArchive,
                    testTag = "archive",
                    onClick = clickArchiveButton,
                )
            }
        }
        // The panel is 32 dp tall and centred inside the 40 dp bar, which leaves 4 dp above and
        // below it.
        EventControlPanel(
            modifier = Modifier
                .height(32.dp)
                .align(Alignment.Center),
            enableEventOnlyButton = enableEventOnlyButton,
            eventOnlyMode = eventOnlyMode,
            hasPreviousMessage = hasPreviousMessage,
            hasNextMessage = hasNextMessage,
            fullScreen = fullScreen,
            clickEventOnlyButton = clickEventOnlyButton,
            clickPreviousEventButton = clickPreviousEventButton,
            clickNextEventButton = clickNextEventButton,
        )
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Zoom out and zoom in take separate enable flags, so the caller can disable one while
            // the other stays active.
            SmallRoundedImage(
                id = R.drawable.icon_general_zoom_out_line,
                enable = enableZoomOut,
                onClick = clickZoomOutButton,
            )
            SmallRoundedImage(
                id = R.drawable.icon_general_zoom_in_line,
                enable = enableZoomIn,
                onClick = clickZoomInButton,
            )
        }
    }
}

@SuppressLint("ModifierParameter")
@Composable
fun EventControlPanel(
    modifier: Modifier,
    enableEventOnlyButton: Boolean,
    eventOnlyMode: Boolean,
    hasPreviousMessage: Boolean,
    hasNextMessage: Boolean,
    fullScreen: Boolean = false,
    clickEventOnlyButton: () -> Unit,
    clickPreviousEventButton: () -> Unit,
    clickNextEventButton: () -> Unit,
) {
    Row(
        modifier = modifier.semantics {
            // Set again here so the tags still appear as IDs when this public panel is used
            // outside EventControlBar.
            testTagsAsResourceId = true
        },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The contentDescription carries the button state ("enabled" or "disabled") instead of a
        // label, so the state can be read from the accessibility tree.
        ImageIcon(
            resID = R.drawable.icon_general_arrow_left_solid,
            enable = hasPreviousMessage,
            fullScreen = fullScreen,
            testTag = "previousEvent",
            contentDescription = if (hasPreviousMessage) "enabled" else "disabled",
            onClick = clickPreviousEventButton,
        )
        // The bell acts as the event-only toggle. Its contentDescription reports "checked" or
        // "unchecked", and its circle is filled with vca_normal while the mode is on.
        Image(
            painter = painterResource(id = R.drawable.icon_general_notification_solid),
            contentDescription = if (eventOnlyMode) "checked" else "unchecked",
            modifier = Modifier
                .size(24.dp)
                .background(
                    color = colorResource(
                        when (eventOnlyMode) {
                            true -> R.color.vca_normal
                            else -> R.color.surface04
                        }
                    ),
                    shape = CircleShape,
                )
                .testTag("eventOnlyMode")
                .clickable {
                    // The flag is checked inside the click handler rather than by removing the
                    // clickable modifier. A tap while enableEventOnlyButton is false therefore
                    // calls nothing.
                    if (enableEventOnlyButton) {
                        clickEventOnlyButton()
                    }
                },
            colorFilter = ColorFilter.tint(
                colorResource(
                    if (!enableEventOnlyButton) {
                        // When the button is disabled, the tint depends only on fullScreen: icon30
                        // in full screen, icon01 otherwise. When it is enabled, the tint follows
                        // the mode instead: icon32 when the mode is on, icon15 when it is off.
                        if (fullScreen) R.color.icon30 else R.color.icon01
                    } else {
                        if (eventOnlyMode) R.color.icon32 else R.color.icon15
                    }
                )
            )
        )
        ImageIcon(
            resID = R.drawable.icon_general_arrow_right_solid,
            enable = hasNextMessage,
            fullScreen = fullScreen,
            testTag = "nextEvent",
            contentDescription = if (hasNextMessage) "enabled" else "disabled",
            onClick = clickNextEventButton,
        )
    }
}

/**
 * Gives a side button a 32 dp circle on surface02. Because padding comes after background, the
 * circle fills the full 32 dp and the icon gets the inner 16 dp.
 */
@Composable
fun SmallRoundedImage(
    @DrawableRes id: Int,
    enable: Boolean = true,
    testTag: String = "",
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The enable flag and onClick pass to ImageIcon unchanged, so any disabled look or click
    // blocking for side buttons happens inside ImageIcon.
    ImageIcon(
        modifier = modifier
            .size(32.dp)
            .background(
                color = colorResource(id = R.color.surface02),
                shape = CircleShape,
            )
            .padding(8.dp)
            .testTag(testTag),
        resID = id,
        enable = enable,
        onClick = onClick,
    )
}
