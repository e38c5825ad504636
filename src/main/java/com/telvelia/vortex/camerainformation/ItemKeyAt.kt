/*
 * Maps a list index to that item's primary key, typed as Any for lazy-list keys; out-of-range
 * indices throw.
 */
package com.telvelia.vortex.camerainformation

import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DevicePrimaryKey

internal class ItemKeyAt(
    private val key: (DeviceItem) -> DevicePrimaryKey,
    private val items: List<DeviceItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
