/*
 * Draws a verification screen that collects a six-digit code. VerifyMFAMainPage keeps the code in
 * the caller's MutableState and passes it to CodeEditor. CodeEditor reports each accepted edit
 * back through onTextChanged, which updates that state and the button's enabled flag. It also
 * calls onConfirm as soon as the code reaches full length. CodeEditor draws each digit through
 * CharView, and VerifyButton turns the processing and enabled flags into a button status.
 */
@file:JvmName("LoginMFAFragmentKt")

package com.telvelia.vortex.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvelia.vortex.R
import com.telvelia.vortex.compose.PrimaryLoadingButton
import com.telvelia.vortex.compose.PrimaryLoadingButtonStatus

@Composable
@Preview(showBackground = true) 
fun VerifyMFAMainPage(processing: Boolean = false, codes: MutableState<String> = mutableStateOf(""), onConfirm: (code: String) -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.surface03))
            .padding(horizontal = 16.dp)
            .semantics {
                testTagsAsResourceId = true
            }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Margin(height = 40)
        Title()
        Description()
        Margin(height = 32)
        // Starts false on first composition, even when codes is pre-filled, so the button stays
        // disabled until the editor reports an edit.
        var enableButton = remember { mutableStateOf(false) }
        // done is true only when the text length equals count. Typing the sixth digit therefore
        // submits at once without a tap, and deleting any digit disables the button again.
        CodeEditor(count = 6, codes = codes.value, onTextChanged = {
            text, done ->
                codes.value = text
                enableButton.value = done
                if (enableButton.value) {
                    onConfirm(text)
                }
        })
        Margin(height = 32)
        VerifyButton(enabled = enableButton.value, processing = processing) {
            onConfirm(codes.value)
        }
    }
}
@Composable
fun VerifyButton(enabled: Boolean, processing: Boolean, onClick: (() -> Unit)? = null) {
    // processing takes priority over enabled, so the button shows LOADING during processing even
    // if the code is incomplete.
    var status:PrimaryLoadingButtonStatus = if(processing) {
        PrimaryLoadingButtonStatus.LOADING
    } else {
        if (enabled) {
            PrimaryLoadingButtonStatus.NORMAL
        } else {
            PrimaryLoadingButtonStatus.DISABLED
        }
    }
    PrimaryLoadingButton(text = stringResource(R.string.verify), loadingText = stringResource(
        R.string.verifying), status = status, onClick = onClick)
}
@Composable
fun Title() {
    // The fixed 150dp height followed by wrapContentHeight measures the text at its own height and
    // centres it vertically inside that 150dp band.
    Text(
        text = stringResource(R.string.verify_with_mfa),
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp)
            .wrapContentHeight(),
        textAlign = androidx.compose.ui.text.style.TextAlign.Center //置中
        ,
        fontSize = 34.sp,
        color = colorResource(R.color.text01)
    )
}
@Composable
fun Description() {
    Text(
        text = stringResource(R.string.please_open_your_authenticator_app_on_your_mobile_device_and_enter_the_6digit_verification_code_displayed),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        textAlign = androidx.compose.ui.text.style.TextAlign.Center //置中
        ,
        color = colorResource(R.color.text02),
        fontSize = 16.sp)
}
@Composable
fun Margin(height: Int = 0, width: Int = 0) {
    // Both sizes are in dp, and each defaults to 0, so the axis that is not given takes no space.
    Spacer(modifier = Modifier
        .width(width.dp)
        .height(height.dp))
}

@Composable
fun CodeEditor(
    count: Int,
    codes: String,
    onTextChanged: ((code: String, done: Boolean) -> Unit)
) {
    // A plain local variable, not Compose state. It is reassigned inside onValueChange so that a
    // later onDone in the same composition sees the newest text. The digits on screen change only
    // when the caller recomposes with a new codes value.
    var inputDigits = codes
    val focusRequester = remember {
        FocusRequester()
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    
    // Keyed on Unit, so it runs once when the editor enters composition. By then the
    // focusRequester modifier is attached, so focus and the keyboard come up without a tap.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
    BasicTextField(
        value = TextFieldValue(text = inputDigits, selection = TextRange(count)),
        onValueChange = {
            if (inputDigits != it.text && it.text.length <= count) {
                inputDigits = it.text
                onTextChanged(inputDigits, inputDigits.length == count)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .wrapContentHeight()
            .focusRequester(focusRequester)
            .testTag("inputTotpCode"),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        keyboardActions = KeyboardActions(
            onDone = {
                onTextChanged(inputDigits, inputDigits.length == count)
            }),
        singleLine = true,
        decorationBox = {
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                // The decoration never calls its inner text field, so only these boxes show the
                // digits. Six 48dp boxes with five 8dp gaps give a row 328dp wide, with no gap
                // after the last box.
                repeat(count) { index ->
                    CharView(index = index, text = inputDigits)
                    if (index < count -1) {
                        Margin(width = 8)
                    }
                }
            }
        })
}
@Composable
private fun CharView(
    index: Int,
    text: String
) {
    // Highlights the box where the next digit will go. With "123" the box at index 3 is lit, an
    // empty code lights index 0, and a full code lights none.
    val isFocused = text.length == index
    // Boxes at or beyond the current length show an empty string, so unfilled positions show only
    // their underline.
    val char =  if (index >=text.length) "" else text[index].toString()
    val highlightColor = colorResource(id = R.color.primary)
    val defaultColor = colorResource(id = R.color.text02)

    Text(modifier = Modifier
        .width(48.dp)
        .height(60.dp)
        .drawBehind {
            // The line's centre sits half a stroke above the bottom edge, so the 2dp stroke lies
            // fully inside the box. For a 60dp box it is centred at 59dp and covers 58–60dp.
            drawLine(
                color = if (isFocused) highlightColor else defaultColor,
                Offset(0f, size.height - 2.dp.toPx() / 2),
                Offset(size.width, size.height - 2.dp.toPx() / 2),
                strokeWidth = 2.dp.toPx()
            )
        }, text = char, color = colorResource(id = R.color.text02),
        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        fontSize = 34.sp
    )
}
