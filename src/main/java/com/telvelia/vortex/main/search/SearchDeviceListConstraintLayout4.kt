package com.telvelia.vortex.main.search

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telvelia.vortex.compose.NoSearchResult

@Composable
fun ConstraintLayoutScope.SearchDeviceListConstraintLayout4(onHelpersChanged: () -> Unit) {
    // Read before reset() so helper changes made while composing NoSearchResult are detected.
    val previousHelpersHashCode = helpersHashCode
    reset()

    NoSearchResult()

    // Notify the layout when helper constraints changed during composition.
    if (helpersHashCode != previousHelpersHashCode) {
        onHelpersChanged()
    }
}
