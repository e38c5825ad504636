/*
 * Draws a one-line search field with a clear button. The typed text lives in remembered state
 * inside this composable. Each edit updates that state and then reports the new value through
 * onTextChange. The keyboard's Search action and taps on the row both call onSearchClicked. The
 * clear box resets the text to empty and reports that empty value the same way.
 */
package com.telvelia.vortex.compose.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

/**
 * The caller cannot set or read the text directly; it only sees the text through onTextChange. The
 * default hint and background colour come from resources.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    hint: String = stringResource(id = R.string.search),
    isEnabled: Boolean = true,
    height: Dp = 36.dp,
    elevation: Dp = 0.dp,
    cornerShape: Shape = RoundedCornerShape(4.dp),
    backgroundColor: Color = colorResource(id = R.color.input01),
    onSearchClicked: () -> Unit = {},
    onTextChange: (TextFieldValue) -> Unit = {}
) {
    // The value starts empty, so the first frame shows the hint and no clear icon. Plain remember
    // keeps it across recompositions but not across configuration changes.
    var searchText by remember { 
        mutableStateOf(TextFieldValue()) 
    }
    // This is recomputed on every recomposition from the current text. Typing "a" makes it true
    // and shows the icon.
    val setRightIcon:Boolean = searchText.text.isNotEmpty()
    // The caller's modifier goes to this Row, not to the text field, clear box and icon below. A
    // tap anywhere else on the row runs onSearchClicked, just like the keyboard Search action.
    Row(modifier = modifier
        .height(height)
        .fillMaxWidth()
        .shadow(
            elevation = elevation, shape = cornerShape
        )
        .background(backgroundColor, cornerShape)
        .clickable(
            onClick = { onSearchClicked() }
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        
        // The 5 and 1 weights split the row's width between the field and the clear box. For
        // example, a 360dp row gives the field 300dp and the box 60dp. The state is set before
        // onTextChange runs, so the callback gets the same value the field shows. Selection-only
        // changes also arrive here.
        BasicTextField(
            modifier = Modifier
                .weight(5f)
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            value = searchText,
            onValueChange = { 
                searchText = it 
                onTextChange.invoke(searchText) },
            enabled = isEnabled,
            readOnly = false,
            textStyle = TextStyle(color = colorResource(id = R.color.text01), fontSize = 14.sp),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onSearchClicked.invoke()
                },
            ),
            singleLine = true,
            cursorBrush = SolidColor(colorResource(id = R.color.primary)),
            decorationBox = { innerTextField ->
                // Show the hint while the field is empty
                if (searchText.text.isEmpty()) {
                    // The hint is drawn in the same decoration box before innerTextField, so the
                    // two overlap. The hint disappears as soon as one character exists.
                    Text(
                        text = hint,
                        color = colorResource(id = R.color.text06),
                        fontSize = 14.sp
                    )
                }
                innerTextField()
            }
        )

        // The box keeps its width and stays clickable even while the icon is hidden.
        Box(
            modifier = Modifier
                .weight(1f)
                .size(40.dp)
                .clickable {
                    // When the text is already empty, a tap does nothing, so onTextChange gets no
                    // repeated empty value.
                    if (searchText.text.isNotEmpty()) {
                        // A fresh TextFieldValue also moves the selection back to the start.
                        searchText = TextFieldValue("")
                        // This passes the empty value that was just assigned.
                        onTextChange.invoke(searchText)
                    }

                },
            contentAlignment = Alignment.TopStart,
        ) {
            // The icon depends on the derived flag, while the click handler checks the text
            // directly. Both come from the same state.
            if(setRightIcon)
                // The content description reuses the search string, not a separate clear label.
                Icon(
                    painter = painterResource(id = R.drawable.icon_general_clear_solid),
                    contentDescription = stringResource(id = R.string.search),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(6.dp),
                    tint = colorResource(id = R.color.icon02)
                )
        }
    }

}
