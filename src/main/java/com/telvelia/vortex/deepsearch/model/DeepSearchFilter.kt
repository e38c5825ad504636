/*
 * Carries deep-search criteria (time range, devices, object type and attributes) as a Parcelable
 * data class. Only the tag can change after construction, and changing it rewrites includeData on
 * the attributes object.
 */
package com.telvelia.vortex.deepsearch.model

import android.os.Parcelable
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.deepsearch.schema.Attributes
import com.telvelia.vortex.deepsearch.schema.Data
import com.telvelia.vortex.deepsearch.schema.ObjectType
import java.time.Instant
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeepSearchFilter(
    val start: Instant,
    val end: Instant,
    val devices: List<DevicePrimaryKey2>,
    val objectType: ObjectType,
    val attributes: Attributes = Attributes(),
    val licensePlate: String? = null,
    val isResearch: Boolean = false,
    private var tag: FilterTag = FilterTag.All
) : Parcelable {

    fun getTag(): FilterTag = tag

    // Changing the tag also restricts the attributes to the matching data kind.
    fun setTag(tag: FilterTag) {
        this.tag = tag
        // Mutates attributes in place, so a copy() of this filter, which shares the same
        // Attributes instance, also sees the change.
        attributes.includeData = when(tag) {
            FilterTag.All -> null
            FilterTag.Face -> listOf(Data.Face)
            FilterTag.LicensePlate -> listOf(Data.CleanLicensePlate)
        }
    }

}
