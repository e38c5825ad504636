package com.telvelia.vortex.common

import android.os.Parcelable
import com.telvelia.vortex.DevicePrimaryKey2
import kotlinx.parcelize.Parcelize

/**
 * The secondary constructor throws when thingName is shorter than 12 characters.
 */
@Parcelize
data class DevicePrimaryKey(val mac: String, val derivant: String) : Parcelable {

    // The MAC address is the first 12 characters of the thing name
    constructor(key2: DevicePrimaryKey2) : this(key2.thingName.substring(0, DevicePrimaryKey2.MAC_LENGTH), key2.derivant)
}
