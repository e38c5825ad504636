/*
 * A ViewModelProvider factory that passes its four constructor values, unchanged, into a new
 * MultiChannelViewModelV2 on each create call.
 */
package com.telvelia.vortex.multichannelv2

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvelia.vortex.common.PreferenceWrapper
import com.telvelia.vortex.singlechannel.OrientationControl

class MultiChannelViewModelFactoryV2(
    val application: Application,
    private val info: MultiChannelsInfo,
    private val preference: PreferenceWrapper,
    private var orientationControl: OrientationControl
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked: the result is always a MultiChannelViewModelV2, cast
        // unchecked to T.
        return MultiChannelViewModelV2(application, info, preference, orientationControl) as T
    }
}
