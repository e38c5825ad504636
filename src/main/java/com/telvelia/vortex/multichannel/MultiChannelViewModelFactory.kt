/*
 * Supplies the group argument that MultiChannelViewModel's constructor needs, which the default
 * Android factory cannot pass.
 */
package com.telvelia.vortex.multichannel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.common.GroupItem

class MultiChannelViewModelFactory(
    val application: Application,
    private val group: GroupItem
) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds this view model.
        return MultiChannelViewModel(application, group) as T
    }
}
