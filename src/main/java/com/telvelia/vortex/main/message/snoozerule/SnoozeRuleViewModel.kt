/*
 * Keeps one personal rule and one organization-wide snooze rule for a single device and message
 * type as Compose state. Both are seeded at construction from SnoozeRuleManager's stored rules, or
 * from blank ones. apply and delete run on the main dispatcher, set processing for the length of
 * the manager call, and then replace the matching local rule. Results reach the UI as one-shot
 * Event values on status.
 */
package com.telvelia.vortex.main.message.snoozerule

import android.app.Application
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.amplifyframework.datastore.generated.model.SnoozeFor
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.Event
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.SnoozeRuleItem
import com.telvelia.vortex.common.SnoozeRuleManager
import com.telvelia.vortex.common.UserManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SnoozeRuleViewModel(
    application: Application,
    private val organizationId: String,
    val device: DevicePrimaryKey2,
    val eventType: String,
    val ruleName: String?,
    private val messageType: String)
    : AndroidViewModel(application) {

    var deviceName = ""
    val processing = mutableStateOf(false)
    var status = MutableLiveData<Event<SnoozeRuleStatus>>()


    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    private val snoozeRuleManager = SnoozeRuleManager.shared()

    var snoozeRuleForMe: MutableState<SnoozeRuleItem>
    var snoozeRuleForOrg: MutableState<SnoozeRuleItem>

    var canEditOrgRule = false

    init {
        // Use the stored rules if present, otherwise start from blank ones
        val rules = snoozeRuleManager.find(device, messageType)
        // find returns the first match, so if several stored rules share a snoozeFor, only the
        // first is shown.
        val onlyMeRule = rules.find { it.snoozeFor == SnoozeFor.onlyMe }
        snoozeRuleForMe = mutableStateOf(onlyMeRule ?: newSnoozeRule(SnoozeFor.onlyMe))
        val everyoneRule = rules.find { it.snoozeFor == SnoozeFor.everyone }
        snoozeRuleForOrg = mutableStateOf(everyoneRule ?: newSnoozeRule(SnoozeFor.everyone))
        // When no device matches the key, deviceName stays empty and canEditOrgRule stays false.
        DeviceManager.shared().findDeviceByKey(device)?.let { device ->
            deviceName = device.name
            FeatureToggle.shared().apply {
                canEditOrgRule = canSnoozeMessageForOrg(device)
            }
        }
    }

    /**
     * A blank rule has an empty id, which apply reads as not yet stored and so routes to
     * createAndAssignId.
     */
    private fun newSnoozeRule(snoozeFor: SnoozeFor): SnoozeRuleItem{
        val devicePk = this.device
        val messageType = this.messageType
        val eventType = this.eventType
        val ruleName = this.ruleName

        // Only the everyone rule carries an email: the current user's email, or an empty string
        // when no user is loaded.
        val userEmail = when (snoozeFor) {
            SnoozeFor.onlyMe -> { null }
            else -> {
                val userInfo = UserManager.shared().me.value
                userInfo?.email ?: ""
            }
        }

        return SnoozeRuleItem("", devicePk, messageType, eventType, ruleName, snoozeFor, "", userEmail)
    }

    private fun updateLocalSnoozeRule(snoozeFor: SnoozeFor, rule: SnoozeRuleItem?) {
        // Any snoozeFor other than onlyMe is written to the organization slot.
        when (snoozeFor) {
            // A null rule resets the slot to a blank one, so the screen still has a rule to edit
            // after deletion.
            SnoozeFor.onlyMe -> { snoozeRuleForMe.value = rule ?: newSnoozeRule(SnoozeFor.onlyMe) }
            else -> { snoozeRuleForOrg.value = rule ?: newSnoozeRule(SnoozeFor.everyone) }
        }
    }

    fun apply(rule: SnoozeRuleItem) {
        // Running on the main dispatcher keeps the writes to the Compose state and the LiveData on
        // the main thread.
        CoroutineScope(mainDispatcher).launch {
            try {
                // The outer finally clears processing even when the inner catch does not handle
                // the failure, for example on cancellation.
                processing.value = true
                try {
                    if (rule.id.isEmpty()) {
                        snoozeRuleManager.createAndAssignId(organizationId, rule)
                    } else {
                        snoozeRuleManager.update(organizationId, rule)
                    }
                    // Local state is replaced only after the manager call returns without
                    // throwing; the same rule object passed to the manager is stored.
                    updateLocalSnoozeRule(rule.snoozeFor, rule)
                    status.value = Event(SnoozeRuleStatus.ApplySuccess)
                }
                catch (e: Exception) {
                    // On any exception the local rule keeps its previous value.
                    status.value = Event(SnoozeRuleStatus.ApplyFailed)
                }
            }
            finally {
                processing.value = false
            }
        }
    }

    fun delete(rule: SnoozeRuleItem) {
        CoroutineScope(mainDispatcher).launch {
            try {
                processing.value = true
                try {
                    snoozeRuleManager.delete(organizationId, rule)
                    // Resetting to a blank rule with an empty id means the next apply creates a
                    // new rule instead of updating the deleted one.
                    updateLocalSnoozeRule(rule.snoozeFor, null)
                }
                catch (e: Exception) {
                    Log.e("dev", "createSnoozeRule failed: $e")
                    status.value = Event(SnoozeRuleStatus.DeleteFailed)
                }
            }
            finally {
                processing.value = false
            }
        }
    }
}

/**
 * Outcomes that the view model wraps in Event and posts to status.
 */
enum class SnoozeRuleStatus {
    ApplySuccess,
    ApplyFailed,
    DeleteSuccess,
    DeleteFailed
}
