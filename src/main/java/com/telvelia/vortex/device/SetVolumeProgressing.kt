/*
 * Exception whose fixed message reports that setting the volume is in progress.
 */
package com.telvelia.vortex.device

class SetVolumeProgressing :Exception("set volume progressing") {
}
