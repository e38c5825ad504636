/*
 * Composable callable that stores a menu row's image, selection, color, test tag and description
 * values. When invoked, it fills the available width and height with a ConstraintLayout and passes
 * the stored values, unchanged, to MenuRowInlinedContent.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

internal class MenuRowInnerContent(
    private val imageResourceId: Int?,
    private val isSelected: Boolean,
    private val specialColorResId: Int?,
    private val colorResourceId: Int?,
    private val testTag: String?,
    private val description: String?
) {
    @Composable
    operator fun invoke(content: RowScope) {
        val modifier = Modifier.fillMaxWidth().fillMaxHeight()
        // Inside this lambda, this is the ConstraintLayout's scope, and it is forwarded as scope
        // so the delegated content is placed within this layout.
        ConstraintLayout(modifier = modifier) {
            MenuRowInlinedContent(
                scope = this,
                imageResourceId = imageResourceId,
                isSelected = isSelected,
                specialColorResId = specialColorResId,
                colorResourceId = colorResourceId,
                testTag = testTag,
                description = description
            )
        }
    }
}
