/*
 * Pins the search-result view to all four edges of its parent. The view is visible only when a
 * result exists and Gone otherwise, which is the inverse of the empty-view rule.
 */
package com.telvelia.vortex.main.search

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal class SearchResultConstraint(
        private val hasSearchResult: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            visibility = if (hasSearchResult) {
                Visibility.Visible
            } else {
                Visibility.Gone
            }
        }
    }
}
