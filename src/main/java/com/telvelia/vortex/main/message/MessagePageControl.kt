/*
 * Backs one message tab, loading that tab's messages page by page from the backend into observable
 * lists for the screen. A filter is set first (initFilter or searchMessage), and every load goes
 * through fetchMessageList, which picks the query by tab and keeps only the message types the tab
 * knows. Fetching the first page replaces messageList, and fetching later pages appends to it.
 * nextToken carries paging state between calls, and isSwipeRefreshing and continuouslyFetching
 * report that a load is running.
 */
package com.telvelia.vortex.main.message

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.SnoozeRuleManager
import com.telvelia.vortex.common.amplifyContent.Backend
import kotlinx.coroutines.launch

open class MessagePageControl(
    application: Application,
    val tab: MessageTab
) : AndroidViewModel(application) {

    /**
     * While this is null, fetchMessages, continuouslyFetchMessageList and swipeRefresh change no
     * list and fetch nothing.
     */
    var filter: MessageFilter? = null

    private val deviceManager = DeviceManager.shared()
    private val accessControlManager = AccessControlManager.shared()
    private val snoozeRuleManager = SnoozeRuleManager.shared()

    val isSwipeRefreshing = MutableLiveData(false)
    var messageList = MutableLiveData(mutableListOf<MessageContent>())
    var continuouslyFetching = MutableLiveData(false)
    /**
     * "" asks for the first page; each fetch that succeeds overwrites it with the next page's token,
     * or "" when none is returned.
     */
    var nextToken: String = ""
    var isLearnMoreVisible = MutableLiveData(false)
    var backend = Backend()

    /**
     * Returns the messages of one page, sorted newest first within that page only, plus the token
     * for the page after it. It returns null on any exception, so callers update nothing.
     */
    private suspend fun fetchMessageList(filter: MessageFilter, nextToken: String): FetchMessageListResult? {
        val resultMessages = mutableListOf<MessageContent>()
        var token = ""

        try {
            when (tab) {
                MessageTab.Access -> {
                    accessControlManager.fetchAccessControlBinding()
                    // For the Access tab, the provider read after the binding fetch decides which
                    // type list filters the items. For example, under "KISI" only event types
                    // listed in allAccessTypeKISI survive.
                    val queryOutput = backend.accessControlMessages(filter, nextToken)
                    // Unknown providers yield an empty list and no next token
                    when (accessControlManager.provider) {
                        "PDK" -> {
                            resultMessages.addAll(
                                queryOutput.items.filter { message ->
                                    MessageType.allAccessTypePDK.any { each -> each.key == message.eventType.name }
                                }.map {
                                    MessageContent(getApplication(), it)
                                }.sortedByDescending {
                                    it.time
                                }
                            )
                            token = queryOutput.nextToken ?: ""
                        }
                        "KISI" -> {
                            resultMessages.addAll(
                                queryOutput.items.filter { message ->
                                    MessageType.allAccessTypeKISI.any { each -> each.key == message.eventType.name }
                                }.map {
                                    MessageContent(getApplication(), it)
                                }.sortedByDescending {
                                    it.time
                                }
                            )
                            token = queryOutput.nextToken ?: ""
                        }
                    }
                }
                else -> {
                    // Snooze rules are fetched for the same organization before its messages are
                    // queried.
                    snoozeRuleManager.fetchSnoozeRules(OrganizationInfo.organizationId)
                    val queryOutput = backend.fetchMessageList(OrganizationInfo.organizationId, filter, nextToken)
                    resultMessages.addAll(
                        queryOutput.items.filter { message ->
                            MessageType.entries.any { each -> each.key == message.type }
                        }.map {
                            MessageContent(getApplication(), it)
                        }.sortedByDescending {
                            it.time
                        }
                    )
                    token = queryOutput.nextToken ?: ""
                }

            }
        } catch (e: Exception) {
            // A failure gives no result, so the caller keeps its list and token
            return null
        }

        return FetchMessageListResult(resultMessages, token)
    }

    /**
     * Loads the first page and replaces the list. It does not set isSwipeRefreshing.
     */
    open suspend fun fetchMessages() {
        if (filter == null)
            return

        fetchMessageList(filter!!, "")?.let { result ->
            messageList.value = result.messages.toMutableList()
            nextToken = result.nextToken
        }
    }

    open fun continuouslyFetchMessageList() {
        // The flag is set before the coroutine starts, so a second call made while a page is still
        // loading returns at once instead of requesting the same token twice.
        if(continuouslyFetching.value!!)
            return

        continuouslyFetching.value = true
        viewModelScope.launch {
            if (filter == null) {
                continuouslyFetching.value = false
                return@launch
            }
            fetchMessageList(filter!!, nextToken)?.let { result ->
                messageList.value!!.addAll(result.messages)
                // Appending in place does not notify observers, so the same list is assigned again
                // to publish the change.
                messageList.value = messageList.value
                nextToken = result.nextToken
            }
            // This runs after both success and failure, so the next scroll can try the page again.
            continuouslyFetching.value = false
        }
    }

    open fun initFilter() {
        // Device and System tabs widen their filter when any NVR is found. On the Access tab, a
        // provider other than "KISI" or "PDK" gives a filter with an empty type list.
        filter = when (tab) {
            MessageTab.Device -> {
                if (deviceManager.findNVRs().isNotEmpty()) {
                    MessageFilter(MessageType.allDeviceTypeWithNVR)
                } else {
                    MessageFilter(MessageType.allDeviceType)
                }
            }
            MessageTab.System -> {
                if (deviceManager.findNVRs().isNotEmpty()) {
                    MessageFilter(MessageType.allSystemTypeWithNVR)
                } else {
                    MessageFilter(MessageType.allSystemType)
                }
            }
            MessageTab.Access -> {
                when (accessControlManager.provider) {
                    "KISI" -> MessageFilter(MessageType.allAccessTypeKPickerKISI)
                    "PDK" -> MessageFilter(MessageType.allAccessTypePickerPDK)
                    else -> MessageFilter(arrayListOf())
                }
            }
        }
    }

    /**
     * A new search discards paging and reloads from the first page.
     */
    open fun searchMessage(filter: MessageFilter) {
        this.filter = filter
        swipeRefresh()
    }

    /**
     * The default "" loads the first page. A non-empty token loads that page but still replaces
     * the whole list.
     */
    open fun swipeRefresh(nextToken: String = "") {
        isSwipeRefreshing.value = true
        viewModelScope.launch {
            if (filter == null) {
                isSwipeRefreshing.value = false
                return@launch
            }
            // This runs for every tab, and for the Access tab fetchMessageList fetches the binding
            // again.
            accessControlManager.fetchAccessControlBinding()
            fetchMessageList(filter!!, nextToken)?.let { result ->
                messageList.value = result.messages.toMutableList()
                // The qualifier is needed because the parameter shadows the property.
                this@MessagePageControl.nextToken = result.nextToken
            }
            isSwipeRefreshing.value = false
        }
    }
}
