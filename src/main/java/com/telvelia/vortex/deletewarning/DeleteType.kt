/*
 * Selects which delete warning is shown: an archive file or a device.
 */
package com.telvelia.vortex.deletewarning

enum class DeleteType {
  ARCHIVE, DEVICE
}
