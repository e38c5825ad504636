/*
 * Supplies the organization id that SnoozeRuleListViewModel needs, which the plain
 * AndroidViewModelFactory cannot pass.
 */
package com.telvelia.vortex.main.message.snoozerule

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SnoozeRuleListViewModelFactory(val application: Application, private val organizationId: String) :
    ViewModelProvider.AndroidViewModelFactory(application) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SnoozeRuleListViewModel(
            organizationId = organizationId, application = application
        ) as T
    }
}
