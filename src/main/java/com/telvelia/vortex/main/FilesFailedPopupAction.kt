/*
 * A no-op action that fits wherever a () -> Unit is expected.
 */
package com.telvelia.vortex.main

internal object FilesFailedPopupAction : () -> Unit {
  override fun invoke() {}
}
