/*
 * Compound view that shows an image and an optional label, both read from XML attributes, and runs
 * a stored callback when a touch is released on the image. turnToDisable greys the image out and
 * disables it. turnToNormal re-enables it, tints it, and installs a touch listener that swaps the
 * tint while pressed and calls the callback on ACTION_UP. The callback can only fire after
 * turnToNormal has run at least once.
 */
package com.telvelia.vortex.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.telvelia.vortex.R
import com.telvelia.vortex.databinding.LayoutOrientationButtonBinding

@SuppressLint("ClickableViewAccessibility")
class ButtonOrientation(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Inflating with attachToRoot true makes the layout's views children of this ConstraintLayout.
     */
    private val mBinding: LayoutOrientationButtonBinding =
        DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_orientation_button,
            this,
            true
        )
    /**
     * Starts as a no-op, so a release before setOnClickListener is called does nothing.
     */
    private var mOnClick: (() -> Unit) = {}

    init {
        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ButtonOrientation, 0, 0)
        attributes.getString(R.styleable.ButtonOrientation_buttonOrientationText)
            ?.let { mBinding.orientationText.text = it }
        // A missing attribute yields null, which leaves the image empty.
        val imageId = attributes.getDrawable(R.styleable.ButtonOrientation_buttonOrientationSrc)
        mBinding.orientationImage.setImageDrawable(imageId)
        // The TypedArray must not be read after recycle, so every attribute is read before this
        // line.
        attributes.recycle()
    }

    /**
     * This overload only stores the callback; it runs from the touch listener that turnToNormal
     * installs, not through View's own click dispatch.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        mOnClick = onClick
    }

    fun turnToDisable() {
        // The listener stays attached here, but Android skips OnTouchListener on a disabled view,
        // so touches stop reaching it.
        mBinding.orientationImage.let {
            it.isEnabled = false
            it.setColorFilter(
                ContextCompat.getColor(
                    it.context,
                    R.color.icon01
                )
            )
        }
    }

    fun turnToNormal() {
        mBinding.orientationImage.let {
            it.isEnabled = true
            it.setColorFilter(
                ContextCompat.getColor(
                    it.context,
                    R.color.icon16
                )
            )
            it.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        it.isPressed = true
                        it.setColorFilter(
                            ContextCompat.getColor(
                                it.context,
                                R.color.icon15
                            )
                        )
                    }
                    MotionEvent.ACTION_UP -> {
                        mOnClick()
                        it.isPressed = false
                        it.setColorFilter(
                            ContextCompat.getColor(
                                it.context,
                                R.color.icon16
                            )
                        )
                    }
                }
                // Consuming every event keeps the image view's own press and click handling from
                // running.
                true
            }
        }
    }
}
