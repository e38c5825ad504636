/*
 * Mirrors snooze rules from a backend into a Compose-observable list. Create, delete and update
 * call the backend first and then apply the same change locally, while fetch replaces the whole
 * list. After every change except update, updated is set to the current time so observers can
 * react. One shared instance lives in the companion and must be set with newInstance or
 * replaceInstance before shared() is called; sign-out and restart empty the list.
 */
package com.telvelia.vortex.common

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.common.amplifyContent.Backend

open class SnoozeRuleManager : BaseManager {

    // User assigned snooze rules and snooze records
    var snoozeRuleList: SnapshotStateList<SnoozeRuleItem> = mutableStateListOf()

    // fire off when updated by CRUD
    var updated = MutableLiveData(System.currentTimeMillis())

    // a decoupled backend
    var backend: Backend = Backend()

    private fun clear() {
        snoozeRuleList.clear()
        updated.value = System.currentTimeMillis()
    }

    // create
    open suspend fun createAndAssignId(
        userID: String,
        item: SnoozeRuleItem
    ) {

        // If this backend call throws, the item gets no id and is not added to the list.
        val id = backend.createSnoozeRule(
            auth_user_name = userID,
            securityCamera = item.source,
            messageType = item.messageTypeID,
            event_type = item.eventType,
            displayName = item.ruleName,
            snoozeFor = item.snoozeFor,
            snoozeUntil = item.snoozeUntil,
            editorEmail = item.editorEmail
        )

        item.id = id

        snoozeRuleList.add(item)

        updated.value = System.currentTimeMillis()
    }

    // delete
    open suspend fun delete(
        userID: String,
        item: SnoozeRuleItem
    ) {

        backend.deleteSnoozeRule(
            id = item.id,
            auth_user_name = userID,
            snoozeFor = item.snoozeFor
        )

        // Entries are matched on both id and snoozeFor, so other entries with the same id but a
        // different snoozeFor stay in the list.
        snoozeRuleList.removeIf { it.id == item.id && it.snoozeFor == item.snoozeFor }

        updated.value = System.currentTimeMillis()
    }

    // read
    open suspend fun fetchSnoozeRules(userTypedEmail: String) {

        // Failures are only logged, so the previous list and timestamp stay as they were.
        try {

            val _items = backend.fetchSnoozeRules(userTypedEmail)

            snoozeRuleList.clear()
            snoozeRuleList.addAll(_items)

            updated.value = System.currentTimeMillis()

        } catch (e: Exception) {
            Log.e("SnoozeRuleManager", "fetchSnoozeRules failed: $e")
        }
    }

    // update
    open suspend fun update(
        userID: String,
        item: SnoozeRuleItem
    ) {

        backend.updateSnoozeRule(
            id = item.id,
            auth_user_name = userID,
            snoozeFor = item.snoozeFor,
            snoozeUntil = item.snoozeUntil,
            editorEmail = item.editorEmail
        )

        // LocalCache updated [sync]
        val index = snoozeRuleList.indexOfFirst { it.id == item.id && it.snoozeFor == item.snoozeFor }
        // A matching entry must already be in the list; otherwise indexOfFirst yields -1 and this
        // assignment throws.
        snoozeRuleList[index] = item
    }

    companion object {

        private var _shared: SnoozeRuleManager? = null

        fun newInstance(): SnoozeRuleManager {
            _shared = SnoozeRuleManager()
            return _shared!!
        }

        fun replaceInstance(mock: SnoozeRuleManager) {
            _shared = mock
        }

        fun resetInstance() {
            _shared = null
        }

        /**
         * Throws NullPointerException until newInstance or replaceInstance has run, and again
         * after resetInstance.
         */
        fun shared(): SnoozeRuleManager {
            return _shared!!
        }
    }

    // query
    open fun find(device: DevicePrimaryKey2?, messageTypeID: String): List<SnoozeRuleItem> {

        // The device is compared by equality, so a null device only matches rules whose source is
        // also null.
        return snoozeRuleList.filter { it.source == device && it.messageTypeID == messageTypeID }
    }

    override fun onSignIn(userID: String) {

    }

    override fun onSignOut() {
        clear()
    }

    override fun onRestart() {
        clear()
    }
}
