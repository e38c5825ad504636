package unnamed

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.telvelia.vortex.common.DeviceSiteLocation

/** Moves the camera to the selected location unless the user dragged the map, then clears the drag flag once the camera stops. */
internal fun recenterOnSelected(
  isManualDrag: MutableState<Boolean>,
  cameraPositionState: CameraPositionState,
  selectedLocation: MutableState<DeviceSiteLocation>,
) {
  if (!isManualDrag.value) {
    // Throws if the selected location lacks coordinates.
    val latitude = selectedLocation.value.latitude!!
    val longitude = selectedLocation.value.longitude!!
    cameraPositionState.position = CameraPosition(
      LatLng(latitude, longitude),
      selectedLocation.value.zoom,
      0f,
      0f,
    )
  }
  // Clears the manual flag once the camera is idle, so the next change recenters the map again.
  if (!cameraPositionState.isMoving) {
    isManualDrag.value = false
  }
}
