/*
 * Backs the alarm-settings screen: it loads the organization's alarm settings and lazily fills in
 * each setting's detail (devices, sources and locks) from the setting's own URL. It also pauses,
 * resumes and enables settings through the backend. Every operation shares the observable progress
 * flag and exceptionState with the UI: progress is raised while work runs and cleared in finally.
 * Failures become an ExceptionState instead of propagating.
 */
package com.telvelia.vortex.alarm

import android.content.Context

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import com.telvelia.vortex.compose.ExceptionState
import com.telvelia.vortex.main.message.AccessControlManager
import com.telvelia.vortex.webhook.WebhookManager

import java.util.concurrent.CancellationException

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Suppress("BlockingMethodInNonBlockingContext")
class AlarmSettingViewModel : ViewModel() {
    @Suppress("PrivatePropertyName")
    internal val backend = Backend()
    private val http = OkHttpWrapper()
    val settingList = mutableStateListOf<SettingState>()
    val progress = mutableStateOf(false)
    val exceptionState = mutableStateOf<ExceptionState?>(null)
    private val deviceManager = DeviceManager.shared()
    internal val accessControlManager = AccessControlManager.shared()

    /**
     * Assigned before any detail load starts, so it points at the tapped setting even when loading
     * fails.
     */
    var currentSetting: SettingState? = null
    private val webhookManager = WebhookManager.shared()

    fun navigateDetail(context: Context, setting: SettingState, onLoadComplete: () -> Unit) {
        currentSetting = setting
        // Detail is cached per setting, so a second visit skips the network and calls back at
        // once.
        if (setting.isLoadDetail.value) {
            onLoadComplete()
        } else {
            viewModelScope.launch {
                try {
                    progress.value = true
                    val response = http.sendRestfulApi(setting.getSettingsURL)
                    val type = object : TypeToken<AlarmSettingS3>() {}.type
                    val dto = Gson().fromJson<AlarmSettingS3>(response, type)

                    // Each MAC is matched only against devices whose derivant is "none"; unmatched
                    // MACs are dropped by mapNotNull. If deviceList holds no value, the `!!`
                    // throws, and the catch below reports it.
                    val devices = dto.device.orEmpty().mapNotNull { mac ->
                        deviceManager.deviceList.value!!.find {
                            it.mac == mac && it.derivant == "none"
                        }
                    }

                    val sources = dto.source.orEmpty().mapNotNull { alarmSource ->
                        deviceManager.findDeviceByKey(alarmSource)
                    }

                    // Devices and sources are grouped together, so the detail screen shows one
                    // combined grouping.
                    val allSourceGroups = deviceManager.groupForUI(context, devices + sources)

                    // Entries without an objectId, or whose lock is not found, are skipped.
                    val locks = dto.accessControlSource.orEmpty().mapNotNull { it.objectId }
                        .mapNotNull { accessControlManager.findLockByID(it) }

                    // Clearing first makes a reload replace the previous contents rather than
                    // append to them.
                    setting.groups.clear()
                    setting.lockGroup.locks.clear()
                    setting.groups.addAll(allSourceGroups)
                    setting.lockGroup.locks.addAll(locks)
                    // Device names in group order, then lock names, joined with the default ", "
                    // separator; for example, devices Door and Hall plus lock Main give "Door,
                    // Hall, Main".
                    setting.sourcesDesc.value =
                        setting.groups.flatMap { group -> group.devices }
                            .map { device -> device.name }
                            .plus(locks.map { lock -> lock.lockName })
                            .joinToString { str -> str!! }
                    // Set only after everything is filled in. If any earlier step throws, this
                    // stays false, so the next tap retries the load.
                    setting.isLoadDetail.value = true
                    onLoadComplete()
                } catch (exception: Exception) {
                    exceptionState.value = ExceptionState(exception = exception)
                } finally {
                    progress.value = false
                }
            }
        }
    }

    /**
     * Must be called from a coroutine. The binding fetch and the settings query run in parallel,
     * and settingList is replaced only after both succeed; on failure the old list stays. Settings
     * are sorted by name before being wrapped.
     */
    suspend fun refresh() {
        try {
            // Assigned inside the async block and read only after awaitAll has returned, so it is
            // initialized by then.
            lateinit var settingStateList: List<SettingState>
            coroutineScope {
                awaitAll(
                    async { accessControlManager.fetchAccessControlBinding() },
                    async {
                        settingStateList = backend.queryOrganizationAlarmSetting(OrganizationInfo.organizationId)
                            .sortedBy { it.name }.map { SettingState(it) }
                    }
                )
            }
            settingList.clear()
            settingList.addAll(settingStateList)
        } catch (exception: CancellationException) {
            // Cancellation is ignored and not shown to the user
        } catch (exception: Exception) {
            exceptionState.value = ExceptionState(exception = exception)
        }
    }

    /**
     * The backend returns the resulting pause end, which is stored so the UI reflects the server's
     * value.
     */
    fun pauseAlarmSetting(setting: SettingState, hour: Int, minute: Int) {
        viewModelScope.launch {
            try {
                progress.value = true
                val until = backend.pauseAlarmSetting(setting.id, hour, minute)
                setting.pauseUntil.value = until
            } catch (exception: Exception) {
                exceptionState.value = ExceptionState(
                    exception = exception,
                    title = R.string.Failed_to_apply
                )
            } finally {
                progress.value = false
            }
        }
    }

    /**
     * As with pausing, pauseUntil takes whatever value the backend returns after resuming.
     */
    fun resumeAlarmSetting(setting: SettingState) {
        viewModelScope.launch {
            try {
                progress.value = true
                val until = backend.resumeAlarmSetting(setting.id)
                setting.pauseUntil.value = until
            } catch (exception: Exception) {
                exceptionState.value = ExceptionState(
                    exception = exception,
                    title = R.string.failed_to_delete
                )
            } finally {
                progress.value = false
            }
        }
    }

    /**
     * Updates the switch optimistically before the backend call so the UI responds at once.
     */
    fun switch(setting: SettingState, enable: Boolean) {
        viewModelScope.launch {
            progress.value = true
            // Captured before the change so a failed call can roll the switch back.
            val originalEnable = setting.enable.value
            try {
                setting.enable.value = enable
                setting.id.let { id ->
                    backend.switchOrganizationAlarmSetting(id, enable)
                }
            } catch (exception: Exception) {
                // Restores the pre-tap state so the UI does not show a change the backend
                // rejected.
                setting.enable.value = originalEnable
                exceptionState.value = ExceptionState(exception = exception)
            } finally {
                progress.value = false
            }
        }
    }
}
