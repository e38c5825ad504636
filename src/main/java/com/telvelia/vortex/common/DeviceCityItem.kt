/*
 * Wraps a DeviceCity and computes its display string resource id and time zone text once, at
 * construction; being body fields, these stay out of equals and hashCode.
 */
package com.telvelia.vortex.common

import com.amplifyframework.datastore.generated.model.DeviceCity
import com.telvelia.vortex.common.extension.stringResourceId
import com.telvelia.vortex.common.extension.timeZoneDescription

data class DeviceCityItem(val deviceCity: DeviceCity) {

    var stringResourceId: Int = deviceCity.stringResourceId()
    var timeZoneDescription: String = deviceCity.timeZoneDescription()

}
