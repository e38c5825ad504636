/*
 * Flow collector that writes each emitted page index into a shared int state, replacing the
 * previous value.
 */
package com.telvelia.vortex.deepsearch

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentIndexCollector(
    private val currentIndex: MutableIntState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        currentIndex.intValue = value
    }
}
