/*
 * Holds one MessagePageControl per message category (device, system, access) and passes each
 * filter reset, swipe refresh and fetch on to all three. The three controls are lateinit, so they
 * must be assigned before any method here runs, or the first access throws. isFetching reports
 * whether a combined fetch is in progress.
 */
package com.telvelia.vortex.main.message

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

open class MessageViewModel(application: Application) : AndroidViewModel(application) {

    lateinit var devicePageControl: MessagePageControl
    lateinit var systemPageControl: MessagePageControl
    lateinit var accessPageControl: MessagePageControl

    val isFetching = MutableLiveData(false)

    open fun initFilter() {
        devicePageControl.initFilter()
        systemPageControl.initFilter()
        accessPageControl.initFilter()
    }

    open fun swipeRefresh() {
        devicePageControl.swipeRefresh()
        systemPageControl.swipeRefresh()
        accessPageControl.swipeRefresh()
    }

    open suspend fun fetchMessages() {
        isFetching.value = true
        // fetchMessages returns as soon as this coroutine is launched. The three fetches run
        // concurrently, and isFetching returns to false only after all of them have completed.
        viewModelScope.launch {
            awaitAll(
                async { devicePageControl.fetchMessages() },
                async { systemPageControl.fetchMessages() },
                async { accessPageControl.fetchMessages() }
            )
            isFetching.value = false
        }
    }

}
