/*
 * Holds the user's snooze-until setting and sends changes to the backend. Both write methods
 * launch on the main dispatcher and raise processing for the duration of the call. On success they
 * update OrganizationInfo.snoozeUntil and the snoozeUntil LiveData together, then post a one-shot
 * status Event. Any exception posts a failure status instead and leaves both values as they were.
 */
package com.telvelia.vortex.settings

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.telvelia.vortex.common.Event
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.toInstant
import com.telvelia.vortex.common.toString
import com.telvelia.vortex.common.toUTCString
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SnoozeNotificationViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val mainDispatcher = Dispatchers.Main

    val snoozeUntil = MutableLiveData(OrganizationInfo.snoozeUntil)
    var status : MutableLiveData<Event<SnoozeNotificationStatus>> = MutableLiveData()
    val processing : MutableState<Boolean> = mutableStateOf(false)
    var backend: Backend = Backend()

    /**
     * Clears the snooze on the backend and stores an empty string locally; success is reported as
     * ApplySuccess and failure as DeleteFailed.
     */
    fun deleteSnoozeUntil(){
        CoroutineScope(mainDispatcher).launch {
            try {
                processing.value = true
                val oid = OrganizationInfo.organizationId
                backend.removeMySnoozeUntil(oid)
                OrganizationInfo.snoozeUntil = ""
                snoozeUntil.value = ""
                status.value = Event(SnoozeNotificationStatus.ApplySuccess)
            } catch (ex: Exception) {
                status.value = Event(SnoozeNotificationStatus.DeleteFailed)
            } finally {
                processing.value = false
            }
        }
    }

    fun setSnoozeUntil(instant: Instant){
        CoroutineScope(mainDispatcher).launch {
            try {
                // toSnoozeUntilText parses the stored value with the pattern
                // yyyy-MM-dd'T'HH:mm:ss'Z' in UTC, so the string stored here has to keep that
                // form.
                val datetime = instant.toUTCString()
                processing.value = true
                val oid = OrganizationInfo.organizationId
                backend.setMySnoozeUntil(oid, datetime)
                OrganizationInfo.snoozeUntil = datetime
                snoozeUntil.value = datetime
                status.value = Event(SnoozeNotificationStatus.ApplySuccess)
            } catch (ex: Exception) {
                status.value = Event(SnoozeNotificationStatus.ApplyFailed)
            }
            finally {
                processing.value = false
            }
        }
    }

    /**
     * Reads snoozeUntil with a non-null assertion, parses it as a UTC time and formats it for
     * display with the yyyy/MM/dd HH:mm:ss pattern.
     */
    fun toSnoozeUntilText() :String {
        return snoozeUntil.value!!.toInstant("yyyy-MM-dd'T'HH:mm:ss'Z'", ZoneId.of("UTC")).toString("yyyy/MM/dd HH:mm:ss")
    }
}
