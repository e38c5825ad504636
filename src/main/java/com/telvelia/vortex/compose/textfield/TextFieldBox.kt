/*
 * A multi-line text input that edits a caller-owned MutableState<String> and paints itself inside
 * a coloured, padded box. Each keystroke is written back into that state first and then passed to
 * an optional callback. The Material decoration box draws the placeholder. It shares the field's
 * interaction source, hides every indicator line and zeroes its own padding, so all spacing comes
 * from the modifier chain.
 */
package com.telvelia.vortex.compose.textfield

import com.telvelia.vortex.compose.roundedBackground
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

/**
 * The opt-in is required because TextFieldDefaults.TextFieldDecorationBox is experimental Material
 * API. valueState is both what is shown and where edits land, so onValueChange runs after the
 * state already holds the new text and is only for side effects.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextFieldBox(
    modifier: Modifier = Modifier,
    valueState: MutableState<String>,
    placeholder: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: ((String) -> Unit)? = null,
) {
    // Remembered so the same instance survives recompositions. BasicTextField and the decoration
    // box get this one object, so the decoration reacts to the field's own focus and press state.
    val interactionSource = remember { MutableInteractionSource() }
    // The caller's modifier comes first. The 16dp horizontal padding is applied before
    // fillMaxWidth, so on a 360dp-wide parent the box is 328dp wide. The 200dp minimum height
    // keeps the box taller than minLines alone would. The trailing 12dp padding sits inside the
    // background, insetting the text.
    BasicTextField(
        modifier = roundedBackground(
            8,
            modifier
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .defaultMinSize(minHeight = 200.dp),
            colorResource(R.color.input01)
        )
            .padding(12.dp),
        value = valueState.value,
        onValueChange = {
            valueState.value = it
            onValueChange?.invoke(it)
        },
        readOnly = false,
        textStyle = TextStyle(
            color = colorResource(id = R.color.text02),
            fontSize = 16.sp,
            textAlign = TextAlign.Start
        ),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = false,
        maxLines = Int.MAX_VALUE,
        minLines = 3,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colorResource(R.color.primary)),
        decorationBox = { padding ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = valueState.value,
                innerTextField = padding,
                enabled = true,
                singleLine = false,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                placeholder = {
                    Text(
                        text = placeholder,
                        color = colorResource(R.color.text06),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Start
                    )
                },
                colors = TextFieldDefaults.textFieldColors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
                contentPadding = PaddingValues(0.dp)
            )
        }
    )
}
