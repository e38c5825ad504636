/*
 * Shows a SearchBar with the device-search hint and forwards each text change to a handler built
 * from the caller's searchText state, so the caller reads typed text from that state.
 */
package com.telvelia.vortex.main.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.search.SearchBar

@Composable
fun ConstraintLayoutScope.SearchField(
    onHelpersChanged: () -> Unit,
    searchText: MutableState<String>
){
    reset()

    // Resolved on every composition, so it follows the current locale.
    val searchHint = stringResource(id = R.string.Search_device)
    // Unkeyed remember keeps the handler for the first searchText; a different MutableState passed
    // later is ignored.
    val onValueChange = remember { SearchDeviceListPageSearchTextChange(searchText) }

    SearchBar(
        hint = searchHint,
        onTextChange = onValueChange,
    )
}
