/*
 * Labels an access event item with the string resource of its type, resolved through the context
 * it holds.
 */
package com.telvelia.vortex.main.message

import android.content.Context

class AccessEventLabelFormatter(private val context: Context): (AccessEventItem) -> CharSequence {
    override fun invoke(item: AccessEventItem): CharSequence {
        return context.getString(item.type.nameRes)
    }
}
