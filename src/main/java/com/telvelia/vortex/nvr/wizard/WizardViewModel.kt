/*
 * Backs a device setup wizard by connecting deviceMQTT to the device on creation and releasing it
 * when the view model is cleared. The password and confirm inputs feed derived rule checks that
 * decide whether the submit action is enabled. setNVRPassword sends the password through
 * nvrWizard. setVolume then starts volume setup and waits for one status message, exposing the
 * result through volumeIssue.
 */
package com.telvelia.vortex.nvr.wizard

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.compose.ExceptionState
import com.telvelia.vortex.device.DeviceMQTT
import com.telvelia.vortex.device.PasswordAlreadySet
import com.telvelia.vortex.device.PasswordNotSet
import com.telvelia.vortex.device.SetVolumeProgressing
import com.telvelia.vortex.device.StatusSubRes
import com.telvelia.vortex.device.VolumeIssue
import com.telvelia.vortex.device.WizardAlreadyFinished
import com.telvelia.vortex.device.WizardResponse
import com.telvelia.vortex.device.WizardStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

class WizardViewModel(device: DeviceItem) : ViewModel() {
    val device = device
    var volumeIssue = mutableStateOf<VolumeIssue?>(null)

    val isFocused = mutableStateOf(false)
    val password = mutableStateOf("")
    val confirm = mutableStateOf("")
    val isPwdEmpty: State<Boolean> = derivedStateOf {
        password.value.length == 0
    }
    val rule1: State<Boolean> = derivedStateOf {
        // The length range is inclusive and any space fails the rule, so "abc12345" passes and
        // "abc 1234" fails.
        password.value.length in 8..64 && !password.value.contains(" ")
    }
    /**
     * This is true if at least one ASCII letter appears anywhere in the password.
     */
    val rule2: State<Boolean> = derivedStateOf {
        """[a-zA-Z]+""".toRegex().containsMatchIn(password.value)
    }
    val rule3: State<Boolean> = derivedStateOf {
        """[0-9]+""".toRegex().containsMatchIn(password.value)
    }
    /**
     * All three rules must hold, so "abcdefgh" stays disabled because it has no digit.
     */
    val actionEnable: State<Boolean> = derivedStateOf {
        rule1.value && rule2.value && rule3.value
    }

    val notMatchWarning = mutableStateOf(false)

    var isLoading = mutableStateOf(false)
    val exceptionState = mutableStateOf<ExceptionState?>(null)
    private var deviceMQTT = DeviceMQTT("SystemSetup");

    init {
        deviceMQTT.connect(device);
    }

    suspend fun getStatus(scope: CoroutineScope): WizardStatus {
        // Waits for the connection before querying, and throws if the reply carries no status.
        deviceMQTT.waitConnect();
        val res = deviceMQTT.nvrWizard.getStatus();
        return res.status ?: throw Exception("unknown status");
    }

    fun markComplete() { device.wizardFinished = true }

    public override fun onCleared() {
        deviceMQTT.onRelease();
        super.onCleared()
    }

    @Throws(PasswordAlreadySet::class, WizardAlreadyFinished::class)
    suspend fun setNVRPassword(scope: CoroutineScope): WizardResponse? {
        // A mismatch sets the warning and returns without contacting the device, and nothing here
        // clears the warning.
        if (password.value != confirm.value) {
            notMatchWarning.value = true;
            return null;
        }

        isLoading.value = true;
        try {
            return deviceMQTT.nvrWizard.setPassword(password.value);
        }
        finally {
            isLoading.value = false;
        }
    }

    @Throws(PasswordNotSet::class, WizardAlreadyFinished::class)
    suspend fun setVolume(scope: CoroutineScope): VolumeIssue? {
        val nvrWizard = deviceMQTT.nvrWizard;

        // The subscription is opened before setVolume is called, so the channel already exists
        // when a status is published.
        val channel = nvrWizard.subscribeStatus();
        try {
            deviceMQTT.nvrWizard.setVolume();
        }
        catch (progressing: SetVolumeProgressing) {
            // do nothing
        }

        // wait for the next status message, or give up after ten minutes
        val res = select<StatusSubRes?> {
            channel.onReceive { it;}
            onTimeout(600000) { null }
        } ?: throw Exception("timeout");

        // The status is kept in volumeIssue for the UI and also returned.
        volumeIssue.value = res.status;
        return res.status;
    }
}
