/*
 * Wraps a location-click callback in a lambda that invokes it.
 */
package unnamed

internal fun IconTextItemViewClickLambda(
  onSelectedLocationClick: Function0<Unit>,
): Function0<Unit> = { onSelectedLocationClick() }
