/*
 * Toggles a shared Compose Boolean state on each call.
 */
package com.telvelia.vortex.multichannelv2.ui

import androidx.compose.runtime.MutableState

class DeviceMenuExpandToggle1(
    private val expandedDelegate: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        // Two calls restore the starting value.
        expandedDelegate.value = !expandedDelegate.value
    }
}
