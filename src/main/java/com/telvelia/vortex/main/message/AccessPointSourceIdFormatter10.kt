/*
 * Labels an access point item with its source id in double quotes, so 42 becomes "42".
 */
package com.telvelia.vortex.main.message

object AccessPointSourceIdFormatter10: (AccessPointItem) -> CharSequence {
    override fun invoke(item: AccessPointItem): CharSequence {
        return "\"${item.source.sourceId}\""
    }
}
