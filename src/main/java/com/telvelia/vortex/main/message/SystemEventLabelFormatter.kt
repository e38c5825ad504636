/*
 * Labels a system event item with the string resource of its type, resolved through the context it
 * holds.
 */
package com.telvelia.vortex.main.message

import android.content.Context

class SystemEventLabelFormatter(private val context: Context): (SystemEventItem) -> CharSequence {
    override fun invoke(item: SystemEventItem): CharSequence {
        return context.getString(item.type.nameRes)
    }
}
