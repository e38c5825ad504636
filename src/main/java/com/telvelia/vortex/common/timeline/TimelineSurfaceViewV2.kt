/*
 * Draws a playback timeline onto a SurfaceView from a background render thread. surfaceCreated
 * starts a loop that calls needRedraw, which compares the state used for the last frame (indicator
 * time, scale level, event-only mode) with the TimelineControlV2 and its change flags. When
 * anything differs, the loop locks the canvas and drawTimelineDecorations rebuilds calibrations,
 * recordings and message markers through TimelineUtility, then paints them with TimelineDrawer in
 * full or simplified form. After each frame it stores the drawn state and clears the flags, so the
 * loop stops drawing until the next change. setTimelineControl must be called before the surface
 * is changed or created, because the lateinit control is read in surfaceChanged and in the loop.
 */
package com.telvelia.vortex.common.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.core.content.ContextCompat
import com.telvelia.vortex.R
import java.time.Instant
import java.util.concurrent.CopyOnWriteArrayList

class TimelineSurfaceViewV2(
    context: Context,
    attrs: AttributeSet?,
) : SurfaceView(context, attrs), SurfaceHolder.Callback {

    private lateinit var timelineControl: TimelineControlV2
    private var playbackRangePickerRangeControl: PlaybackRangePickerRangeControl? = null

    /**
     * Volatile so the render thread sees the false written by surfaceDestroyed on another thread
     * and leaves its loop.
     */
    @Volatile
    private var mNeedRender = true
    private var mRenderThread = Thread()
    private val mTimelineDrawer = TimelineDrawer()
    /**
     * Indicator time used for the last frame; needRedraw compares it with the control's current
     * value, and surfaceChanged resets it to force a redraw at the new size.
     */
    private var mLastDrewIndicatorDateTime: Instant? = Instant.now()
    /**
     * Scale level and event-only mode as of the last frame, kept for the same comparison in
     * needRedraw.
     */
    private var mTimelineScaleLevel: Int = 0
    private var eventOnlyMode: Boolean = false
    private val timelineUtility = TimelineUtility()

    private var calibrations: List<Calibration> = ArrayList()
    private var recordings: List<Recording> = ArrayList()
    private var messageMarkers: List<RectF> = ArrayList()
    private var mRecordingPaint: Paint = Paint()
    private val mCalibrationPaint: Paint = Paint()
    private val mFoundationPaint: Paint = Paint()
    private val mArchiveRangePaint: Paint = Paint()
    private val smartVCAEventPaint: Paint = Paint()
    private val primaryUnfocusPaint: Paint = Paint()
    private val primaryPaint: Paint = Paint()
    private var mClearPaintColor = 0
    /**
     * Chooses the simplified drawing path, which has no calibration labels and no indicator; it
     * comes from the first TimelineSurfaceView attribute or from setSimplify.
     */
    private var mSimplify = false

    init {
        holder.addCallback(this)
        mTimelineDrawer.setUnit(resources.getDimension(R.dimen.unit_sp), resources.getDimension(R.dimen.unit_dp))
        mClearPaintColor = ContextCompat.getColor(context, R.color.surface02)
        mCalibrationPaint.apply {
            color = ContextCompat.getColor(context, R.color.timeline02)
            textSize = resources.getDimension(R.dimen.unit_sp) * 10
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            textAlign = Paint.Align.CENTER
        }
        mFoundationPaint.apply {
            color = ContextCompat.getColor(context, R.color.surface06)
        }
        mArchiveRangePaint.apply {
            color = ContextCompat.getColor(context, R.color.videoexport)
        }
        primaryPaint.apply {
            color = ContextCompat.getColor(context,R.color.primary)
        }
        primaryUnfocusPaint.apply {
            color = ContextCompat.getColor(context,R.color.primary_unfocus)
        }
        smartVCAEventPaint.apply {
            color = ContextCompat.getColor(context,R.color.vca_normal)
            isAntiAlias = true
        }

        // Puts this surface above other media surfaces in the same window, while it stays behind
        // the window itself.
        setZOrderMediaOverlay(true)
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.TimelineSurfaceView, 0, 0)
        mSimplify = array.getBoolean(0, false)
        array.recycle()
    }

    fun setRangeControl(archiveRangeControl: PlaybackRangePickerRangeControl) {
        playbackRangePickerRangeControl = archiveRangeControl
    }

    fun setSimplify(mSimplify: Boolean) {
        this.mSimplify = mSimplify
    }

    fun setTimelineControl(control: TimelineControlV2) {
        timelineControl = control
    }

    /**
     * In event-only mode, recordings use the unfocused primary paint and the foundation alpha is
     * 76 of 255, so events stand out; otherwise recordings use the primary paint and the
     * foundation is opaque.
     */
    private fun adjustPaintColor() {
        mRecordingPaint = when (timelineControl.messageRangeControl.eventOnlyMode.value) {
            true -> {
                primaryUnfocusPaint
            }
            false -> {
                primaryPaint
            }
        }
        mFoundationPaint.alpha = when (timelineControl.messageRangeControl.eventOnlyMode.value) {
            true -> {
                76
            }
            false -> {
                255
            }
        }
    }

    /**
     * Rebuilds the calibrations around the current indicator, then maps recordings and message
     * ranges onto the span from the first to the last calibration. The source lists are copied
     * first, so the mapping works on a fixed snapshot. first() and last() throw if no calibrations
     * are produced, which happens when totalCalibration is zero.
     */
    private fun collectNewTimelineDetail() {
        val newIndicatorDateTime = timelineControl.indicatorDateTime.value!!
        calibrations = timelineUtility.generateCalibrations(newIndicatorDateTime, timelineControl.info)
        val firstCalibration = calibrations.first()
        val lastCalibration = calibrations.last()
        val recordingInfoList = CopyOnWriteArrayList(timelineControl.recordingInfoList)
        recordings = timelineUtility.generateRecordings(firstCalibration, lastCalibration, recordingInfoList, timelineControl.info)

        val vcaFirstCalibration = calibrations.first()
        val vcaLastCalibration = calibrations.last()
        val vcaRanges = CopyOnWriteArrayList(timelineControl.messageRangeControl.messageRanges)
        messageMarkers = timelineUtility.generateMessageMarkers(vcaFirstCalibration, vcaLastCalibration, vcaRanges, timelineControl.info)

    }

    /**
     * Layer order matters: the canvas is cleared, the data is recomputed and the paints are chosen
     * before drawing, and the foundation goes first so that recordings, markers and the range
     * control are painted over it.
     */
    private fun drawTimelineDecorations(canvas: Canvas) {
        mTimelineDrawer.clear(canvas, mClearPaintColor)
        collectNewTimelineDetail()
        adjustPaintColor()
        if (mSimplify) {
            mTimelineDrawer.drawSimplifyFoundation(canvas, mFoundationPaint)
            mTimelineDrawer.drawSimplifyRecording(canvas, mRecordingPaint, recordings)
            mTimelineDrawer.drawSimplifyMessageMarker(canvas, smartVCAEventPaint, messageMarkers)
        } else {
            mTimelineDrawer.drawFoundation(canvas, mFoundationPaint)
            mTimelineDrawer.drawCalibration(canvas, mCalibrationPaint, calibrations)
            mTimelineDrawer.drawRecording(canvas, mRecordingPaint, recordings)
            mTimelineDrawer.drawMessageMarker(canvas, smartVCAEventPaint, messageMarkers)
            mTimelineDrawer.drawIndicator(canvas)
        }
        // The range control's start and end times become x positions measured from the indicator
        // at the view's center; they are stored on the control before it is drawn.
        playbackRangePickerRangeControl?.let { archiveRangeControl ->
            val newStartX: Float = timelineUtility.calculateNewRangeControlX(
                archiveRangeControl.startDateTime.value!!,
                timelineControl.indicatorDateTime.value!!,
                timelineControl.info
            )
            archiveRangeControl.startX = newStartX
            val newEndX: Float = timelineUtility.calculateNewRangeControlX(
                archiveRangeControl.endDateTime.value!!,
                timelineControl.indicatorDateTime.value!!,
                timelineControl.info
            )
            archiveRangeControl.endX = newEndX
            mTimelineDrawer.drawRangeControl(canvas, mArchiveRangePaint, archiveRangeControl)
        }
        // Records what was just drawn and clears the change flags, so needRedraw stays false until
        // the control changes again. The range-control flag is set with postValue because this
        // runs on the render thread.
        mLastDrewIndicatorDateTime = timelineControl.indicatorDateTime.value
        mTimelineScaleLevel = timelineControl.scaleLevel
        eventOnlyMode = timelineControl.messageRangeControl.eventOnlyMode.value!!
        timelineControl.recordingInfoListChanged.value = false
        timelineControl.messageListChanged.value = false
        playbackRangePickerRangeControl?.isUpdateRangeControl?.postValue(false)
    }

    /**
     * True if any drawn input differs from the control's current value, if a change flag is set,
     * or while the range control reports motion, which keeps frames coming during a drag.
     */
    private fun needRedraw(): Boolean {
        return (timelineControl.indicatorDateTime.value != mLastDrewIndicatorDateTime)
                || (mTimelineScaleLevel != timelineControl.scaleLevel)
                || (eventOnlyMode != timelineControl.messageRangeControl.eventOnlyMode.value)
                || (timelineControl.recordingInfoListChanged.value!!)
                || (timelineControl.messageListChanged.value!!)
                || (playbackRangePickerRangeControl?.isMotionOnArchiveRange() ?: false)
                || (playbackRangePickerRangeControl?.isUpdateRangeControl?.value ?: false)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mNeedRender = true
        // Render loop: redraws the timeline whenever its state has changed, until the surface is destroyed
        mRenderThread = Thread {
            // When lockCanvas returns null, no frame is drawn and no state is recorded, so the
            // same change is tried again on the next pass.
            while (mNeedRender) {
                if (needRedraw()) {
                    holder.lockCanvas()?.let {
                        drawTimelineDecorations(it)
                        holder.unlockCanvasAndPost(it)
                    }
                }
            }
        }
        mRenderThread.start()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Lays out the calibrations for the new width with the configured spacing between them.
        timelineControl.initCalibrations(width.toFloat(), resources.getDimension(R.dimen.distance_between_calibration))
        mLastDrewIndicatorDateTime = Instant.now()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mNeedRender = false
        // Waits for the render thread to leave its loop, so nothing draws to the surface after
        // this callback returns.
        mRenderThread.join()
    }
}
