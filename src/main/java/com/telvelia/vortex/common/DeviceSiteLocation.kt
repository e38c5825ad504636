/*
 * Carries a site's nullable coordinates and address, a place id and a map zoom level as a
 * Parcelable value.
 */
package com.telvelia.vortex.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceSiteLocation(
        var latitude: Double?,
        var longitude: Double?,
        var address: String?,
        var placeId: String = "",
        var zoom: Float = 4f,
) : Parcelable
