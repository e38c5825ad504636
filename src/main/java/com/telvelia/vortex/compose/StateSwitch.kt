/*
 * Shows a themed on/off switch whose position is read from a caller-owned State and whose toggles
 * go back through the callback; the switch never updates that State itself, so the caller must
 * write the new value for the thumb to move.
 */
package com.telvelia.vortex.compose

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import com.telvelia.vortex.R

@Composable
fun StateSwitch(
	checkedState: State<Boolean>,
	onCheckedChange: (Boolean) -> Unit,
) {
	// Reading checkedState.value here makes this composable recompose whenever that State changes.
	Switch(
		checked = checkedState.value,
		onCheckedChange = onCheckedChange,
		colors = SwitchDefaults.colors(
			checkedThumbColor = colorResource(R.color.primary),
			checkedTrackColor = colorResource(R.color.primary_track),
			uncheckedThumbColor = colorResource(R.color.thumb_tint_unchecked),
			uncheckedTrackColor = colorResource(R.color.track_tint_unchecked),
			disabledCheckedThumbColor = colorResource(R.color.switch_surface01),
			disabledCheckedTrackColor = colorResource(R.color.primary)
				.copy(alpha = 0.18f),
			disabledUncheckedThumbColor = colorResource(R.color.switch_surface02),
			disabledUncheckedTrackColor = colorResource(R.color.surface19)
				.copy(alpha = 0.18f),
		)
	)
}
