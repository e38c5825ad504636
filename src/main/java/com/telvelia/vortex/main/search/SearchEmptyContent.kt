/*
 * Shows the shared NoSearchResult view inside the search ConstraintLayout, without constraints of
 * its own.
 */
package com.telvelia.vortex.main.search

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telvelia.vortex.compose.NoSearchResult

@Composable
fun ConstraintLayoutScope.SearchEmptyContent(onHelpersChanged: () -> Unit) {
    reset()

    NoSearchResult()
}
