/*
 * Tab click handler tied to one tab position. Invoking it writes that position into the shared
 * Compose state.
 */
package com.telvelia.vortex.profilesearch

import androidx.compose.runtime.MutableState

class ProfileSearchTabClick(
    private val tabIndex: MutableState<Int>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        tabIndex.value = index
    }
}
