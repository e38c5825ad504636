/*
 * Animates a section of the live screen between collapsed and expanded, and tracks which state it
 * is in through the collapsed LiveData. toggle picks the direction from the current state, then
 * flips it. Both directions build a ConstraintSet from the current layout and run a one-second
 * ChangeBounds transition with an anticipate-overshoot curve. The caller's handler runs when the
 * transition starts.
 */
package com.telvelia.vortex.singlechannel

import android.view.animation.AnticipateOvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.MutableLiveData
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.telvelia.vortex.R

class LiveCollapseController {
    /**
     * Overwritten on every toggle, including with null, so a handler applies only to the
     * transition it was passed with.
     */
    var transitionHandler : (() -> Unit)? = null

    /**
     * Starts expanded (false).
     */
    val collapsed = MutableLiveData(false)

    /**
     * Only the start callback acts; it forwards to whatever handler the latest toggle set.
     */
    private val transitionListener = object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {

        }

        override fun onTransitionResume(transition: Transition) {

        }

        override fun onTransitionPause(transition: Transition) {

        }

        override fun onTransitionCancel(transition: Transition) {

        }

        override fun onTransitionStart(transition: Transition) {
            transitionHandler?.invoke()
        }
    }

    private fun collapse(liveLayout: ConstraintLayout) {
        val cs = ConstraintSet()
        cs.clone(liveLayout)
        // Anchors collapsibleLayout's top to liveLayout's bottom, which moves it down past that
        // edge.
        cs.connect(R.id.collapsibleLayout, ConstraintSet.TOP, R.id.liveLayout, ConstraintSet.BOTTOM)
        val transition: Transition = ChangeBounds()
        // The video cell and its boundary are left out of the animation, so they snap to their new
        // bounds instead of resizing over the second.
        transition.excludeTarget(R.id.viewCell, true)
        transition.excludeTarget(R.id.viewCellLayoutBoundary, true)
        // A tension of 1 makes the move pull back slightly before starting and overshoot slightly
        // before settling.
        transition.interpolator = AnticipateOvershootInterpolator(1f)
        transition.duration = 1000
        transition.addListener(transitionListener)
        // This must come before applyTo so the transition records the old bounds and animates the
        // change.
        TransitionManager.beginDelayedTransition(liveLayout, transition)
        cs.applyTo(liveLayout)
    }

    private fun expand(liveLayout: ConstraintLayout) {
        val cs = ConstraintSet()
        cs.clone(liveLayout)
        // Dropping the top anchor lets collapsibleLayout's other constraints place it again.
        cs.clear(R.id.collapsibleLayout, ConstraintSet.TOP)
        val transition: Transition = ChangeBounds()
        transition.excludeTarget(R.id.viewCell, true)
        transition.excludeTarget(R.id.viewCellLayoutBoundary, true)
        transition.interpolator = AnticipateOvershootInterpolator(1f)
        transition.duration = 1000
        transition.addListener(transitionListener)
        TransitionManager.beginDelayedTransition(liveLayout, transition)
        cs.applyTo(liveLayout)
    }

    fun toggle(liveLayout: ConstraintLayout, transitionHandler: (() -> Unit)? = null) {
        this.transitionHandler = transitionHandler
        // A null value counts as expanded, so the first toggle collapses.
        if (collapsed.value == true) {
            expand(liveLayout)
        } else {
            collapse(liveLayout)
        }
        // The state flips right after the animation starts, not when it ends.
        collapsed.value = !collapsed.value!!
    }
}
