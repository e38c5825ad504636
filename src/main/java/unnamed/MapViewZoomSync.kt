/*
 * Copies the camera's current zoom into the view model's zoom state.
 */
package unnamed

import com.google.maps.android.compose.CameraPositionState
import com.telvelia.vortex.createsite.MapViewModel

internal fun syncZoomState(cameraPositionState: CameraPositionState, viewModel: MapViewModel) {
  // Writes only when the values differ, avoiding redundant state writes.
  if (cameraPositionState.position.zoom != viewModel.zoomState.value) {
    viewModel.zoomState.value = cameraPositionState.position.zoom
  }
}
