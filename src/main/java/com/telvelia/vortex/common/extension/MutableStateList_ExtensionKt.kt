/*
 * Replaces a Compose snapshot list's contents with the given items, or clears it for null.
 */
@file:JvmName("MutableStateList_ExtensionKt")

package com.telvelia.vortex.common.extension

import androidx.compose.runtime.snapshots.SnapshotStateList

fun <T> SnapshotStateList<T>.submit(items: List<T>?) {
    // The comparison is structural, so equal elements in the same order cause no change.
    if (items != this) {
        if (items == null) {
            this.clear()
        }
        else {
            if (this.isEmpty()) {
                this.addAll(items)
            }
            else {
                this.clear()
                this.addAll(items)
            }
        }
    }
}
