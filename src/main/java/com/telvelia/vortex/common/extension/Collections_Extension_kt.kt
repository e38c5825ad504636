package com.telvelia.vortex.common.extension

/**
 * Returns the index of the first element matching the given [predicate], or `null` if the collection does
 * not contain such element
 */
inline fun <T> Iterable<T>.indexOrNull(predicate: (T) -> Boolean): Int? {
    // Non-local return works because this is inline; scanning stops at the first match.
    forEachIndexed { index, element -> if (predicate(element)) return index }
    return null
}
