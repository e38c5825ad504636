package com.telvelia.vortex.camerainformation

// Default content type: no type for any item
internal object NullItemKey : (Any?) -> Any? {
    /**
     * Every argument gives the same null, so all items share one content type.
     */
    override fun invoke(x: Any?) = null
}
