/*
 * Drives a Compose search screen. firstSearch builds a default filter for human detections on
 * every camera channel over the last hour, and later tag or filter changes update that filter and
 * search again. Each search first loads up to 60 results into the observable results list. If that
 * page is full, a background job replaces the list with up to 1200 results. firstSearch must run
 * before the other methods, because they dereference filter.
 */
package com.telvelia.vortex.deepsearch

import android.app.Application

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel

import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.minusHours
import com.telvelia.vortex.compose.ExceptionState
import com.telvelia.vortex.deepsearch.model.DeepSearchFilter
import com.telvelia.vortex.deepsearch.model.DeepSearchResult
import com.telvelia.vortex.deepsearch.model.FilterTag
import com.telvelia.vortex.deepsearch.schema.ObjectType

import java.time.Instant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
open class DeepSearchViewModel(application: Application) : AndroidViewModel(application) {
    private val deepSearchManager = DeepSearchManager.shared()
    private val deviceManager = DeviceManager.shared()
    var deepSearchSwipeRefreshing = mutableStateOf(false)

    val filter = mutableStateOf<DeepSearchFilter?>(null)
    val tag = mutableStateOf(FilterTag.All)
    val results = mutableStateListOf<DeepSearchResult>()
    val exceptionState = mutableStateOf<ExceptionState?>(null)
    private var backgroundSearchJob: Job? = null

    /**
     * Runs search with isInternal set, so a failure here is thrown to the caller instead of being
     * stored in exceptionState.
     */
    suspend fun firstSearch() {
        val now = Instant.now()
        filter.value = DeepSearchFilter(
            start = now.minusHours(1),
            end = now,
            devices = deviceManager.findCameraAndChannels().map { it.key2 },
            objectType = ObjectType.Human
        )
        search(isInternal = true)
    }

    suspend fun onSelectTag(tag:FilterTag){
        try {
            if(tag == this.tag.value){
                return
            }
            this.tag.value = tag
            // Copies the new tag onto the filter before searching again. If no filter exists yet,
            // the NullPointerException ends up in exceptionState.
            filter.value!!.setTag(tag)
            search()
        } catch (ex: Exception) {
            exceptionState.value = ExceptionState(ex)
        }
    }

    suspend fun onChangeFilter(value: DeepSearchFilter) {
        try {
            // Changing the object type resets the tag to All. Otherwise the current tag is carried
            // over onto the new filter.
            if(filter.value!!.objectType != value.objectType){
                tag.value = FilterTag.All
            }
            value.setTag(tag.value)

            filter.value = value
            search()
        } catch (ex: Exception) {
            exceptionState.value = ExceptionState(ex)
        }
    }

    suspend fun search(isInternal: Boolean = false) {
        try {
            // Cancels the background fetch from an earlier search, so its larger result set cannot
            // overwrite this search's results.
            backgroundSearchJob?.cancel()
            backgroundSearchJob = null
            deepSearchSwipeRefreshing.value = true

            val result = deepSearchManager.search(
                filter = filter.value!!
                , limit = 60
            )
            results.clear()
            results.addAll(result)
            if(result.size >= 60){
                // The first page was full: fetch a larger result set in the background
                backgroundSearchJob = CoroutineScope(Dispatchers.Main).launch{
                    try {
                        val result = deepSearchManager.search(
                            filter = filter.value!!
                            , limit = 60 * 20
                        )
                        // A newer search cancels this job, so results from the older query are
                        // dropped here. For example, a full first page of 60 triggers this query
                        // for up to 1200.
                        if (!isActive) return@launch
                        results.clear()
                        results.addAll(result)
                    }
                    catch (_:Exception){}
                }
            }
        } catch (ex: Exception) {
            // Only firstSearch passes isInternal. Failures of user-triggered searches go to
            // exceptionState instead.
            if(isInternal){
                throw ex
            }
            exceptionState.value = ExceptionState(ex)
        } finally {
            // Clears once the first page is loaded, so the refresh indicator does not wait for the
            // background job.
            deepSearchSwipeRefreshing.value = false
        }
    }
}
