/*
 * Builds SearchMessageViewModel from the application, tab and filter given to the factory's
 * constructor, so the view model receives them when the provider creates it.
 */
package com.telvelia.vortex.main.message

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SearchMessageViewModelFactory(
    val application: Application,
    val tab: MessageTab,
    val filter: MessageFilter
): ViewModelProvider.AndroidViewModelFactory(application) {
    /**
     * The requested modelClass is ignored, and the result is always a SearchMessageViewModel cast
     * unchecked to T.
     */
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SearchMessageViewModel(application, tab, filter) as T
    }
}
