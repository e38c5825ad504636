/*
 * Draws a filled rounded rectangle with a count near the image's top right corner, after the
 * normal image drawing. Setting badgeValue updates the text and triggers a redraw. draw builds one
 * Paint lazily, with its text size scaled by screen density.
 */
package com.telvelia.vortex.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import com.telvelia.vortex.R

class BadgeImageView: AppCompatImageView {

    private var mPaint: Paint? = null
    private var mContext: Context
    private var mValue: String = ""
    private var mBadgeValue: Int = 0
    private var mScale: Float = 0.0f
    private var mContainerColor: Int = context.getColor(R.color.primary)
    private var mTextColor: Int = context.getColor(R.color.text09)
    private var mTextSize: Float = 9.2f

    constructor(context: Context) : super(context) {
        this.mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.mContext = context
    }

    private fun getPaint(): Paint {
        if (mPaint == null) {
            mPaint = Paint()
            // mScale stays 0 until the first draw creates the Paint.
            mScale = mContext.resources.displayMetrics.density
            this.mPaint!!.setTextSize(mTextSize * mScale)
        }
        return this.mPaint!!
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        getPaint()

        val x = ViewCompat.getPivotX(this)
        val y = ViewCompat.getPivotY(this)
        val h = getMeasuredHeight()
        val w = getMeasuredWidth()
        val width = mPaint!!.measureText(mValue)
        val fm = mPaint!!.fontMetrics
        val height = fm.descent - fm.ascent
        // With the default center pivot the text ends near the right edge. At density 2 and width
        // 100: 50 + 50 − 18.4 − 6 = 75.6. The baseline sits one scaled text size (18.4) below the
        // top.
        val iconX = x + w / 2 - mTextSize * mScale - 6
        val iconY = mTextSize * mScale + (y - h / 2)
        mPaint!!.color = mContainerColor
        // The rectangle extends 10 px beyond the text on each side and 8 px below the baseline. It
        // is still drawn when the text is empty.
        canvas.drawRoundRect(iconX - width - 10, iconY - height + 3, iconX + 10, iconY + 8, 12f, 10f, mPaint!!)
        mPaint!!.color = mTextColor
        canvas.drawText(mValue, iconX - width, iconY, mPaint!!)
    }

    var badgeValue: Int
        get() = mBadgeValue
        set(value) {
            this.mBadgeValue = value
            // Values over 99 are capped: 150 shows "99+", 7 shows "7", and negative values are
            // shown as they are.
            this.mValue = if (value > 99) "99+" else value.toString()
            invalidate()
        }

}
