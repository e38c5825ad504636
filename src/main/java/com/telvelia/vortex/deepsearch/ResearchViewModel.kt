/*
 * Holds the Compose state for a deep-search results screen: the target result, the active filter
 * and tag, all results, and a tag-filtered copy. research asks the shared manager for results
 * using the current filter, then rebuilds both lists, while onChangeFilter and onSelectTag keep
 * the tag inside the filter in sync. A filter must be set before research or onSelectTag runs, and
 * onChangeFilter also needs a stored target.
 */
package com.telvelia.vortex.deepsearch

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.telvelia.vortex.compose.ExceptionState
import com.telvelia.vortex.deepsearch.model.DeepSearchFilter
import com.telvelia.vortex.deepsearch.model.DeepSearchResult
import com.telvelia.vortex.deepsearch.model.FilterTag
import kotlin.coroutines.cancellation.CancellationException

class ResearchViewModel : ViewModel() {

    private val deepSearchManager = DeepSearchManager.shared()

    var isRefreshing: MutableState<Boolean> = mutableStateOf(false)
    val filter = mutableStateOf<DeepSearchFilter?>(null)
    val tag = mutableStateOf(FilterTag.All)
    val target = mutableStateOf<DeepSearchResult?>(null)
    val results = mutableStateListOf<DeepSearchResult>()
    val filteredResults = mutableStateListOf<DeepSearchResult>()
    var detailIndex: MutableIntState = mutableIntStateOf(0)
    val exceptionState = mutableStateOf<ExceptionState?>(null)

    suspend fun onChangeFilter(filter: DeepSearchFilter) {
        // The current tag is copied into the incoming filter so a new filter keeps the selected
        // tag.
        filter.setTag(tag.value)
        this.filter.value = filter
        research(target.value!!)
    }

    fun onSelectTag(tag: FilterTag) {
        // Picking the current tag again returns early and leaves the filter and lists untouched.
        if (tag == this.tag.value) {
            return
        }
        this.tag.value = tag
        filter.value!!.setTag(tag)

        // Only the stored results are filtered, with no manager call; with three results where one
        // has a faceThumbnail, Face shows just that one.
        val list = when (tag) {
            FilterTag.Face -> results.filter { it.faceThumbnail != null }
            FilterTag.LicensePlate -> results.filter { it.licenseThumbnail != null }
            else -> results.toList()
        }

        filteredResults.clear()
        filteredResults.addAll(list)
    }

    suspend fun research(target: DeepSearchResult) {
        try {
            isRefreshing.value = true

            val deepSearch = deepSearchManager.research(target, filter.value!!)
            // The target is stored only after the manager returns, so a failed call keeps the
            // previous target.
            this.target.value = target

            results.clear()
            results.addAll(deepSearch)

            val filtered = when (tag.value) {
                FilterTag.Face -> deepSearch.filter { it.faceThumbnail != null }
                FilterTag.LicensePlate -> deepSearch.filter { it.licenseThumbnail != null }
                else -> deepSearch
            }

            filteredResults.clear()
            filteredResults.addAll(filtered)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being shown as an error.
            throw e
        } catch (e: Exception) {
            exceptionState.value = ExceptionState(e)
        } finally {
            // The refreshing flag is cleared on success, failure and cancellation alike.
            isRefreshing.value = false
        }
    }
}
