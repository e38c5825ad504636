/*
 * Answers the device-limit screen's two questions by delegating to shared managers: the channel
 * count comes from DeviceManager's device list and sign-out from ApplicationManager.
 */
package com.telvelia.vortex.nvr

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.common.ApplicationManager
import com.telvelia.vortex.common.DeviceManager

class DeviceLimitReachedViewModel(application: Application) : AndroidViewModel(application) {
    private val deviceManager = DeviceManager.shared()
    private val applicationManager = ApplicationManager.shared()

    fun nvrChannelOverLimitation(): Boolean {
        // 4 or more nvrchannel devices count as over the limit, so 3 gives false; deviceList.value
        // must be non-null or the !! throws.
        return deviceManager.deviceList.value!!.filter { it.thingType == DeviceType.nvrchannel }.size >= 4
    }

    suspend fun signOut(): Boolean {
        return applicationManager.signOut()
    }
}
