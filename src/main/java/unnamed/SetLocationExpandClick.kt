/*
 * Returns a handler that seeds the query with the selected address, or empty text if null, then
 * calls onExpand.
 */
package unnamed

import com.telvelia.vortex.createsite.MapViewModel

internal fun SetLocationExpandClick(mapViewModel: MapViewModel, onExpand: Function0<Unit>): Function0<Unit> = {
  mapViewModel.setExpandedViewQueryText(mapViewModel.selectedDeviceSiteLocation.value.address ?: "")
  onExpand()
}
