/*
 * Renders a single-line text input bound to a caller-owned MutableState<String>, drawn by
 * BasicTextField and wrapped in Material's TextFieldDecorationBox, which supplies the placeholder
 * while the text is empty. Each edit is first written into the state and then passed to the
 * optional callback. The field fills the available width, is at least 48dp tall, and takes its
 * background, text, cursor and placeholder colors from app color resources.
 */
package com.telvelia.vortex.compose.textfield

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

/**
 * The opt-in covers TextFieldDecorationBox, which Material marks as experimental. The enable
 * parameter reaches only BasicTextField; the decoration box is always given enabled = true.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextField2(
    modifier: Modifier = Modifier,
    valueState: MutableState<String>,
    placeholder : String = "",
    enable: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: ((String) -> Unit)? = null
) {

    // The field and the decoration box share this one interaction source, so the box sees the
    // field's focus state; remember keeps the same instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    
    // Background is applied before padding, so the 16dp by 10dp inset sits inside the colored
    // area; the decoration box gets zero content padding, so it adds no second inset.
    BasicTextField(
        value = valueState.value,
        onValueChange = remember(valueState, onValueChange) {
            {
                // Writing the state before calling the callback means a callback that reads
                // valueState already sees the new text. With no callback, only the state changes.
                // The lambda is remembered per valueState and onValueChange, so it is rebuilt
                // whenever either one changes.
                valueState.value = it
                onValueChange?.invoke(it)
            }
        },
        modifier = modifier.fillMaxWidth().wrapContentHeight().defaultMinSize(minHeight = 48.dp).background(colorResource(R.color.surface03)).padding(horizontal = 16.dp, vertical = 10.dp),
        enabled = enable,
        readOnly = false,
        textStyle = TextStyle(color = colorResource(R.color.text02), fontSize = 16.sp),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colorResource(R.color.primary)),
        decorationBox =  { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = valueState.value,
                visualTransformation = VisualTransformation.None,
                innerTextField = innerTextField,
                placeholder = { Text(text = placeholder, color = colorResource(R.color.text06), fontSize = 16.sp) },
                label = null,
                singleLine = true,
                enabled = true,
                isError = false,
                interactionSource = interactionSource,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                ),
                contentPadding = PaddingValues(0.dp)
            )
        })
    
}
