/*
 * Keeps a checked flag on a layout and turns it into the state_checked drawable state. setChecked
 * and toggle change the flag, and refreshDrawableState makes the view call onCreateDrawableState
 * again, which merges in the extra state when the flag is set.
 */
package com.telvelia.vortex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

/**
 * A LinearLayout that is Checkable: its checked state is a drawable state (state_checked), so its
 * background and its children that duplicate parent state show the selection.
 */
class CheckableLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    private var checked = false

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // Setting an unchanged value returns early, so no drawable-state refresh is triggered.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asking the superclass for one more slot leaves room for state_checked, because
        // mergeDrawableStates writes into that spare space.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) View.mergeDrawableStates(state, CHECKED_STATE)
        return state
    }

    companion object {
        private val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }
}
