/*
 * A single-line password input whose text lives in a caller-owned MutableState, so every edit is
 * written back to the caller before the optional change callback runs. A local flag switches the
 * text between masked and plain, and the trailing icon both shows and flips that flag. A shared
 * error flag drives the error colours and is cleared as soon as the user edits the text or the
 * focus changes. The IME action is Next, which moves focus down, when actionNext is set, and Done
 * otherwise.
 */
package com.telvelia.vortex.compose.textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

/**
 * The caller can set isErrorState to true after validating, and this field resets it to false
 * itself. The default isErrorState is remembered per call site, so without a caller-supplied state
 * the error look can never turn on.
 */
@Composable
fun PasswordTextField(
    valueState: MutableState<String>,
    placeholder: String,
    horizontalPadding: Dp = 16.dp,
    actionNext: Boolean = false,
    onFocusChanged: ((FocusState) -> Unit)? = null,
    isErrorState: MutableState<Boolean> = remember { mutableStateOf(false) },
    onValueChange: ((String) -> Unit)? = null
) {
    // Captured during composition because the onNext lambda runs later, outside composition, where
    // the composition local can't be read.
    val focusManager = LocalFocusManager.current
    // False means the password is masked. The flag is local and remembered, so it returns to
    // masked if the field leaves the composition.
    val passwordState = remember { mutableStateOf(false) }
    // This is recomputed on each recomposition from passwordState: visible text uses the show icon
    // and masked text uses the hide icon.
    val drawableResId =
        if (passwordState.value) R.drawable.icon_general_show_line else R.drawable.icon_general_hide_line

    TextField(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = horizontalPadding, vertical = 0.dp)
            .onFocusChanged {
                // The caller's focus callback runs before the error is cleared.
                onFocusChanged?.invoke(it)
                // Any focus change, whether focus is gained or lost, removes the error state.
                if (isErrorState.value) isErrorState.value = false
            },
        value = valueState.value,
        onValueChange = {
            valueState.value = it
            onValueChange?.invoke(it)
            if (isErrorState.value) isErrorState.value = false
        },
        textStyle = TextStyle(color = colorResource(id = R.color.text01), fontSize = 16.sp),
        placeholder = {
            Text(
                text = placeholder,
                color = colorResource(id = R.color.text06),
                fontSize = 16.sp
            )
        },
        leadingIcon = {
            Image(
                painterResource(R.drawable.icon_general_password_line),
                "",
                modifier = Modifier
                    .size(44.dp)
                    .padding(8.dp)
            )
        },
        trailingIcon = {
            Image(
                painter = painterResource(drawableResId),
                contentDescription = "",
                modifier = Modifier
                    .size(44.dp)
                    .clickable {
                        // Flipping the flag recomposes the field. For example, false to true swaps
                        // PasswordVisualTransformation for None and the hide icon for the show
                        // icon. Because clickable comes before padding, the whole 44dp box is
                        // tappable while the image itself is drawn in the inner 28dp.
                        passwordState.value = !passwordState.value
                    }
                    .padding(8.dp)
            )
        },
        isError = isErrorState.value,
        visualTransformation = if (passwordState.value) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = if (actionNext) ImeAction.Next else ImeAction.Done
        ),
        keyboardActions = if (actionNext) KeyboardActions(onNext = {
            focusManager.moveFocus(
                FocusDirection.Down
            )
        }) else KeyboardActions(),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            placeholderColor = colorResource(id = R.color.text06),
            textColor = colorResource(id = R.color.text01),
            cursorColor = colorResource(id = R.color.primary),
            errorCursorColor = colorResource(id = R.color.icon12),
            unfocusedIndicatorColor = colorResource(id = R.color.icon15),
            focusedIndicatorColor = colorResource(id = R.color.primary),
            errorIndicatorColor = colorResource(id = R.color.icon12),
            leadingIconColor = colorResource(id = R.color.icon15),
            trailingIconColor = colorResource(id = R.color.icon03)
        ),
    )
}
