/*
 * Draws a one-row search box with a tinted search icon, the project's TextField bound to a query
 * state, and a clear icon. The query state is shared by all three parts: TextField writes it, the
 * derived flag reads it to show or hide the clear icon, and the clear click resets it. The two
 * previews render the defaults in light and night mode.
 */
package com.telvelia.vortex.compose.search

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telvelia.vortex.R
import com.telvelia.vortex.compose.textfield.TextField

/**
 * When no queryState is passed, the default is remembered here, so the text survives recomposition
 * but the caller cannot read it; passing a state lets the parent observe and reset the query.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SearchBar2(
    queryState: MutableState<String> = remember { mutableStateOf("") },
    placeholder: String = stringResource(id = R.string.search),
    match: String? = null,
) {
    // The clear button is shown only while the query has text
    val showClear by remember {
        // Readers recompose only when emptiness flips: typing "a" then "ab" changes showClear
        // once, not twice.
        derivedStateOf {
            queryState.value.isNotEmpty()
        }
    }
    // Height 56dp minus 10dp vertical padding on each side leaves 36dp. The Row adds its rounded
    // input01 background after this padding, so that background fills only the inner 36dp area on
    // top of the surface03 strip.
    val fModifier = Modifier
        .fillMaxWidth()
        .height(56.dp)
        .background(colorResource(id = R.color.surface03))
        .padding(horizontal = 16.dp, vertical = 10.dp)

    Row(
        modifier = fModifier.background(
            color = colorResource(id = R.color.input01),
            shape = RoundedCornerShape(4.dp)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 36dp with 6dp padding leaves a 24dp glyph, the same as the clear icon.
        Image(
            painter = painterResource(id = R.drawable.icon_general_search_line),
            contentDescription = "",
            modifier = Modifier
                .width(36.dp)
                .height(36.dp)
                .padding(6.dp),
            colorFilter = ColorFilter.tint(color = colorResource(id = R.color.icon15))
        )
        // weight(1f) takes the width left after the icons, so the field widens when the clear icon
        // is hidden.
        TextField(
            state = queryState,
            modifier = Modifier
                .weight(1f)
                .height(36.dp),
            placeholder = placeholder,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.None
            ),
            match = match
        )

        // Read during composition so the click lambda below can use it.
        val focusManager = LocalFocusManager.current

        if (showClear) {
            Image(
                painter = painterResource(id = R.drawable.icon_general_clear_solid),
                contentDescription = "",
                modifier = Modifier
                    .width(36.dp)
                    .height(36.dp)
                    .padding(6.dp)
                    .clickable {
                        // Focus leaves the field, then the empty query turns showClear false,
                        // which removes this icon.
                        focusManager.clearFocus()
                        queryState.value = ""
                    },
                colorFilter = ColorFilter.tint(color = colorResource(id = R.color.icon02))
            )
        }
    }
}
