/*
 * Holds the editable name and busy flag for the rename screen and writes the name through the
 * shared DeviceManager. devicePK must be set before saveCameraName runs.
 */
package com.telvelia.vortex.camerasetting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey

class EditCameraNameViewModel : ViewModel() {
  val isProcessing = MutableLiveData(false)
  val currentCameraName = MutableLiveData("")
  var devicePK: DevicePrimaryKey? = null
  private val deviceManager = DeviceManager.shared()

  suspend fun saveCameraName() {
    isProcessing.value = true
    try {
      // The !! throws NullPointerException when devicePK was never set.
      deviceManager.updateDeviceName(devicePK!!, "${currentCameraName.value}")
    } finally {
      // This runs in finally, so isProcessing returns to false even when the update throws.
      isProcessing.value = false
    }
  }
}
