/*
 * An open adapter with empty bodies for all three TabLayout callbacks, so a subclass can leave any
 * of them unimplemented and they simply do nothing.
 */
package com.telvelia.vortex.widget

import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout listener whose three callbacks do nothing, so a caller overrides only those it needs.
 */
open class SimpleOnTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
