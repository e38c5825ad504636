/*
 * Holds a non-null MutableList of GroupItem that holders can change in place.
 */
package com.telvelia.vortex.common.amplifyContent

import com.telvelia.vortex.common.GroupItem

data class ListDeviceGroupsResult(
    val groupList: MutableList<GroupItem>,
)
