/*
 * Keeps the page's inputs as Compose state that the UI reads and writes directly, and reports each
 * createSite outcome once, through createSiteResult. The serial number is read from the user's
 * preferences when the view model is built. createSite stores the next number only after the
 * device group is created.
 */
package com.telvelia.vortex.createsite

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DeviceSiteLocation
import com.telvelia.vortex.common.Event
import com.telvelia.vortex.common.PreferenceWrapper

/**
 * The create-site page: a name (by default "Site <n>", n counting the sites this user created on
 * the phone), an optional location from the map page, and the createDeviceGroup call.
 */
class CreateSiteViewModel(
    application: Application,
    private val deviceManager: DeviceManager,
    private val preferenceWrapper: PreferenceWrapper
) : AndroidViewModel(application) {
    /**
     * A missing or non-numeric stored value counts from 1; a stored "3" gives 3, and a successful
     * createSite then stores "4".
     */
    val siteSerialNumber: State<Int> = mutableIntStateOf(
        preferenceWrapper.getUserString(application, SITE_SERIAL_NUMBER).toIntOrNull() ?: 1
    )
    val siteName: MutableState<String> = mutableStateOf("")
    var deviceSiteLocation: DeviceSiteLocation? by mutableStateOf(null)
    var sourcePage = SourcePage.FromMoveDevicePage

    private val processing = mutableStateOf(false)
    private val _createSiteResult = MutableLiveData<Event<Result<Unit>>>()
    val createSiteResult: LiveData<Event<Result<Unit>>> = _createSiteResult

    fun isProcessing(): State<Boolean> = processing

    suspend fun createSite() {
        processing.value = true
        // runCatching turns any exception into a failed Result, so processing is always reset and
        // an outcome is always posted.
        val result = runCatching {
            deviceManager.createDeviceGroup(siteName.value, deviceSiteLocation)
            preferenceWrapper.putUserString(getApplication(), SITE_SERIAL_NUMBER, "${siteSerialNumber.value + 1}")
        }
        processing.value = false
        // Sets LiveData.value, which has to happen on the main thread.
        _createSiteResult.value = Event(result)
    }

    companion object {
        private const val SITE_SERIAL_NUMBER = "site_serial_number"
    }
}
