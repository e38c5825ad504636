/*
 * Holds the feedback form as Compose state, decides when sending is allowed and submits the form
 * as a Zendesk ticket. The UI writes into the MutableState fields, and saveDeviceSelection,
 * selectCategory or a direct checkSendButtonStatus call recompute sendButtonState from them.
 * sendFeedback reads the same fields, shows progress while the ticket is created, saves the names
 * for the next visit and, for the Device category, asks the chosen device to upload its log under
 * the ticket id.
 */
package com.telvelia.vortex.feedback

import android.app.Application
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.MyApplication
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.IoTConfigManager
import com.telvelia.vortex.common.PreferenceWrapper
import com.telvelia.vortex.common.zendesk.Zendesk
import com.telvelia.vortex.compose.button.ButtonState
import kotlinx.coroutines.delay

class FeedbackViewModel(val context: Application, private val preferenceWrapper: PreferenceWrapper) : AndroidViewModel(context) {
    var subject: MutableState<String>
    var firstName: MutableState<String>
    var lastName: MutableState<String>
    var country: MutableState<Country>
    var category: MutableState<Category>
    var device: MutableState<DeviceItem?>
    var description: MutableState<String>
    var sendButtonState: MutableState<ButtonState>
    /**
     * True only between sendFeedback setting Progress and its finally block resetting the button
     * to Normal.
     */
    val progress: State<Boolean> = derivedStateOf { sendButtonState.value == ButtonState.Progress }

    private var zendesk: Zendesk
    private var iotConfigManager: IoTConfigManager

    enum class Category(@StringRes val stringRes: Int) {
        Device(R.string.category_device),
        Others(R.string.category_others)
        ;

        fun getString(): String  = MyApplication.getApplicationContext()!!.getString(stringRes)
    }

    suspend fun sendFeedback(): Boolean {
        // Becomes true once the ticket exists and the user's name has been stored
        var sent = false

        try {
            val trigger = "help:send_feedback"
            Analytics.trackEnd(trigger)
            var zendeskSubject = subject.value
            // Non-production builds prefix only the ticket subject, e.g. "Help" becomes "[Vortex
            // Test] Help"; the form's subject state keeps "Help".
            if (FlavorConfig.site != "production") {
                zendeskSubject = "[Vortex Test] $zendeskSubject"
            }
            sendButtonState.value = ButtonState.Progress
            val ticketId = zendesk.createTicket(zendeskSubject, description.value, category.value, device.value, country.value.code, firstName.value, lastName.value, null)
            // Names are stored only after createTicket returns, so init pre-fills them only after
            // a ticket was created.
            preferenceWrapper.putUserString(context, "first_name", firstName.value)
            preferenceWrapper.putUserString(context, "last_name", lastName.value)
            sent = true

            askDeviceUploadLog(ticketId)
            delay(500)
        } catch (e: Exception) {
            // Failures after the ticket was created still count as sent
        } finally {
            // Runs after success and after any caught exception alike, so progress always ends
            // false.
            sendButtonState.value = ButtonState.Normal

        }

        // False means something before sent = true threw; true holds even when the log upload
        // failed.
        return sent
    }

    private suspend fun askDeviceUploadLog(ticketId: Long) {
        // Only the Device category requests a log; Others tickets get none.
        if (category.value != Category.Device)
            return

        try {
            // Any exception here, including one from a null device, is swallowed so the ticket
            // still counts as sent.
            iotConfigManager.uploadLog(device.value!!, ticketId)
        } catch (e: Exception) {
            // Log upload is best effort
        }
    }

    /**
     * Disables at the first empty required field: subject, names, a device for Device, then
     * description. Country is not checked, and "  " counts as filled; e.g. Others with no device
     * and all text set gives Normal.
     */
    fun checkSendButtonStatus() {
        if (subject.value == "") {
            sendButtonState.value = ButtonState.Disable
            return
        }
        if (firstName.value == "") {
            sendButtonState.value = ButtonState.Disable
            return
        }
        if (lastName.value == "") {
            sendButtonState.value = ButtonState.Disable
            return
        }
        if (category.value == Category.Device && device.value == null) {
            sendButtonState.value = ButtonState.Disable
            return
        }
        if (description.value == "") {
            sendButtonState.value = ButtonState.Disable
            return
        }
        sendButtonState.value = ButtonState.Normal
    }

    fun saveDeviceSelection(device: DeviceItem) {
        this.device.value = device
        checkSendButtonStatus()
    }

    fun selectCategory(category: Category) {
        this.category.value = category
        checkSendButtonStatus()
    }

    /**
     * Both setters replace the instances built in init; sendFeedback uses whichever is set when it
     * runs.
     */
    fun setIoTConfigManager(mockIoTConfigManager: IoTConfigManager) {
        iotConfigManager = mockIoTConfigManager
    }

    fun setZendesk(zendesk: Zendesk) {
        this.zendesk = zendesk
    }

    init {
        subject = mutableStateOf("")
        firstName = mutableStateOf("")
        lastName = mutableStateOf("")
        country = mutableStateOf(Country.US)
        category = mutableStateOf(Category.Device)
        device = mutableStateOf(null)
        description = mutableStateOf("")
        // Starts disabled, and init never calls checkSendButtonStatus, so restored names alone do
        // not enable sending.
        sendButtonState = mutableStateOf(ButtonState.Disable)

        zendesk = Zendesk()
        iotConfigManager = IoTConfigManager()

        // Restores the names saved by the last successful sendFeedback.
        firstName.value = preferenceWrapper.getUserString(context, "first_name")
        lastName.value = preferenceWrapper.getUserString(context, "last_name")
    }


}
