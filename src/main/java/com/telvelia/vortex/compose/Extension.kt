package com.telvelia.vortex.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import java.time.Duration
import java.time.Instant

fun Modifier.clickable2(onClick: (() -> Unit)?): Modifier {
    return composed {
        // A null onClick leaves the modifier unchanged, so nothing becomes clickable.
        if (onClick != null) {
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
        } else {
            this
        }
    }
}

fun Modifier.clickableNoIndication(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    }
) {
    // indication = null removes the ripple. Each call site remembers its own interaction source.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = onClick
    )
}

@Composable
fun onDebounceClick(onClick: () -> Unit): () -> Unit {
    // Remembered without keys, so the timer persists across recompositions; the latest
    // onClick is read through updated state.
    val currentOnClick = rememberUpdatedState(onClick)
    return remember {
        // Store the last click time
        var lastClickDateTime: Instant? = null

        // Set debounce duration (1200ms)
        val debounceDuration = Duration.ofMillis(1200)

        // Clicks within 1200 ms of the last accepted click are dropped and do not restart the
        // window. For clicks at 0, 1000 and 1300 ms, only 0 and 1300 run. A gap of exactly 1200 ms
        // is also dropped.
        return@remember {
            // Get current time
            val currentClickDateTime = Instant.now()

            // Check if the time since the last click exceeds the debounce duration
            if (lastClickDateTime == null
                || Duration.between(lastClickDateTime, currentClickDateTime) > debounceDuration
            ) {
                // Update the last click time
                lastClickDateTime = currentClickDateTime

                // Execute the onClick action
                currentOnClick.value()
            }
        }
    }
}

/** The modifier drawn over a rounded rectangle of the given colour (corner radius in dp). */
fun roundedBackground(cornerRadius: Int, modifier: Modifier, color: Color): Modifier =
    modifier.background(color, RoundedCornerShape(cornerRadius.dp))
