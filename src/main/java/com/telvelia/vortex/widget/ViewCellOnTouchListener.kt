/*
 * Gives a cell view pinch zoom, double-tap zoom toggling, panning and a single-tap callback by
 * feeding each touch event to a GestureDetector and a ScaleGestureDetector, whose listeners write
 * scale and translation on viewCellLayout.viewCell. Both listeners share the scale state:
 * previousScale is the base each pinch step multiplies, currentScale is the result, and isMaxScale
 * decides which way a double tap toggles. Panning reads the view's live size and scale and clamps
 * the offset on each axis to (scale − 1) × size / 2.
 */
package com.telvelia.vortex.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.telvelia.vortex.databinding.LayoutViewCellBinding
import kotlin.math.abs

class ViewCellOnTouchListener(
    context: Context,
    private val viewCellLayout: LayoutViewCellBinding,
    private val onSingleTap: (() -> Unit)? = null,
) : View.OnTouchListener {
    private var gestureDetector: GestureDetector? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null
    /**
     * Set by a double tap to max or a pinch reaching maxScale, and cleared at minScale; a pinch
     * ending between the limits leaves it as it was, so the next double tap may jump to either
     * end.
     */
    private var isMaxScale = false
    private val maxScale = 8f
    private val minScale = 1f
    private var currentScale = 1f
    /**
     * Scale after the last pinch step or double tap; onScale multiplies it by the detector's
     * factor.
     */
    private var previousScale = 1f

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        /**
         * If the user double taps the image, we switch between the max and the min scale.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // If currently is max scale, switch to min scale.
            // Otherwise, set to max scale.
            isMaxScale = !isMaxScale
            if (isMaxScale) {
                previousScale = maxScale
                currentScale = maxScale
                setViewCellScale(maxScale)
            } else {
                previousScale = minScale
                currentScale = minScale
                // Translation is reset when zooming out because at scale 1 the pan limit is 0, and
                // a leftover offset would leave the view shifted.
                resetViewCellTranslation()
                setViewCellScale(minScale)
            }
            return true
        }

        // Panning runs at any scale, but at scale 1 the clamp allows no movement.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            setViewCellTranslation(distanceX, distanceY)
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onSingleTap?.invoke()
            return true
        }
    }
    private val scaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // scaleFactor is relative to the previous scale event, so multiplying by previousScale
            // and then storing the result back accumulates the zoom, e.g. 2 × 1.1 = 2.2.
            currentScale = previousScale * detector.scaleFactor
            // Clamps to the range [1, 8]; e.g. 7.5 × 1.2 = 9 becomes 8 and marks max scale, so the
            // next double tap zooms out.
            if (currentScale >= maxScale) {
                currentScale = maxScale
                isMaxScale = true
            } else if (currentScale <= minScale) {
                currentScale = minScale
                isMaxScale = false
            }
            setViewCellScale(currentScale)
            previousScale = currentScale
            return true
        }
    }

    init {
        gestureDetector = GestureDetector(context, gestureListener)
        scaleGestureDetector = ScaleGestureDetector(context, scaleGestureListener)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        // Both detectors receive every event, whatever the other one returns.
        gestureDetector?.onTouchEvent(event)
        scaleGestureDetector?.onTouchEvent(event)
        // Returning true for every non-null event keeps the view receiving the rest of the
        // gesture, which both detectors need.
        return true
    }

    private fun resetViewCellTranslation() {
        viewCellLayout.viewCell.translationX = 0f
        viewCellLayout.viewCell.translationY = 0f
    }

    private fun setViewCellScale(scale: Float) {
        viewCellLayout.viewCell.scaleX = scale
        viewCellLayout.viewCell.scaleY = scale
    }

    /**
     * If [distanceX] and [distanceY] were applied to the translation, calculate them to prevent
     * the translations causes the picture moving too much, which have lots of blank areas.
     *
     * @param distanceX touch motion distanceX from [gestureListener] onScroll().
     * @param distanceY touch motion distanceY from [gestureListener] onScroll().
     */
    private fun setViewCellTranslation(distanceX: Float, distanceY: Float) {
        // Size, scale and offset are read live from the view; only scaleX is passed, relying on
        // both axes sharing one scale as setViewCellScale sets them.
        val newTranslation = calculateTranslationOnScroll(
            viewCellLayout.viewCell.width,
            viewCellLayout.viewCell.height,
            viewCellLayout.viewCell.scaleX,
            viewCellLayout.viewCell.translationX,
            viewCellLayout.viewCell.translationY,
            distanceX,
            distanceY
        )
        viewCellLayout.viewCell.translationX = newTranslation.first
        viewCellLayout.viewCell.translationY = newTranslation.second
    }

    private fun calculateTranslationOnScroll(
        width: Int,
        height: Int,
        scale: Float,
        translationX: Float,
        translationY: Float,
        distanceX: Float,
        distanceY: Float,
    ): Pair<Float, Float> {
        // distanceX > 0 indicates the picture moves left.
        // distanceX < 0 indicates the picture moves right.
        var newTranslationX = translationX - distanceX
        // Horizontal limit is half the width added by scaling; e.g. width 400 at scale 3 gives (3
        // − 1) × 400 / 2 = 400, so translationX stays within ±400.
        var tmpTranslate = (scale - 1f) * width / 2f
        // Beyond the limit the value snaps to it with the same sign; e.g. 380 minus a distanceX of
        // −50 gives 430, which is clamped to 400.
        newTranslationX = if (abs(newTranslationX) >= tmpTranslate) {
            (if (newTranslationX < 0f) -1 else 1) * tmpTranslate
        } else {
            newTranslationX
        }

        // distanceY > 0 indicates the picture moves up.
        // distanceY < 0 indicates the picture moves down.
        var newTranslationY = translationY - distanceY
        // Height gives the vertical limit the same way; at scale 1 both limits are 0, so every pan
        // resolves to zero offset.
        tmpTranslate = (scale - 1f) * height / 2f
        newTranslationY = if (abs(newTranslationY) >= tmpTranslate) {
            (if (newTranslationY < 0f) -1 else 1) * tmpTranslate
        } else {
            newTranslationY
        }

        return Pair(newTranslationX, newTranslationY)
    }
}
