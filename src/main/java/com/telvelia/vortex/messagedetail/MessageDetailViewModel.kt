/*
 * Holds the state of a message detail screen: whether the event can be reported or resolved, and
 * whether it is resolved, snoozed or reported as false. updateViewStatus derives the permission
 * flags from the feature toggle, then refreshes the report status and the resolved flag.
 * resetTampering and sendUserFeedback change those flags after user actions. Resolved event ids
 * are kept in a stored string set under "resolved_event_id", which resetTampering writes and
 * updateViewStatus reads. messageDetail must be assigned before any method that reads it.
 */
package com.telvelia.vortex.messagedetail

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telvelia.vortex.ai.VortexAI
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.PreferenceWrapper
import com.telvelia.vortex.common.SnoozeRuleItem
import com.telvelia.vortex.main.message.MessageDetail
import com.telvelia.vortex.odysseysdk.VortexCamera
import com.telvelia.vortex.singlechannel.ViewCellControl
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class MessageDetailViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Stays unset until the caller assigns it, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messageDetail: MessageDetail

    private var vortexAI: VortexAI
    private var vortexCamera: VortexCamera
    var device: DeviceItem? = null
    var viewCellControl: ViewCellControl? = null

    /**
     * The init block and this initializer create default dependencies, which the setters below
     * replace.
     */
    private var preferenceWrapper: PreferenceWrapper = PreferenceWrapper()
    private var featureToggle: FeatureToggle

    val isResolved = mutableStateOf(false)
    val canResolved = MutableLiveData(false)
    val eventResolvedProgressing = mutableStateOf(false)
    val showEventResolvedSuccess = mutableStateOf(false)
    val isReportFalseEvent = MutableLiveData(false)

    val canReport = MutableLiveData(false)

    val canReportOrResolved = MutableLiveData(false)

    var feedbackPopupState = MutableLiveData(BottomSheetBehavior.STATE_HIDDEN)
    val isSnoozedMessage = MutableLiveData(false)

    /**
     * The result is true when any rule matches both this message's deviceKey and its
     * messageTypeID, and an empty list gives false.
     */
    fun checkIsSnoozed(rules: List<SnoozeRuleItem>) {
        val result =
            rules.any { it.source == messageDetail.deviceKey && it.messageTypeID == messageDetail.messageTypeID }
        isSnoozedMessage.value = result
    }

    init {
        vortexAI = VortexAI()
        vortexCamera = VortexCamera()
        featureToggle = FeatureToggle.shared()
    }

    fun setFeatureToggle(featureToggle: FeatureToggle) {
        this.featureToggle = featureToggle
    }

    fun setPreferenceWrapper(preferenceWrapper: PreferenceWrapper) {
        this.preferenceWrapper = preferenceWrapper
    }

    fun setVortexAi(testVortexAI: VortexAI) {
        vortexAI = testVortexAI
    }

    fun setVortexCamera(vortexCamera: VortexCamera) {
        this.vortexCamera = vortexCamera
    }

    fun startLiveStreaming() {
        viewCellControl?.startLiveStreaming()
    }

    fun stopStreaming() {
        viewCellControl?.stopStreaming()
    }

    /**
     * If the camera reset throws, the exception propagates before the id is stored or isResolved
     * is set, and finally still clears the progress flag. With no device, the camera step is
     * skipped but the event is still marked resolved.
     */
    @Throws(VortexCamera.ResetTamperingFail::class)
    suspend fun resetTampering() {
        eventResolvedProgressing.value = true
        try {
            device?.let {
                vortexCamera.resetTampering(getApplication(), it)
            }
            messageDetail.eventId?.run {
                // Appends the event id to the stored set, so a later updateViewStatus finds this
                // event resolved.
                preferenceWrapper.putStringSet(getApplication(), "resolved_event_id", preferenceWrapper.getStringSet(getApplication(), "resolved_event_id") + this)
            }
            isResolved.value = true
            showEventResolvedSuccess.value = true
            // Hides the success message again after 1000 ms.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    showEventResolvedSuccess.value = false
                }
            }, 1000)
        } finally {
            eventResolvedProgressing.value = false
        }
    }

    suspend fun sendUserFeedback() {
        // Returns without calling the service or setting the flag when the event id or the
        // device's thingName is missing.
        val eventId = messageDetail.eventId ?: return
        val thingName = device?.thingName ?: return
        vortexAI.userFeedback(eventId, thingName)
        isReportFalseEvent.value = true
    }

    suspend fun updateUserFeedbackStatus() {
        val eventId = messageDetail.eventId ?: return
        val thingName = device?.thingName ?: return
        // Replaces the flag with the service's answer, so unlike sendUserFeedback this can also
        // set it to false.
        val result = vortexAI.userFeedbackStatus(eventId, thingName)
        isReportFalseEvent.value = result
    }

    fun updateViewStatus() {
        // Without a device only canReportOrResolved is cleared, and canReport and canResolved keep
        // their earlier values.
        val device = this.device ?: kotlin.run {
            canReportOrResolved.value = false
            return
        }
        canReport.value = featureToggle.reportFalseAlarm(device, messageDetail.type)
        canResolved.value = featureToggle.resolveFalseAlarm(device, messageDetail.type, messageDetail.time)
        canReportOrResolved.value = featureToggle.reportOrResolveFalseAlarm(device, messageDetail.type, messageDetail.time)
        // The !! reads the value assigned just above.
        if (canReport.value!!) {
            // The lookup runs in viewModelScope, so it may finish after this method returns and is
            // cancelled along with the view model.
            viewModelScope.launch {
                try {
                    updateUserFeedbackStatus()
                } catch (ex: Exception) {
                    // A failed status lookup leaves the current state unchanged
                }
            }
        }
        if (canResolved.value!!) {
            messageDetail.eventId?.let {
                // For example, a stored set {"e1","e2"} with eventId "e2" gives true. A null
                // eventId leaves isResolved unchanged.
                isResolved.value = preferenceWrapper.getStringSet(getApplication(), "resolved_event_id").contains(it)
            }
        }
    }
}
