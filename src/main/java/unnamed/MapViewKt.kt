package unnamed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.telvelia.vortex.R
import com.telvelia.vortex.createsite.MapViewModel

/**
 *  Map with a centre pin that follows camera movement.
 */
@Composable
fun MapView(mapViewModel: MapViewModel, mapHeight: Dp) {
    // Start position at zoom 15; the selected site location moves the camera on first composition.
    val kyiv = LatLng(38.30437, -100.39086)
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(kyiv, 15f)
    }
    val isManualDrag = remember { mutableStateOf(false) }

    // Keyed on isMoving: when a drag by the user stops, the address under the pin is looked up.
    LaunchedEffect(key1 = cameraPositionState.isMoving) {
        updateManualDrag(cameraPositionState, isManualDrag, mapViewModel)
    }

    LaunchedEffect(key1 = cameraPositionState.position.zoom) {
        syncZoomState(cameraPositionState, mapViewModel)
    }

    val selectedDeviceSiteLocation = mapViewModel.selectedDeviceSiteLocation
    // A location chosen from the search moves the camera; one that came from dragging does not.
    LaunchedEffect(key1 = selectedDeviceSiteLocation.value) {
        recenterOnSelected(isManualDrag, cameraPositionState, selectedDeviceSiteLocation)
    }

    // The pin is taller while the camera moves.
    val addressPin = if (cameraPositionState.isMoving) 63.dp else 54.dp

    // The pin is lifted by half its height so that its tip marks the map centre.
    val offsetY = -(addressPin / 2)

    // Example: 63 dp gives -31.5 dp and 54 dp gives -27 dp; the change animates over 300 ms.
    val ofsY by animateDpAsState(
        targetValue = offsetY,
        animationSpec = tween(durationMillis = 300),
        label = ""
    )

    Box(
        modifier = Modifier
            .height(mapHeight)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        GoogleMap(
            modifier = Modifier
                .matchParentSize()
                .fillMaxWidth(),
            cameraPositionState = cameraPositionState,
            uiSettings = MapUiSettings(zoomControlsEnabled = false),
            content = emptyMapContent
        )

        // The icon switches to the drag variant while the camera moves.
        Image(
            modifier = Modifier
                .height(addressPin)
                .width(45.dp)
                .offset(x = 0.dp, y = ofsY)
                .align(Alignment.Center)
            ,
            contentDescription = "",
            painter = when (cameraPositionState.isMoving) {
                true -> painterResource(R.drawable.icon_status_map_marker_drag)
                false -> painterResource(R.drawable.icon_status_map_marker_normal)
            }
        )
    }

}
