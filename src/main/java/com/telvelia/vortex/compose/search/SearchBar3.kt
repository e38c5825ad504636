/*
 * Renders a search bar above caller content and switches it between an idle look and a search mode
 * held in a caller-owned MutableState<Boolean>. SearchBar3 stacks the bar, a divider shown only in
 * search mode, an 8dp gap and the content, while SearchBarInternal lays the bar out in a
 * ConstraintLayout. Both queryState and searchMode are shared with the caller: taps inside the bar
 * write them, and changes made anywhere recompose the parts that read them. In idle mode a
 * full-size overlay takes taps, enters search mode and focuses the text field; the back arrow
 * leaves search mode, drops focus and empties the query.
 */
package com.telvelia.vortex.compose.search

import com.telvelia.vortex.compose.roundedBackground
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility


import com.telvelia.vortex.R
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.compose.clickableNoIndication
import com.telvelia.vortex.compose.textfield.TextField

// 支援進入搜尋模式
@Composable
fun SearchBar3(
    queryState: MutableState<String>,
    searchMode: MutableState<Boolean>,
    content: @Composable () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The placeholder is always passed here, so the default string in SearchBarInternal is not
        // used on this path.
        SearchBarInternal(
            queryState,
            stringResource(id = R.string.Search_device),
            searchMode = searchMode
        )

        // Reading searchMode.value here makes the divider appear or vanish as soon as the mode
        // flips.
        if (searchMode.value) {
            Divider(padding = 0.dp)
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Content is drawn below the bar in both modes.
        content()
    }
}

/**
 * The remembered default queryState is a private state that only applies when a caller omits the
 * argument; SearchBar3 always passes its own.
 */
@Composable
private fun SearchBarInternal(
    queryState: MutableState<String> = remember { mutableStateOf("") },
    placeholder: String = stringResource(id = R.string.search),
    searchMode: MutableState<Boolean>
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // The derived state changes only when emptiness flips, so typing "a" then "ab" toggles the
    // clear icon once rather than on each keystroke.
    val isShowClearIcon: State<Boolean> = remember {
        derivedStateOf {
            queryState.value.isNotEmpty()
        }
    }

    // searchBar
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = colorResource(R.color.surface03)),
    ) {
        // Three references are needed: the back arrow, the input row and the overlay that sits on
        // top of both.
        val (arrowBack, searchBar, overlap) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.icon_general_left_line),
            contentDescription = "",
            modifier = Modifier
                .width(44.dp)
                .height(44.dp)
                .clickable {
                    // Leaving search mode first hides the arrow and brings back the overlay, then
                    // focus and query are reset so the next entry starts empty.
                    searchMode.value = false
                    focusManager.clearFocus()
                    queryState.value = ""
                }
                .padding(8.dp)
                .constrainAs(arrowBack) {
                    start.linkTo(parent.start, 8.dp)
                    top.linkTo(parent.top, 6.dp)
                    bottom.linkTo(parent.bottom, 6.dp)
                    // Gone collapses the arrow, which lets the input row fall back to its gone
                    // margin.
                    visibility = if (searchMode.value) Visibility.Visible else Visibility.Gone
                },
            colorFilter = ColorFilter.tint(colorResource(id = R.color.icon15))
        )

        Row(
            modifier = roundedBackground(
                cornerRadius = 4,
                modifier = Modifier.defaultMinSize(minHeight = 36.dp),
                color = colorResource(id = R.color.input01)
            )
                .constrainAs(searchBar) {
                    // With the arrow visible, the row starts at 8 + 44 + 8 = 60dp; with the arrow
                    // Gone, the 16dp gone margin applies instead.
                    start.linkTo(arrowBack.end, 8.dp, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    // The 36dp minimum height plus 10dp above and below gives 56dp, matching the
                    // arrow's 44 + 6 + 6.
                    top.linkTo(parent.top, 10.dp)
                    bottom.linkTo(parent.bottom, 10.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In search mode an 8dp spacer takes the place of the search icon, keeping the text
            // inset.
            if (searchMode.value) {
                Spacer(modifier = Modifier.width(8.dp))
            } else {
                Image(
                    painter = painterResource(id = R.drawable.icon_general_search_line),
                    contentDescription = "",
                    modifier = Modifier
                        .width(36.dp)
                        .height(36.dp)
                        .padding(6.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.icon15))
                )
            }

            // weight(1f) lets the field take whatever width the leading and trailing items leave,
            // and focusRequester is the hook the overlay uses to focus it.
            TextField(
                queryState,
                Modifier
                    .padding(horizontal = 0.dp, vertical = 8.dp)
                    .weight(1f)
                    .focusRequester(focusRequester),
                placeholder,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.None
                )
            )

            // When the query is empty, an 8dp spacer keeps the right-hand inset in place of the
            // icon.
            if (isShowClearIcon.value) {
                Image(
                    painter = painterResource(id = R.drawable.icon_general_clear_solid),
                    contentDescription = "",
                    modifier = Modifier
                        .width(36.dp)
                        .height(36.dp)
                        .clickable {
                            // Focus is dropped before the text is cleared, so tapping clear also
                            // dismisses the input focus.
                            focusManager.clearFocus()
                            queryState.value = ""
                        }
                        .padding(6.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.icon02))
                )
            } else {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }

        // Covers the bar while not in search mode; tapping it enters search mode
        Box(
            modifier = Modifier
                .constrainAs(overlap) {
                    // Linking all four edges with fillToConstraints makes the overlay match the
                    // whole layout, including the area where the arrow sits.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    // The overlay is present only in idle mode, so the text field can never be
                    // tapped directly before search mode is entered.
                    visibility = if (searchMode.value) Visibility.Gone else Visibility.Visible
                }
                .clickableNoIndication {
                    // The TextField is always composed, so focusRequester is already attached when
                    // requestFocus runs in the same click.
                    searchMode.value = true
                    focusRequester.requestFocus()
                }
        )
    }
}
