/*
 * Orders access group items by their attribute type, comparing naturally, with null placed before
 * any non-null value.
 */
package com.telvelia.vortex.main.message

class AccessGroupTypeComparator<T>: Comparator<AccessGroupItem> {
    override fun compare(a: AccessGroupItem, b: AccessGroupItem): Int {
        return compareValues(a.attribute.type, b.attribute.type)
    }
}
