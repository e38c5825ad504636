/*
 * Labels an access point item with its source id wrapped in double quotes.
 */
package com.telvelia.vortex.main.message

object AccessPointSourceIdFormatter6: (AccessPointItem) -> CharSequence {
    override fun invoke(item: AccessPointItem): CharSequence {
        return "\"${item.source.sourceId}\""
    }
}
