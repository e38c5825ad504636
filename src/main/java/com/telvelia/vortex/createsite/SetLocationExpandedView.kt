/*
 * Builds the expanded location-picker sheet: a title bar whose close action collapses the sheet, a
 * search field that requests autocomplete suggestions on every text change, and a list of
 * locations held by the view model. The first row sets its location as the selection directly,
 * while every other row first fetches place details sized to the screen width and map height. Both
 * row paths then hide the keyboard and call onPartiallyExpanded.
 */
package com.telvelia.vortex.createsite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.telvelia.vortex.R
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.compose.NavigationBar

import kotlinx.coroutines.launch

import unnamed.IconTextItemView

@Composable
fun SetLocationExpandedView(
    modifier: Modifier = Modifier,
    mapViewModel: MapViewModel,
    onPartiallyExpanded: () -> Unit,
    mapHeight: Float
) {
    // Coroutines launched from this scope are cancelled when this composable leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Use keyboardController to close the software keyboard in time
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // The controller can be null, so every hide call uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top navigation bar
        NavigationBar(
            title = stringResource(id = R.string.set_location),
            isArrowIcon = true,
            closeOnClick = onPartiallyExpanded
        )
        // Search location bar
        SearchLocationBar(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 17.dp),
            queryText = mapViewModel.expandedViewQueryText,
            onValueChange = { text ->
                coroutineScope.launch {
                    // Each text change launches its own coroutine, and nothing here cancels an
                    // earlier one.
                    mapViewModel.getAutocompleteSuggestions(text)
                }
            }
        )
        Divider(padding = 0.dp)

        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // The rows come straight from the view model, and the list index alone decides how a
            // row behaves.
            val items = mapViewModel.deviceSiteLocations
            itemsIndexed(items) { index, deviceSiteLocation ->
                when (index) {
                    // Row 0 shows the history icon and needs no suspend call, because it already
                    // carries the location to select.
                    0 -> {
                        IconTextItemView(
                            modifier = itemCommonModifier(),
                            iconRes = R.drawable.icon_general_search_location_history,
                            text = deviceSiteLocation.address ?: ""
                        ) {
                            // The selection is set before collapsing, so the collapsed view can
                            // read the chosen location.
                            mapViewModel.selectedDeviceSiteLocation.value = deviceSiteLocation
                            keyboardController?.hide()
                            onPartiallyExpanded()
                        }
                        Divider(padding = 0.dp)
                    }
                    else -> {
                        IconTextItemView(
                            modifier = itemCommonModifier(),
                            iconRes = R.drawable.icon_general_search_location,
                            text = deviceSiteLocation.address ?: ""
                        ) {
                            coroutineScope.launch {
                                // Keyboard hiding and collapsing run after this suspend call
                                // returns, and they are skipped if it throws.
                                mapViewModel.getPlaceDetails(
                                    deviceSiteLocation,
                                    screenWidthDp,
                                    mapHeight
                                )
                                keyboardController?.hide()
                                onPartiallyExpanded()
                            }
                        }
                        // Suggestion rows use a 20dp divider inset, while row 0 is followed by a
                        // divider with no inset.
                        Divider(padding = 20.dp)
                    }
                }
            }
        }
    }
}

/**
 * Every row gets the same test tag, 8dp of horizontal padding and a fixed 20dp by 20dp size.
 */
@Composable
fun itemCommonModifier(): Modifier {
    return Modifier
        .testTag("iconTextItemView")
        .padding(horizontal = 8.dp)
        .width(20.dp)
        .height(20.dp)
}
