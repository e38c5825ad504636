/*
 * Returns a handler that calls onSelectedLocation when it is non-null and otherwise does nothing.
 */
package unnamed

internal fun SetLocationSelectedClick(onSelectedLocation: Function0<Unit>?): Function0<Unit> = {
  onSelectedLocation?.invoke()
}
