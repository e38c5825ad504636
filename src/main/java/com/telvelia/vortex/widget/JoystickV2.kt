/*
 * Custom RelativeLayout that turns drags on a stick image into throttled directional move events,
 * and taps on direction, zoom and focus buttons into calls on one Listener. setup must run first:
 * it inflates a portrait or landscape layout into this view and wires every child. Stick drags
 * pass a dead zone, are clamped to a circular range and reduced to three speed levels. They then
 * go to invokeOnMove, which rate-limits them through the shared mLastInvokeOnMove and
 * mPendingInvoke state. Lifting the finger recenters the stick and drops any pending move, while
 * the zoom and focus buttons each get a GestureDetector that separates tap, long press and
 * long-press release.
 */
package com.telvelia.vortex.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.telvelia.vortex.R
import com.telvelia.vortex.common.Utils
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.sqrt

@SuppressLint("ClickableViewAccessibility")
class JoystickV2 : RelativeLayout {
    /**
     * Receives the user actions raised by the stick and by the buttons wired in setup.
     */
    interface Listener {
        fun onMove(x: Float, y: Float, speed: Int)
        fun onStop()
        fun onLeft()
        fun onTop()
        fun onRight()
        fun onBottom()
        fun onFocusFarClick()
        fun onFocusFarLongPress()
        fun onFocusFarLongPressUp()
        fun onFocusNearClick()
        fun onFocusNearLongPress()
        fun onFocusNearLongPressUp()
        fun onZoomInClick()
        fun onZoomInLongPress()
        fun onZoomInLongPressUp()
        fun onZoomOutClick()
        fun onZoomOutLongPress()
        fun onZoomOutLongPressUp()
    }

    /**
     * Per-button bridge from ButtonGestureListener to the matching trio of Listener calls.
     */
    interface ButtonListener {
        fun onLongPress()

        fun onSingleTapConfirmed()

        fun onLongPressUp()
    }

    /**
     * True once the current drag has left the dead zone; it gates onStop, so a touch that never
     * moved far enough sends no stop.
     */
    private var mIsMove = false
    private var mStartX = 0f
    private var mStartY = 0f
    /**
     * Speed values indexed by the drag level 0..2 computed in the move handler.
     */
    private val mLevels = arrayOf(33, 66, 99)
    private var mListener: Listener? = null
    /**
     * Minimum milliseconds between delivered onMove calls.
     */
    private var mMinInvokeInterval = 200
    private var mLastInvokeOnMove: Long = 0
    /**
     * Latest throttled move waiting for its delayed post; newer moves overwrite it, so only the
     * last move within a window is delivered.
     */
    private var mPendingInvoke: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Animates the text colour from colors[0] to colors[1], both colour resource ids resolved
     * against the current theme.
     */
    private fun fade(view: TextView, colors: IntArray) {
        val start = view.resources.getColor(colors[0], view.context.theme)
        val end = view.resources.getColor(colors[1], view.context.theme)
        ValueAnimator.ofArgb(start, end).also {
            it.addUpdateListener { animator -> updateFadeColor(view, animator) }
        }.start()
    }

    /**
     * Delivers y negated, so an upward drag (negative screen y) arrives as positive. If more than
     * 200 ms passed since the last delivery the move goes out now; otherwise it is stored and a
     * callback is posted for the remaining time, e.g. a move 120 ms after the last call is
     * delivered 80 ms later.
     */
    private fun invokeOnMove(x: Float, y: Float, speed: Int) {
        if (mPendingInvoke == null) {
            val now = System.currentTimeMillis()
            if (now - mLastInvokeOnMove > mMinInvokeInterval) {
                mListener?.onMove(x, -y, speed)
                mLastInvokeOnMove = now
            } else {
                mPendingInvoke = { mListener?.onMove(x, -y, speed) }
                postDelayed(
                    { runPendingInvoke(this) },
                    (mMinInvokeInterval - (now - mLastInvokeOnMove)).toLong()
                )
            }
        } else {
            // A delayed post is already waiting, so only its payload is replaced instead of
            // posting again.
            mPendingInvoke = { mListener?.onMove(x, -y, speed) }
        }
    }

    /**
     * Clearing the pending move keeps a stale onMove from being delivered after onStop.
     */
    private fun invokeonStop() {
        if (!mIsMove) return
        mIsMove = false
        mPendingInvoke = null
        mListener?.onStop()
    }

    fun setListener(l: Listener) {
        mListener = l
    }

    /**
     * ACTION_UP and ACTION_CANCEL are checked before the event reaches the detector, so
     * onLongPressUp fires once after a long press and never after a plain tap; the detector's
     * result decides whether the event is consumed.
     */
    private fun setButtonListener(
        button: ImageButton,
        listener: ButtonListener
    ) {
        val gestureListener = ButtonGestureListener(listener)
        val gestureDetector = GestureDetector(button.context, gestureListener)
        button.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP ||
                event.actionMasked == MotionEvent.ACTION_CANCEL
            ) {
                if (gestureListener.isLongPress) {
                    gestureListener.isLongPress = false
                    listener.onLongPressUp()
                }
            }
            gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * Both layouts must contain every id looked up below.
     */
    fun setup(isLandscape: Boolean) {
        if (isLandscape) {
            LayoutInflater.from(context).inflate(R.layout.layout_joystick_land, this)
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_joystick, this)
        }

        val left = findViewById<ImageButton>(R.id.left)
        val top = findViewById<ImageButton>(R.id.top)
        val right = findViewById<ImageButton>(R.id.right)
        val bottom = findViewById<ImageButton>(R.id.bottom)

        val stick = findViewById<ImageView>(R.id.stick)

        val switcher = findViewById<SwitchMaterial>(R.id.switcher)

        val zoomText = findViewById<TextView>(R.id.zoom)
        val focusText = findViewById<TextView>(R.id.focus)

        val zoomPanel = findViewById<LinearLayout>(R.id.zoom_panel)
        val zoomOut = findViewById<ImageButton>(R.id.zoom_out)
        val zoomIn = findViewById<ImageButton>(R.id.zoom_in)

        val focusPanel = findViewById<LinearLayout>(R.id.focus_panel)
        val focusOut = findViewById<ImageButton>(R.id.focus_out)
        val focusIn = findViewById<ImageButton>(R.id.focus_in)

        // Lets the translated stick draw outside its parent's bounds.
        clipChildren = false
        clipToPadding = false

        // Stick travel is capped at 44 dp from the touch-down point, and a drag must exceed 1 mm
        // before the first move is reported.
        val maxRange = Utils.dp2px(context, 44)
        val minRange = Utils.mm2px(context, 1)

        // Checked hides the zoom panel and shows the focus panel; the label of the shown panel
        // fades from text01 to text05, the other one from text05 to text01.
        switcher.setOnCheckedChangeListener { _, isChecked ->
            val disable = intArrayOf(R.color.text05, R.color.text01)
            val enable = intArrayOf(R.color.text01, R.color.text05)

            fade(zoomText, if (isChecked) enable else disable)
            fade(focusText, if (!isChecked) enable else disable)

            zoomPanel.visibility = if (isChecked) View.GONE else View.VISIBLE
            focusPanel.visibility = if (!isChecked) View.GONE else View.VISIBLE
        }

        left.setOnClickListener { mListener?.onLeft() }
        top.setOnClickListener { mListener?.onTop() }
        right.setOnClickListener { mListener?.onRight() }
        bottom.setOnClickListener { mListener?.onBottom() }

        setButtonListener(zoomIn, object : ButtonListener {
            override fun onLongPress() {
                mListener?.onZoomInLongPress()
            }

            override fun onLongPressUp() {
                mListener?.onZoomInLongPressUp()
            }

            override fun onSingleTapConfirmed() {
                mListener?.onZoomInClick()
            }
        })

        setButtonListener(zoomOut, object : ButtonListener {
            override fun onLongPress() {
                mListener?.onZoomOutLongPress()
            }

            override fun onLongPressUp() {
                mListener?.onZoomOutLongPressUp()
            }

            override fun onSingleTapConfirmed() {
                mListener?.onZoomOutClick()
            }
        })

        // focus_in drives the far-focus callbacks.
        setButtonListener(focusIn, object : ButtonListener {
            override fun onLongPress() {
                mListener?.onFocusFarLongPress()
            }

            override fun onLongPressUp() {
                mListener?.onFocusFarLongPressUp()
            }

            override fun onSingleTapConfirmed() {
                mListener?.onFocusFarClick()
            }
        })

        // focus_out drives the near-focus callbacks.
        setButtonListener(focusOut, object : ButtonListener {
            override fun onLongPress() {
                mListener?.onFocusNearLongPress()
            }

            override fun onLongPressUp() {
                mListener?.onFocusNearLongPressUp()
            }

            override fun onSingleTapConfirmed() {
                mListener?.onFocusNearClick()
            }
        })

        stick.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Raw screen coordinates keep the offset correct while the stick view itself
                    // is being translated under the finger.
                    mStartX = event.rawX
                    mStartY = event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    var x = event.rawX - mStartX
                    var y = event.rawY - mStartY
                    var r = sqrt(x * x + y * y)
                    // The dead zone applies only until the first move; after that, small offsets
                    // are reported too until the finger lifts.
                    if (!mIsMove) {
                        if (r < minRange) return@setOnTouchListener true
                        mIsMove = true
                    }
                    // Scales the offset back onto the circle edge while keeping its direction.
                    if (r > maxRange) {
                        x = x * maxRange / r
                        y = y * maxRange / r
                        r = maxRange.toFloat()
                    }
                    stick.translationX = x
                    stick.translationY = y
                    // Splits the range into thirds: r below a third gives level 0 (speed 33),
                    // below two thirds gives 66, otherwise 99; r equal to maxRange gives floor(3)
                    // = 3, capped to 2.
                    val level = min(floor(r / maxRange * 3), 2f).toInt()
                    val speed = mLevels[level]
                    // Rescales the direction to length speed, e.g. x=30, y=40 (r=50) at speed 66
                    // gives (39.6, 52.8), delivered as onMove(39.6, -52.8, 1).
                    val ox = x * speed / r
                    val oy = y * speed / r
                    invokeOnMove(ox, oy, 1)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Snaps the stick back to its resting position.
                    stick.translationX = 0f
                    stick.translationY = 0f
                    invokeonStop()
                }
            }
            // Consuming every event keeps the stick receiving the rest of the gesture.
            true
        }
    }

    /**
     * Records whether the detector fired a long press, so the touch listener can emit the matching
     * release.
     */
    private class ButtonGestureListener constructor(private val outer: ButtonListener) :
        GestureDetector.SimpleOnGestureListener() {
        var isLongPress = false

        override fun onLongPress(e: MotionEvent) {
            isLongPress = true
            outer.onLongPress()
        }

        /**
         * The detector calls this only once a double tap is ruled out, so single taps arrive after
         * a short delay.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            outer.onSingleTapConfirmed()
            return true
        }
    }

    companion object {
        /**
         * Runs the newest stored move and restarts the throttle window from now; after a stop the
         * pending move is null and nothing is delivered.
         */
        private fun runPendingInvoke(v: JoystickV2) {
            v.mPendingInvoke?.invoke()
            v.mPendingInvoke = null
            v.mLastInvokeOnMove = System.currentTimeMillis()
        }

        /**
         * Applies each animated ARGB frame as the text colour.
         */
        private fun updateFadeColor(view: TextView, animator: ValueAnimator) {
            val color = animator.animatedValue as Int
            view.setTextColor(color)
        }
    }
}
