/*
 * A ViewModelProvider factory that builds a ViewCellControl for one device. The playback quality,
 * playback time and audit-log switch are all fixed when the factory is constructed.
 */
package com.telvelia.vortex.multichannelv2

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.singlechannel.VideoQualityType

import java.time.Instant

/** Creates a [ViewCellControl] for one device. */
class ViewCellControlFactory(
    private val appContext: Context,
    private val device: DeviceItem,
    private val playbackQuality: VideoQualityType? = null,
    private val playbackTime: Instant? = null,
    private val sendAuditLogEnable: Boolean = false
) : ViewModelProvider.Factory {
    /**
     * Each create call returns a new ViewCellControl with the same arguments, whatever modelClass
     * asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ViewCellControl(appContext, device, playbackQuality, playbackTime, sendAuditLogEnable) as T
}
