package com.telvelia.vortex.main.message

object AccessGroupNameFormatter: (AccessGroupItem) -> CharSequence {
    override fun invoke(it: AccessGroupItem): CharSequence {
        // Returns the group name as is, without the quotes the id formatters add.
        return it.group.name
    }
}
