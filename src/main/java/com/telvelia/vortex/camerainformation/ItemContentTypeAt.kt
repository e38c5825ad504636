/*
 * Maps a list index to the content type of the item there; an out-of-range index throws.
 */
package com.telvelia.vortex.camerainformation

import com.telvelia.vortex.common.DeviceItem

internal class ItemContentTypeAt(
    private val contentType: (DeviceItem) -> Any?,
    private val items: List<DeviceItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
