/*
 * Runs the list screen's delete flow: delete calls the shared manager on the main dispatcher and
 * sets processing to true for the length of the call. On any exception it logs the error and posts
 * a DeleteFailed event to status, which the activity observes in order to show an alert.
 */
package com.telvelia.vortex.main.message.snoozerule

import android.app.Application
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.telvelia.vortex.common.Event
import com.telvelia.vortex.common.SnoozeRuleItem
import com.telvelia.vortex.common.SnoozeRuleManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SnoozeRuleListViewModel(
    application: Application,
    private val organizationId: String,
) : AndroidViewModel(application) {
    /**
     * Compose state, so the page that reads processing.value is redrawn each time delete toggles
     * it.
     */
    val processing: MutableState<Boolean> = mutableStateOf(false)
    var status = MutableLiveData<Event<SnoozeRuleStatus>>()
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    private val snoozeRuleManager = SnoozeRuleManager.shared()

    fun delete(rule: SnoozeRuleItem) {
        CoroutineScope(mainDispatcher).launch {
            try {
                this@SnoozeRuleListViewModel.processing.value = true
                snoozeRuleManager.delete(organizationId, rule)
            } catch (ex: Exception) {
                Log.e("devuser", "createSnoozeRule failed: $ex")
                // Each failure gets a fresh Event, so a repeated failure is still delivered to the
                // observer.
                status.value = Event(SnoozeRuleStatus.DeleteFailed)
            } finally {
                // Runs after both success and failure, so processing is false again after every
                // attempt.
                this@SnoozeRuleListViewModel.processing.value = false
            }
        }
    }
}
