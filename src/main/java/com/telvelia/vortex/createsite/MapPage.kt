/*
 * Builds a location-picking screen: a map fills the space above a bottom sheet, and the sheet
 * switches between a compact view and a full view depending on its state. MapPage gets a
 * MapViewModel, seeded with the create-site view model's current location, and supplies a back
 * action that calls destroy on it and then pops the navigation stack. MapScreenView owns the sheet
 * state. When a location is confirmed, the selection, with the current zoom written into it, is
 * stored on the create-site view model and the same back action runs.
 */
package com.telvelia.vortex.createsite

import android.app.Application
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceSiteLocation
import com.telvelia.vortex.compose.button.IconButton
import com.telvelia.vortex.compose.onDebounceClick
import kotlinx.coroutines.launch
import unnamed.MapView
import unnamed.SetLocationPartiallyExpandedView

/**
 * The factory's initial location is read from createSiteViewModel, so the map opens on whatever
 * location the create-site flow already holds.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapPage(
    createSiteViewModel: CreateSiteViewModel,
    model: MapViewModel = viewModel(
        factory = MapViewModelFactory(
            LocalContext.current.applicationContext as Application,
            initSiteLocation = createSiteViewModel.deviceSiteLocation
        )
    ),
    navController: NavHostController,
) {
    MapScreenView(
        createSiteViewModel,
        model,
        onDebounceClick {
            // This action, wrapped by onDebounceClick, is used both by the close button and after
            // a location is confirmed, so both exits destroy the map model before leaving.
            model.destroy()
            navController.popBackStack()
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapScreenView(
    createSiteViewModel: CreateSiteViewModel,
    mapViewModel: MapViewModel,
    onBackClick: () -> Unit = {}
) {
    // With an 800dp-tall screen, the 245dp peek leaves mapHeight at 555dp for the map.
    val sheetPeekHeight = 245.dp
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // Height left for the map above the peeking bottom sheet
    val mapHeight = screenHeight - sheetPeekHeight
    val scope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.surface02)),
        contentAlignment = Alignment.TopStart
    ) {
        // Because skipHiddenState is true, the sheet can't be hidden and is only ever partially
        // expanded or expanded, starting partially expanded.
        val scaffoldState = rememberBottomSheetScaffoldState(
            bottomSheetState = SheetState(
                skipPartiallyExpanded = false,
                density = LocalDensity.current,
                initialValue = SheetValue.PartiallyExpanded,
                skipHiddenState = true
            )
        )
        BottomSheetScaffold(
            sheetContent = {
                Column(
                    modifier = Modifier
                        .background(colorResource(R.color.surface03))
                        .fillMaxWidth()
                        .fillMaxHeight(0.98f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The compact view is shown only while the sheet rests partially expanded. Any
                    // other state shows the full view.
                    if (scaffoldState.bottomSheetState.currentValue == SheetValue.PartiallyExpanded) {
                        // onSetLocation requires the selected value to be a DeviceSiteLocation,
                        // since the as casts throw on null or any other type. It writes the zoom
                        // into that object before handing it to the create-site view model.
                        SetLocationPartiallyExpandedView(
                            modifier = Modifier.fillMaxWidth(),
                            mapViewModel = mapViewModel,
                            onLocationSelectedListener = {
                                scope.launch {
                                    // expand and partialExpand are suspend functions, so they run
                                    // in the scope remembered by this composition rather than
                                    // directly in the callback.
                                    scaffoldState.bottomSheetState.expand()
                                }
                            },
                            onSetLocation = {
                                (mapViewModel.selectedDeviceSiteLocation.value as DeviceSiteLocation).zoom =
                                    mapViewModel.zoomState.value

                                createSiteViewModel.deviceSiteLocation =
                                    mapViewModel.selectedDeviceSiteLocation.value as DeviceSiteLocation
                                onBackClick()
                            }
                        )
                    } else {
                        // mapHeight is passed as its raw dp number, a Float, not as a Dp.
                        SetLocationExpandedView(
                            modifier = Modifier.fillMaxWidth(),
                            mapViewModel = mapViewModel,
                            onPartiallyExpanded = {
                                scope.launch {
                                    // The locations are reset first, and the sheet then animates
                                    // down to the compact view.
                                    mapViewModel.resetDeviceSiteLocations()
                                    scaffoldState.bottomSheetState.partialExpand()
                                }
                            },
                            mapHeight = mapHeight.value
                        )
                    }
                }
            },
            modifier = Modifier.background(colorResource(R.color.surface03)),
            scaffoldState = scaffoldState,
            sheetPeekHeight = sheetPeekHeight,
            sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            sheetContainerColor = colorResource(R.color.surface03),
            sheetDragHandle = {},
            content = {
                MapView(mapViewModel = mapViewModel, mapHeight = mapHeight)
                if (scaffoldState.bottomSheetState.currentValue != SheetValue.Expanded) {
                    // The close button is drawn over the map only while the sheet isn't expanded.
                    // Its testTag lets UI tests find it.
                    IconButton(
                        modifier = Modifier
                            .padding(start = 8.dp, top = 8.dp)
                            .width(44.dp)
                            .height(44.dp)
                            .testTag("closeButton")
                            .clip(RoundedCornerShape(8.dp))
                            .height(66.dp)
                            .background(colorResource(R.color.input01)),
                        drawResId = R.drawable.icon_general_left_line,
                        onBackClick = onBackClick,
                    )
                }
            }
        )
    }
}
