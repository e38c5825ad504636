/*
 * Function object that forwards each invocation to the wrapped back-click callback.
 */
package com.telvelia.vortex.main.search

class SearchDeviceListPageBackClick(private val onBackClick: () -> Unit): () -> Unit{
    override fun invoke() {
        onBackClick.invoke()
    }
}
