/*
 * Animates a section of the playback screen in and out of a collapsed position, and tracks the
 * state in the collapsed LiveData. toggle chooses expand or collapse from the current value, then
 * flips it. Each direction clones the current constraints, changes only the top anchor of
 * collapsibleLayout, and animates the change with a one-second ChangeBounds transition. The
 * handler given to toggle is called when that transition starts.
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

class PlaybackCollapseController {
    /**
     * Replaced on every toggle, so a null argument clears any earlier handler.
     */
    var transitionHandler : (() -> Unit)? = null

    /**
     * False means expanded; this is the initial state.
     */
    val collapsed = MutableLiveData(false)

    /**
     * Only onTransitionStart does anything, calling the most recent handler if one is set.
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

    private fun collapse(playbackLayout: ConstraintLayout) {
        val cs = ConstraintSet()
        cs.clone(playbackLayout)
        // Pins collapsibleLayout's top to playbackLayout's bottom, pushing it below that edge.
        cs.connect(R.id.collapsibleLayout, ConstraintSet.TOP, R.id.playbackLayout, ConstraintSet.BOTTOM)
        val transition: Transition = ChangeBounds()
        // viewCell and viewCellLayoutBoundary are excluded from the transition, so the video cell
        // jumps to its final bounds while the rest animates.
        transition.excludeTarget(R.id.viewCell, true)
        transition.excludeTarget(R.id.viewCellLayoutBoundary, true)
        // Tension 1 gives a small pull-back at the start and a small overshoot at the end.
        transition.interpolator = AnticipateOvershootInterpolator(1f)
        transition.duration = 1000
        transition.addListener(transitionListener)
        // Calling this before applyTo lets the transition capture the starting bounds, so the new
        // constraints are animated rather than applied instantly.
        TransitionManager.beginDelayedTransition(playbackLayout, transition)
        cs.applyTo(playbackLayout)
    }

    private fun expand(playbackLayout: ConstraintLayout) {
        val cs = ConstraintSet()
        cs.clone(playbackLayout)
        // Clearing the top anchor returns collapsibleLayout to whatever its remaining constraints
        // specify.
        cs.clear(R.id.collapsibleLayout, ConstraintSet.TOP)
        val transition: Transition = ChangeBounds()
        transition.excludeTarget(R.id.viewCell, true)
        transition.excludeTarget(R.id.viewCellLayoutBoundary, true)
        transition.interpolator = AnticipateOvershootInterpolator(1f)
        transition.duration = 1000
        transition.addListener(transitionListener)
        TransitionManager.beginDelayedTransition(playbackLayout, transition)
        cs.applyTo(playbackLayout)
    }

    fun toggle(playbackLayout: ConstraintLayout, transitionHandler: (() -> Unit)? = null) {
        this.transitionHandler = transitionHandler
        // A null value is treated as expanded, so the next call collapses.
        if (collapsed.value == true) {
            expand(playbackLayout)
        } else {
            collapse(playbackLayout)
        }
        // Flipped as soon as the animation starts, so observers see the new state before the
        // motion ends.
        collapsed.value = !collapsed.value!!
    }
}
