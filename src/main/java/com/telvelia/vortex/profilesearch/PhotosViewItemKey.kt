package com.telvelia.vortex.profilesearch

// 以 index 取出 item,再經 key 函數轉換為該 item 之 key。
class PhotosViewItemKey(private val key: (Any) -> Any, private val items: List<Any>) :
    (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index is outside items; the key itself comes only from
     * key.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
