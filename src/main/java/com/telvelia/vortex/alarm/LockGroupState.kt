/*
 * Holds Compose snapshot state for one group of access-control locks: an observable list of locks
 * and an expand flag that starts true, so a new group opens expanded.
 */
package com.telvelia.vortex.alarm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.amplifyframework.datastore.generated.model.AccessControlLock

class LockGroupState (
    val locks: SnapshotStateList<AccessControlLock> = mutableStateListOf(),
    val isExpand: MutableState<Boolean> = mutableStateOf(true)
)
