/*
 * Draws the vertical list's dividers on top of the items without reserving any space for them,
 * inset 16 dp at both ends and left off after the last item.
 */
package com.telvelia.vortex.feedback

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.telvelia.vortex.R
import com.telvelia.vortex.common.Utils

class DividerItemDecoration(context: Context) :
    MaterialDividerItemDecoration(context, VERTICAL) {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Sets all four sides to zero, so rows keep their own height and the divider overlaps item
        // content instead of adding a gap.
        outRect[0, 0, 0] = 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {}
    /**
     * The parent's drawing is moved to the over-pass so dividers paint after the children and stay
     * visible, since no offset keeps them clear.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }

    init {
        val dividerPadding = Utils.dp2px(context, 16)
        dividerInsetStart = dividerPadding
        dividerInsetEnd = dividerPadding
        dividerColor = ContextCompat.getColor(context, R.color.line01)
        isLastItemDecorated = false
    }
}
