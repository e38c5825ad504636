/*
 * Reusable callback for parameters that need a () -> Unit but should do nothing.
 */
package com.telvelia.vortex.profilesearch

// 不做任何事之空 callback。
internal object PhotosViewNoOp : () -> Unit {
    override fun invoke() {}
}
