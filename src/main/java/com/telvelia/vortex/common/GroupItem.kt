/*
 * Parcelable group record; with all defaults, GroupItem() has an empty name and id and is
 * non-editable.
 */
package com.telvelia.vortex.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupItem(
    val name : String = "" ,
    val groupId : String = "",
    val isEditable: Boolean = false
) : Parcelable
