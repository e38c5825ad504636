/*
 * Reads an access point's attribute: its current selection from selectedType's value, and an
 * exact, case-sensitive match on its type. AccessPointItemUtils offers both as plain functions
 * that delegate to the extensions.
 */
package com.telvelia.vortex.main.message

/** The point's selection in the access-point picker. */
fun AccessPointItem.currentSelectedType(): SelectedType = attribute.selectedType.value

/** Whether the point is of the given kind ("Lock", "Elevator", "Reader", ...). */
fun AccessPointItem.isThisType(type: String): Boolean = attribute.type == type

object AccessPointItemUtils {
    fun selectedType(item: AccessPointItem): SelectedType = item.currentSelectedType()

    fun hasTag(item: AccessPointItem, tag: String): Boolean = item.isThisType(tag)
}
