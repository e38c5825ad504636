/*
 * Makes a bottom sheet move straight between collapsed and expanded. Every constructor sets
 * isFitToContents to false, and the overrides skip the half-expanded state while dragging and
 * always expand on an upward drag.
 */
package com.telvelia.vortex.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** A bottom sheet behavior which skip half expanded state */
@Suppress("LeakingThis")
class SkipHalfExpandedBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    init {
        isFitToContents = false
    }

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @SuppressLint("RestrictedApi")
    override fun shouldSkipHalfExpandedStateWhenDragging(): Boolean = true

    @SuppressLint("RestrictedApi")
    override fun shouldExpandOnUpwardDrag(eventTime: Long, yVelocity: Float): Boolean = true
}
