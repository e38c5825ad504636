/*
 * Builds the SingleChannelViewModel that ViewModelProvider asks for. When info is present, it
 * looks up the device by info.devicePK and seeds the model with a copy of it. It also copies
 * archiving, the navigation target and the stream-limit action, and derives playback permission.
 * Without info it returns a view model with none of these set.
 */
package com.telvelia.vortex.singlechannel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.PrivilegeAction
import com.telvelia.vortex.common.PrivilegeObject
import com.telvelia.vortex.common.PrivilegeProvider

class SingleChannelViewModelFactory(
    val application: Application,
    val info: SingleChannelInfo?
): ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val info = info
        return if (info != null) {
            SingleChannelViewModel(application).apply {
                // The !! makes creation throw when DeviceManager has no device for the key, so
                // info must name a known device.
                val device = DeviceManager.shared().findDeviceByKey(info.devicePK)!!.copy()
                this.device = device

                isArchiving.value = info.isArchiving
                bottomNavigationTarget.value = info.bottomNavigationTarget
                streamLimitAction = info.streamLimitAction

                // Playback is allowed when the user has Read privilege on the playback object of
                // the device's group.
                playbackPermission = PrivilegeProvider.canDo(
                    PrivilegeObject.GroupDevicePlayback.objectString(device.groupId),
                    PrivilegeAction.Read)
            }
        } else {
            // No channel info given
            SingleChannelViewModel(application)
        } as T
    }
}
