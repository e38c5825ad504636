/*
 * Creates a ViewCellControl for one device. It wraps the given quality in a new MutableLiveData
 * and passes on the audit-log flag.
 */
package com.telvelia.vortex.singlechannel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.common.DeviceItem

class ViewCellControlFactory(
    val application: Application,
    val device: DeviceItem,
    private val videoQuality: VideoQualityType,
    private val sendAuditLogEnable: Boolean = false
): ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ViewCellControl(
            application,
            device,
            MutableLiveData(videoQuality),
            sendAuditLogEnable
        ) as T
    }
}
