/*
 * Draws a timeline on an Android canvas as stacked bands, with every vertical position scaled by
 * the density unit given through setUnit. A thin simplified strip sits at the top. The full view
 * has a foundation band with recordings and message markers drawn over it, plus time calibration
 * ticks and labels, a centre indicator and a draggable archive range bracket. Callers supply the
 * paints and the x positions already worked out, so this class only turns them into rectangles and
 * text.
 */
package com.telvelia.vortex.common.timeline

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import com.telvelia.vortex.common.toString

class TimelineDrawer {
    private val mIndicatorPaint: Paint = Paint()
    private var mSpUnit: Float = 10f
    /**
     * Stays 1f until setUnit is called, so drawing before that uses plain pixels; with a unit of
     * 3f, the 26 to 40 band lands at 78 to 120 px.
     */
    private var mDpUnit: Float = 1f

    init {
        setupIndicatorPaint()
    }

    private fun setupIndicatorPaint() {
        mIndicatorPaint.apply {
            color = Color.WHITE
        }
    }

    fun setUnit(spUnit: Float, dpUnit: Float) {
        mSpUnit = spUnit
        mDpUnit = dpUnit
    }

    fun clear(canvas: Canvas, color: Int) {
        canvas.drawColor(color, PorterDuff.Mode.CLEAR)
    }

    fun drawSimplifyFoundation(canvas: Canvas, foundationPaint: Paint) {
        // The simplified strip takes the top 8 dp; its recordings and markers use the same rows so
        // they cover the foundation.
        canvas.drawRect(0f, (0 * mDpUnit), canvas.width.toFloat(), (8 * mDpUnit), foundationPaint)
    }

    fun drawSimplifyRecording(
        canvas: Canvas,
        recordingPaint: Paint,
        recordings: List<Recording>,
    ) {
        recordings.forEach {
            canvas.drawRect(it.startX, (0 * mDpUnit), it.endX, (8 * mDpUnit), recordingPaint)
        }
    }

    fun drawSimplifyMessageMarker(
        canvas: Canvas,
        smartVCAEventPaint: Paint,
        messageMarkers: List<RectF>,
    ) {
        messageMarkers.forEach {
            canvas.drawRect(it.left, (0 * mDpUnit), it.right, (8 * mDpUnit), smartVCAEventPaint)
        }
    }

    fun drawFoundation(canvas: Canvas, foundationPaint: Paint) {
        // The full foundation band runs from 26 to 40 dp; drawRecording and drawMessageMarker fill
        // the same rows and must be called after this to stay visible.
        canvas.drawRect(0f, (26 * mDpUnit), canvas.width.toFloat(), (40 * mDpUnit), foundationPaint)
    }

    fun drawRecording(
        canvas: Canvas,
        recordingPaint: Paint,
        recordings: List<Recording>,
    ) {
        recordings.forEach {
            canvas.drawRect(it.startX, (26 * mDpUnit), it.endX, (40 * mDpUnit), recordingPaint)
        }
    }

    fun drawMessageMarker(
        canvas: Canvas,
        smartVCAEventPaint: Paint,
        messageMarkers: List<RectF>,
    ) {
        messageMarkers.forEach {
            canvas.drawRect(it.left, (26 * mDpUnit), it.right, (40 * mDpUnit), smartVCAEventPaint)
        }
    }

    fun drawIndicator(canvas: Canvas) {
        // The indicator is one dp wide, starts at the horizontal centre and runs the full canvas
        // height.
        canvas.drawRect(
            canvas.width * 0.5f,
            0f,
            canvas.width * 0.5f + mDpUnit,
            canvas.height.toFloat(),
            mIndicatorPaint
        )
    }

    fun drawCalibration(
        canvas: Canvas,
        calibrationPaint: Paint,
        calibrations: List<Calibration>,
    ) {
        // Baseline at 21 to 22 dp across the full width; ticks rise from it to 17 dp.
        canvas.drawRect(
            0f,
            (21f * mDpUnit),
            canvas.width.toFloat(),
            (22f * mDpUnit),
            calibrationPaint
        )

        calibrations.forEach { calibration ->
            canvas.drawRect(
                calibration.x, (17 * mDpUnit),
                calibration.x + mDpUnit, (21f * mDpUnit),
                calibrationPaint
            )
            // Each label is drawn at the tick's x, with its text baseline at 13 dp, above the
            // tick.
            canvas.drawText(calibration.dateTime.toString("HH:mm"),
                calibration.x, (13 * mDpUnit), calibrationPaint
            )
        }
    }

    fun drawRangeControl(
        canvas: Canvas, archiveRangePaint: Paint,
        control: PlaybackRangePickerRangeControl,
    ) {
        // startX and endX must be set, since the non-null assertions throw otherwise; this top bar
        // shares rows 20 to 22 dp with the calibration baseline.
        canvas.drawRect(
            control.startX!!, (20f * mDpUnit),
            control.endX!!, (22f * mDpUnit),
            archiveRangePaint
        )
        // The left handle sits outside the range, hoverAreaWidth wide, and runs from 20 to 46 dp.
        canvas.drawRect(
            (control.startX!! - control.hoverAreaWidth), (20f * mDpUnit),
            control.startX!!, (46f * mDpUnit),
            archiveRangePaint
        )
        // The bottom bar closes the bracket below the 26 to 40 dp band.
        canvas.drawRect(
            control.startX!!, (44 * mDpUnit),
            control.endX!!, (46f * mDpUnit),
            archiveRangePaint
        )
        canvas.drawRect(
            control.endX!!,
            (20f * mDpUnit),
            (control.endX!! + control.hoverAreaWidth),
            (46f * mDpUnit),
            archiveRangePaint
        )
    }
}
