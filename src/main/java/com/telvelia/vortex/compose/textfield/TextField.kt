/*
 * Renders a single-line Compose text input whose text lives in a caller-owned MutableState, styled
 * by the Material decoration box with zero padding and, by default, transparent background and
 * indicators. BasicTextField handles editing and calls the remembered change handler, which writes
 * to the state, and that write recomposes the field with the new value. Because every parameter
 * has a default, both preview annotations can render it in light and dark mode.
 */
package com.telvelia.vortex.compose.textfield

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

/**
 * Single-line text field bound to [state]. When [match] is given, an edit is only
 * accepted if the whole new text matches that regular expression.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextField(
    state: MutableState<String> = remember { mutableStateOf("") },
    modifier: Modifier = Modifier,
    placeholder: String = "",
    textStyle: TextStyle = TextStyle(color = colorResource(id = R.color.text01), fontSize = 14.sp),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    placeholderTextStyle: TextStyle = TextStyle(color = colorResource(id = R.color.text06), fontSize = 14.sp),
    enabled: Boolean = true,
    textFieldColors: TextFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    ),
    match: String? = null
) {
    // Remembered so focus and press state survive recomposition; the same instance reaches the
    // decoration box through holder, so placeholder and colors follow the field's real focus.
    val interactionSource =  remember { MutableInteractionSource() }
    // Reading state.value during composition subscribes this composable, so any write to state
    // recomposes it with the new text.
    val value = state.value
    val cursorBrush = SolidColor(colorResource(id = R.color.primary))
    val singleLine = true
    val holder = interactionSource
    // Both BasicTextField and the decoration box get this value; they must agree so the
    // placeholder is judged on the same text that is shown.
    val visualTransformation = VisualTransformation.None
    // The placeholder shows while state.value is empty, and zero content padding makes the text
    // sit flush with the modifier's bounds.
    val decorationBox = @Composable { innerTextField: @Composable () -> Unit ->
        TextFieldDefaults.TextFieldDecorationBox(
            value = state.value,
            visualTransformation = visualTransformation,
            innerTextField = innerTextField,
            placeholder = {
                Text(text = placeholder, style = placeholderTextStyle)
            },
            enabled = true,
            singleLine = singleLine,
            interactionSource = holder,
            isError = false,
            shape = RectangleShape,
            colors = textFieldColors,
            contentPadding = PaddingValues(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp,
            )
        )
    }
    val readOnly = false
    // Keyed on state and match, so the handler is rebuilt only when either changes and always
    // writes to the current state.
    val onValueChange = remember(state, match) {
        { value: String ->
            if (match == null) {
                // Without a pattern every edit is accepted.
                state.value = value
            } else {
                // The pattern is compiled on each edit and must match the whole text. With
                // "[0-9]*", editing "12" to "12a" is rejected, so state stays "12" and the field
                // keeps showing "12"; clearing to "" passes, but under "[0-9]+" it would be
                // refused.
                if (Regex(match).matches(value)) {
                    state.value = value
                }
            }
        }
    }
    // onTextLayout is a no-op, so layout results are not used.
    BasicTextField(
        value = value,
        modifier = modifier,
        onValueChange = onValueChange,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        onTextLayout = {},
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = decorationBox
    )
}
