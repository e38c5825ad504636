/*
 * Labels a device event item with the string resource of its type, resolved through the context it
 * holds.
 */
package com.telvelia.vortex.main.message

import android.content.Context

class DeviceEventLabelFormatter(private val context: Context): (DeviceEventItem) -> CharSequence {
    override fun invoke(item: DeviceEventItem): CharSequence {
        return context.getString(item.type.nameRes)
    }
}
