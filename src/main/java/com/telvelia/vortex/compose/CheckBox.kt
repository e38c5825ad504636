/*
 * Wraps the Material two-state and tri-state checkboxes so both draw at a fixed 44 by 44 dp with
 * the same color resources, passing state and callbacks straight through.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.R

@Composable
fun Checkbox(modifier: Modifier = Modifier, checked: Boolean, onCheckedChange: ((Boolean) -> Unit)? = null) {
    val checkboxModifier = modifier.size(44.dp, 44.dp)
    // The disabled color is the unchecked color at the disabled alpha, so a disabled box looks
    // like a faded unchecked one.
    val checkboxColor = CheckboxDefaults.colors(
        checkedColor = colorResource(R.color.icon06),
        uncheckedColor = colorResource(R.color.icon02),
        checkmarkColor = colorResource(R.color.icon05),
        disabledColor = colorResource(R.color.icon02).copy(alpha = ContentAlpha.disabled)
    )
    // A null onCheckedChange leaves the Material checkbox without click handling, so it only
    // displays checked.
    androidx.compose.material.Checkbox(checked = checked, onCheckedChange = onCheckedChange, modifier = checkboxModifier, colors = checkboxColor)
}

@Composable
fun TriStateCheckbox(modifier: Modifier = Modifier, state: ToggleableState, onClick: (() -> Unit)? = null) {
    val checkboxModifier = modifier.size(44.dp, 44.dp)
    val checkboxColor = CheckboxDefaults.colors(
        checkedColor = colorResource(R.color.icon06),
        uncheckedColor = colorResource(R.color.icon02),
        checkmarkColor = colorResource(R.color.icon05),
        disabledColor = colorResource(R.color.icon02).copy(alpha = ContentAlpha.disabled)
    )
    // The caller owns state: onClick must set the next ToggleableState, since nothing here changes
    // it.
    androidx.compose.material.TriStateCheckbox(state = state, onClick = onClick, modifier = checkboxModifier, colors = checkboxColor)
}
