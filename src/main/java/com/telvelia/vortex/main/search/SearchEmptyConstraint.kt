/*
 * Constrains the empty-search view to the top, start and end of its parent. The view is visible
 * only when there is no search result, and Gone otherwise.
 */
package com.telvelia.vortex.main.search

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal class SearchEmptyConstraint(
        private val hasSearchResult: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            visibility = if (hasSearchResult) {
                Visibility.Gone
            } else {
                Visibility.Visible
            }
        }
    }
}
