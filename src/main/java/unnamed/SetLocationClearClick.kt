/*
 * Returns a handler that clears the expanded-view query text, then calls onExpand.
 */
package unnamed

import com.telvelia.vortex.createsite.MapViewModel

internal fun SetLocationClearClick(mapViewModel: MapViewModel, onExpand: Function0<Unit>): Function0<Unit> = {
  mapViewModel.setExpandedViewQueryText("")
  onExpand()
}
