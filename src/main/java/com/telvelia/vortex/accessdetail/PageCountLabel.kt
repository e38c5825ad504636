/*
 * Composable content that shows the current page against the total as small padded text in a
 * ConstraintLayout slot. Like the name label, it skips when allowed; otherwise it resets the
 * scope's helpers and calls onHelpersChanged if composing changed their hash.
 */
package com.telvelia.vortex.accessdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telvelia.vortex.R

class PageCountLabel(
    private val scope: ConstraintLayoutScope,
    private val parentChanged: Int,
    private val onHelpersChanged: () -> Unit,
    private val pageNumber: Int,
    private val totalPageCount: Int
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        if (((changed and 11) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val helpersHashCode = scope.helpersHashCode
            // Reset clears the helpers, so only those added again during this composition count
            // toward the new hash.
            scope.reset()
            val modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
            Text(
                pageNumber.toString() + " / " + totalPageCount,
                modifier,
                style = TextStyle(color = colorResource(R.color.text09), fontSize = 12.sp)
            )
            // Helpers added during composition require the layout to be rebuilt
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
