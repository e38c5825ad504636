/*
 * Draws a rounded, single-line search field with a location icon on the left and a clear icon on
 * the right that shows only while the field holds text. The composable keeps its own
 * TextFieldValue, which it resets whenever the caller passes a different queryText. Each edit
 * updates that local value first and then sends the plain text to onValueChange. Focus is
 * requested, and the soft keyboard shown, on first composition and again each time
 * textFieldEnabled changes.
 */
package com.telvelia.vortex.createsite

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun SearchLocationBar(
  modifier: Modifier = Modifier,
  queryText: String = "",
  onTextFieldClick: (() -> Unit)? = null,
  textFieldEnabled: Boolean = true,
  onTextFieldClearClick: (() -> Unit)? = null,
  onValueChange: ((String) -> Unit)? = null
) {
  // The field shows text from this local state, so typing appears at once without the caller
  // sending it back; the cursor starts at the end, e.g. "Oslo" gives selection 4.
  var textFieldValue by remember {
    mutableStateOf(
      TextFieldValue(
        text = queryText,
        selection = TextRange(queryText.length)
      )
    )
  }
  // derivedStateOf lets the clear icon recompose only when the text switches between empty and
  // non-empty, not on every keystroke.
  val showClear by remember {
    derivedStateOf {
      textFieldValue.text.isNotEmpty()
    }
  }
  val focusRequester = remember { FocusRequester() }
  val keyboardController = LocalSoftwareKeyboardController.current

  // Keyed on queryText, so it runs on first composition and on each new caller value, replacing
  // local edits and putting the cursor at the end; passing the same string again does not rerun
  // it.
  LaunchedEffect(queryText) {
    textFieldValue = TextFieldValue(text = queryText, selection = TextRange(queryText.length))
  }
  // Keyed on textFieldEnabled, so this also runs when the flag turns false; if no keyboard
  // controller is available, only focus is requested.
  LaunchedEffect(textFieldEnabled) {
    focusRequester.requestFocus()
    keyboardController?.show()
  }

  // One value in dp serves as both the corner radius and the icons' horizontal padding.
  val height = 8f
  val layoutBase = modifier
    .fillMaxWidth()
    .wrapContentHeight()
    .background(colorResource(id = R.color.input01), RoundedCornerShape(height.dp))
    .semantics { testTagsAsResourceId = true }

  Row(
    modifier = layoutBase,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    Image(
      painter = painterResource(id = R.drawable.icon_general_search_location),
      contentDescription = "",
      modifier = Modifier
        .padding(horizontal = height.dp)
        .align(Alignment.CenterVertically),
      colorFilter = ColorFilter.tint(
        colorResource(id = R.color.icon15),
      )
    )

    // interactionSource goes only to the decoration box, while onTextFieldInteractionSource drives
    // the ripple of the clickable wrapper.
    val interactionSource = remember { MutableInteractionSource() }
    val onTextFieldInteractionSource = remember { MutableInteractionSource() }
    val indication = ripple(bounded = true)

    // weight(1f) gives the field all the width left between the icons. The clickable has its own
    // enabled flag, which defaults to true, so onTextFieldClick is still called when
    // textFieldEnabled is false.
    val mod = Modifier
      .testTag("inputText")
      .focusRequester(focusRequester)
      .weight(1f)
      .height(36.dp)
      .clickable(
        interactionSource = onTextFieldInteractionSource,
        indication = indication,
        onClick = {
          onTextFieldClick?.invoke()
        }
      )

    // The callback also fires on cursor or selection changes, so onValueChange can receive
    // unchanged text. The decoration box strips background and indicator colours and padding, so
    // only the row's background shows.
    BasicTextField(
      value = textFieldValue,
      onValueChange = {
        textFieldValue = it
        onValueChange?.invoke(it.text)
      },
      modifier = mod,
      enabled = textFieldEnabled,
      textStyle = TextStyle(
        color = colorResource(id = R.color.text01),
        fontSize = 17.sp
      ),
      keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done
      ),
      singleLine = true,
      cursorBrush = SolidColor(colorResource(id = R.color.primary)),
      decorationBox = @Composable { innerTextField ->
        TextFieldDefaults.TextFieldDecorationBox(
          value = textFieldValue.text,
          innerTextField = innerTextField,
          enabled = true,
          singleLine = true,
          visualTransformation = VisualTransformation.None,
          interactionSource = interactionSource,
          placeholder = {},
          colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
          ),
          contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
        )
      }
    )

    val focusManager = LocalFocusManager.current

    // Reads the derived state, so this branch is rebuilt only when emptiness changes.
    if (showClear) {
      Image(
        painter = painterResource(id = R.drawable.icon_general_clear_solid),
        contentDescription = "",
        modifier = Modifier
          .padding(horizontal = height.dp)
          .size(20.dp)
          .align(Alignment.CenterVertically)
          .clickable {
            // This clears only the local value; the caller is told through onTextFieldClearClick,
            // not onValueChange, so it must update queryText itself if it tracks the text.
            textFieldValue = TextFieldValue(
              text = "",
              selection = TextRange(queryText.length)
            )
            onTextFieldClearClick?.invoke()
          },
        colorFilter = ColorFilter.tint(colorResource(id = R.color.icon02))
      )
    }
  }
}

/**
 * Two previews render the same bar in default and night UI modes.
 */
@Preview
@Preview(
  uiMode = UI_MODE_NIGHT_YES,
)
@Composable
fun SearchLocationBar() {
  // Passes empty text and no-op callbacks, so the preview shows the bar without the clear icon.
  SearchLocationBar(
    queryText = "",
    onTextFieldClick = {},
    textFieldEnabled = true,
    onTextFieldClearClick = {},
    onValueChange = {}
  )
}
