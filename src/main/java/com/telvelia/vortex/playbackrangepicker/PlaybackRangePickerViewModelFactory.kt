/*
 * Hands the activity's ViewModelProvider a PlaybackRangePickerViewModel built from the
 * application, download manager, device, quality and action type fixed at construction.
 */
package com.telvelia.vortex.playbackrangepicker

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DownloadManager
import com.telvelia.vortex.singlechannel.VideoQualityType

class PlaybackRangePickerViewModelFactory (
    application: Application,
    private val downloadManager: DownloadManager,
    private val device: DeviceItem,
    private val streamingQuality: VideoQualityType,
    private val actionType: ActionType
) : ViewModelProvider.AndroidViewModelFactory(application) {
    private val application = application
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PlaybackRangePickerViewModel(application, downloadManager, device, streamingQuality, actionType) as T
    }
}
