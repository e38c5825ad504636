/*
 * Labels an access point item with its source's name, unchanged.
 */
package com.telvelia.vortex.main.message

object AccessPointNameFormatter: (AccessPointItem) -> CharSequence {
    override fun invoke(item: AccessPointItem): CharSequence {
        return item.source.name
    }
}
