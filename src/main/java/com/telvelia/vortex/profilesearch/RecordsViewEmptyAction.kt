/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package com.telvelia.vortex.profilesearch

object RecordsViewEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
