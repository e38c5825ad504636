/*
 * A custom view that inflates a portrait or landscape layout and reports arrow taps, zoom and
 * focus gestures, and stick drags to one Listener. Dragging the stick turns the offset into a
 * direction vector scaled to one of three magnitudes. That vector goes through a throttle in
 * invokeOnMove, which delivers onMove at most about once every mMinInvokeInterval ms and keeps
 * only the newest pending value. A switch picks whether the zoom panel or the focus panel is
 * visible. Until setListener is called, every event is dropped by the safe calls on mListener.
 */
package com.telvelia.vortex.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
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
import kotlin.math.pow
import kotlin.math.sqrt

@SuppressLint("ClickableViewAccessibility")
class Joystick @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    interface ButtonListener {
        fun onSingleTapConfirmed()
        fun onLongPress()
        fun onLongPressUp()
    }

    interface Listener {
        fun onZoomInClick()
        fun onZoomOutClick()
        fun onZoomInLongPress()
        fun onZoomOutLongPress()
        fun onZoomInLongPressUp()
        fun onZoomOutLongPressUp()
        fun onFocusFarClick()
        fun onFocusNearClick()
        fun onFocusFarLongPress()
        fun onFocusNearLongPress()
        fun onFocusFarLongPressUp()
        fun onFocusNearLongPressUp()
        fun onLeft()
        fun onTop()
        fun onRight()
        fun onBottom()
        fun onMove(x: Float, y: Float, level: Int)
        fun onStop()
    }

    /**
     * Animates the text colour from the colour resource in color[0] to the one in color[1], so the
     * array needs at least two entries.
     */
    private fun fade(view: TextView, color: IntArray) {
        val animator = ValueAnimator.ofArgb(
            view.resources.getColor(color[0], view.context.theme),
            view.resources.getColor(color[1], view.context.theme)
        )
        animator.addUpdateListener {
            view.setTextColor(it.animatedValue as Int)
        }
        animator.start()
    }

    /**
     * Magnitudes sent to onMove, indexed by the drag level 0..2 computed in the stick's
     * ACTION_MOVE handler.
     */
    private val mLevels: Array<Int> = arrayOf(33, 66, 99)

    private var mLand = false

    private var mStartX = 0f
    private var mStartY = 0f
    /**
     * Becomes true once a drag passes the move threshold, and gates invokeonStop so a tap without
     * a drag sends no onStop.
     */
    private var mIsMove = false

    /**
     * Time of the last delivered onMove, in System.currentTimeMillis units.
     */
    private var mLastInvokeOnMove = 0L
    private var mMinInvokeInterval = 0
    /**
     * Non-null while a delayed delivery is scheduled; newer moves replace it so the scheduled
     * runnable sends only the latest position.
     */
    private var mPendingInvoke: (() -> Unit)? = null

    private lateinit var mLeft: ImageButton
    private lateinit var mTop: ImageButton
    private lateinit var mRight: ImageButton
    private lateinit var mBottom: ImageButton
    private lateinit var mStick: ImageView
    private lateinit var mSwitch: SwitchMaterial
    private lateinit var mZoom: TextView
    private lateinit var mFocus: TextView
    private lateinit var mZoomPanel: LinearLayout
    private lateinit var mZoomOut: ImageButton
    private lateinit var mZoomIn: ImageButton
    private lateinit var mFocusPanel: LinearLayout
    private lateinit var mFocusOut: ImageButton
    private lateinit var mFocusIn: ImageButton
    private lateinit var mTest: EditText

    private var mListener: Listener? = null

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.Joystick, defStyleAttr, 0)
        // Reads the first attribute of the Joystick styleable as the landscape flag, and recycles
        // the TypedArray even if the read throws.
        mLand = try {
            a.getBoolean(0, false)
        } finally {
            a.recycle()
        }

        if (mLand) {
            LayoutInflater.from(context).inflate(R.layout.joystick_land, this)
        } else {
            LayoutInflater.from(context).inflate(R.layout.joystick, this)
        }

        // Both layouts are expected to contain every id looked up here.
        mLeft = findViewById(R.id.left)
        mTop = findViewById(R.id.top)
        mRight = findViewById(R.id.right)
        mBottom = findViewById(R.id.bottom)
        mStick = findViewById(R.id.stick)
        mSwitch = findViewById(R.id.switcher)
        mZoom = findViewById(R.id.zoom)
        mFocus = findViewById(R.id.focus)
        mZoomPanel = findViewById(R.id.zoom_panel)
        mZoomOut = findViewById(R.id.zoom_out)
        mZoomIn = findViewById(R.id.zoom_in)
        mFocusPanel = findViewById(R.id.focus_panel)
        mFocusOut = findViewById(R.id.focus_out)
        mFocusIn = findViewById(R.id.focus_in)
        mTest = findViewById(R.id.test)

        // Turning off clipping lets the translated stick draw outside the bounds of its parents.
        clipChildren = false
        clipToPadding = false

        // Largest distance the stick may travel from its rest position, and also the distance that
        // maps to the top level.
        val stickSize = Utils.dp2px(context, 44)
        // Minimum drag distance before the stick starts moving
        val moveThreshold = Utils.mm2px(context, 1)

        // Checked hides the zoom panel and shows the focus panel; unchecked does the reverse, and
        // the two labels fade in opposite directions.
        mSwitch.setOnCheckedChangeListener { _, isChecked ->
            fade(mZoom, if (isChecked) intArrayOf(R.color.text01, R.color.text05) else intArrayOf(R.color.text05, R.color.text01))
            fade(mFocus, if (!isChecked) intArrayOf(R.color.text01, R.color.text05) else intArrayOf(R.color.text05, R.color.text01))
            mZoomPanel.visibility = if (isChecked) GONE else VISIBLE
            mFocusPanel.visibility = if (!isChecked) GONE else VISIBLE
        }

        mLeft.setOnClickListener { mListener?.onLeft() }
        mTop.setOnClickListener { mListener?.onTop() }
        mRight.setOnClickListener { mListener?.onRight() }
        mBottom.setOnClickListener { mListener?.onBottom() }

        setButtonListener(mZoomIn, object : ButtonListener {
            override fun onSingleTapConfirmed() {
                mListener?.onZoomInClick()
            }

            override fun onLongPress() {
                mListener?.onZoomInLongPress()
            }

            override fun onLongPressUp() {
                mListener?.onZoomInLongPressUp()
            }
        })

        setButtonListener(mZoomOut, object : ButtonListener {
            override fun onSingleTapConfirmed() {
                mListener?.onZoomOutClick()
            }

            override fun onLongPress() {
                mListener?.onZoomOutLongPress()
            }

            override fun onLongPressUp() {
                mListener?.onZoomOutLongPressUp()
            }
        })

        // mFocusIn maps to the "far" callbacks and mFocusOut to the "near" ones.
        setButtonListener(mFocusIn, object : ButtonListener {
            override fun onSingleTapConfirmed() {
                mListener?.onFocusFarClick()
            }

            override fun onLongPress() {
                mListener?.onFocusFarLongPress()
            }

            override fun onLongPressUp() {
                mListener?.onFocusFarLongPressUp()
            }
        })

        setButtonListener(mFocusOut, object : ButtonListener {
            override fun onSingleTapConfirmed() {
                mListener?.onFocusNearClick()
            }

            override fun onLongPress() {
                mListener?.onFocusNearLongPress()
            }

            override fun onLongPressUp() {
                mListener?.onFocusNearLongPressUp()
            }
        })

        // Raw screen coordinates are used because the stick's own translation would shift
        // view-local coordinates during the drag.
        mStick.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mStartX = event.rawX
                    mStartY = event.rawY
                }

                // Example with stickSize 100: a drag of (30, 0) gives distance 30 and level
                // floor(0.9) = 0, which sends (33, 0). A drag of (300, 400) gives distance 500, is
                // clamped to (60, 80), and reaches level 2, which sends (59.4, -79.2) after
                // invokeOnMove flips y.
                MotionEvent.ACTION_MOVE -> {
                    var deltaX = event.rawX - mStartX
                    var deltaY = event.rawY - mStartY

                    val distance = sqrt(deltaX.pow(2) + deltaY.pow(2))
                    if (!mIsMove) {
                        // Moves shorter than the threshold are consumed without moving the stick,
                        // until the first move that passes it.
                        if (distance < moveThreshold) {
                            return@setOnTouchListener true
                        }

                        mIsMove = true
                    }

                    if (distance > stickSize) {
                        deltaX = deltaX * stickSize / distance
                        deltaY = deltaY * stickSize / distance
                    }

                    // Uses the unclamped distance, so min caps every drag at or beyond the rim to
                    // level 2.
                    val level = min(floor((distance / stickSize * 3)), 2f).toInt()

                    mStick.translationX = deltaX
                    mStick.translationY = deltaY
                    // (x, y) keeps the drag direction with length mLevels[level].
                    val length = sqrt(deltaX.pow(2) + deltaY.pow(2))
                    // Dividing by length normalises the clamped offset, so only the direction
                    // survives, scaled to the level's magnitude; speed is always 1.
                    invokeOnMove(deltaX * mLevels[level] / length, deltaY * mLevels[level] / length, 1)
                }

                // Recentres the stick on release or cancel; onStop only fires if a drag had
                // started.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    mStick.translationX = 0f
                    mStick.translationY = 0f
                    invokeonStop()
                }
            }

            true
        }

        mMinInvokeInterval = 200
    }

    /**
     * The y value is negated, so dragging up, which is negative screen y, reports positive y.
     */
    private fun invokeOnMove(x: Float, y: Float, speed: Int) {
        // A delivery is already scheduled, so only its closure is swapped for the newest values.
        if (mPendingInvoke != null) {
            mPendingInvoke = {
                mListener?.onMove(x, -y, speed)
            }
        } else {
            val now = System.currentTimeMillis()
            // Example: with the last delivery at 1000 and now 1150, the gap is 150 ms, not more
            // than 200, so delivery is scheduled 50 ms later.
            if (now - mLastInvokeOnMove > mMinInvokeInterval) {
                mListener?.onMove(x, -y, speed)
                mLastInvokeOnMove = now
            } else {
                mPendingInvoke = {
                    mListener?.onMove(x, -y, speed)
                }

                postDelayed({
                    mPendingInvoke?.invoke()
                    mPendingInvoke = null
                    // Restarts the interval from when the delayed delivery actually ran.
                    mLastInvokeOnMove = System.currentTimeMillis()
                }, (mMinInvokeInterval - (now - mLastInvokeOnMove)))
            }
        }
    }

    /**
     * Clearing mPendingInvoke makes any scheduled runnable invoke nothing, so no onMove follows
     * onStop.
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
     * Wires a button so taps, long presses and the release that ends a long press each reach the
     * given ButtonListener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setButtonListener(button: ImageButton, listener: ButtonListener) {
        // isLongPress records that a long press fired, so the following release can be reported as
        // onLongPressUp.
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            var isLongPress = false

            override fun onLongPress(e: MotionEvent) {
                isLongPress = true
                listener.onLongPress()
            }

            // GestureDetector confirms a single tap only after its double-tap timeout passes, so
            // this callback lags the finger lift.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                listener.onSingleTapConfirmed()
                return true
            }
        }

        val gestureDetector = GestureDetector(button.context, gestureListener)
        button.setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP ||
                event.actionMasked == MotionEvent.ACTION_CANCEL
            ) {
                // Checked before the event reaches the detector, so the release of a long press
                // yields onLongPressUp and resets the flag.
                if (gestureListener.isLongPress) {
                    gestureListener.isLongPress = false
                    listener.onLongPressUp()
                }
            }

            // The detector's return value decides whether the touch counts as consumed.
            gestureDetector.onTouchEvent(event)
        }
    }
}
