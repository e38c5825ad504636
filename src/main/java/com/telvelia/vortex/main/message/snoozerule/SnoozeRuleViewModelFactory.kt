/*
 * Supplies the screen-specific constructor arguments that the default AndroidViewModelFactory
 * cannot provide. This lets ViewModelProvider create and retain a SnoozeRuleViewModel.
 */
package com.telvelia.vortex.main.message.snoozerule

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvelia.vortex.DevicePrimaryKey2

class SnoozeRuleViewModelFactory(val application: Application,
                                 private val organizationId: String,
                                 private val device: DevicePrimaryKey2,
                                 private val eventType: String,
                                 private val ruleName: String?,
                                 private val messageType: String
): ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns a SnoozeRuleViewModel whatever modelClass is asked for, through an unchecked
        // cast to T.
        return SnoozeRuleViewModel(application, organizationId, device, eventType, ruleName, messageType) as T
    }
}
