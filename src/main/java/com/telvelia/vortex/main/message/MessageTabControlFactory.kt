/*
 * Builds a MessagePageControl bound to one MessageTab for ViewModelProvider, whatever model class
 * is requested.
 */
package com.telvelia.vortex.main.message

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MessageTabControlFactory(
    val application: Application,
    val tab: MessageTab
) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MessagePageControl(application, tab) as T
}
