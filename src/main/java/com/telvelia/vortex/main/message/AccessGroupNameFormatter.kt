/*
 * Labels an access group item with its group's name, unchanged.
 */
package com.telvelia.vortex.main.message

object AccessGroupNameFormatter: (AccessGroupItem) -> CharSequence {
    override fun invoke(item: AccessGroupItem): CharSequence {
        return item.group.name
    }
}
