package unnamed

import androidx.compose.runtime.MutableState
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.telvelia.vortex.createsite.MapViewModel

/** When the user has finished dragging the map, marks the drag as manual and looks up the address at the map centre. */
internal suspend fun updateManualDrag(
  cameraPositionState: CameraPositionState,
  isManualDrag: MutableState<Boolean>,
  viewModel: MapViewModel,
) {
  // Acts only after a user gesture has moved the camera and the camera has stopped, so moves made
  // by code never trigger an address lookup.
  if (!cameraPositionState.isMoving &&
    cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE
  ) {
    isManualDrag.value = true
    viewModel.getLocationAddress(
      cameraPositionState.position.target.latitude,
      cameraPositionState.position.target.longitude,
    )
  }
}
