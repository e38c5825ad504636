/*
 * Builds FeedbackViewModel with the application and a PreferenceWrapper, which the default
 * AndroidViewModelFactory cannot pass.
 */
package com.telvelia.vortex.feedback

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.common.PreferenceWrapper

class FeedbackViewModelFactory(val application: Application, private val preferenceWrapper: PreferenceWrapper) : ViewModelProvider.AndroidViewModelFactory(application) {
    @Suppress("UNCHECKED_CAST")
    override fun<T: ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so any requested class gets a FeedbackViewModel.
        return FeedbackViewModel(application, preferenceWrapper) as T
    }
}
