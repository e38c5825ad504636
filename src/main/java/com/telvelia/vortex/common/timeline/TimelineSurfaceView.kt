/*
 * Draws a timeline of calibration ticks, recording spans, message markers, an indicator and an
 * optional playback range onto a SurfaceView from a dedicated render thread. While the surface
 * exists, that thread loops and calls needRedraw(), which compares the TimelineControl state
 * against what the last frame recorded. When something differs, it locks the canvas and runs
 * drawTimelineDecorations. That method rebuilds the geometry, picks paints, draws the simplified
 * or full layers, saves the drawn state and posts false to the change flags. setTimelineControl
 * must be called before surfaceChanged or the first frame, because timelineControl is lateinit.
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

class TimelineSurfaceView(
        context: Context,
        attrs: AttributeSet?
) : SurfaceView(context, attrs), SurfaceHolder.Callback {
    // Read by the render thread and cleared on the UI thread
    @Volatile
    private var mNeedRender = true
    /**
     * Indicator time of the last frame, compared in needRedraw. surfaceChanged resets it to the
     * current instant, so the next check redraws unless the indicator equals that exact instant.
     */
    private var mLastDrewIndicatorDateTime: Instant? = Instant.now()
    private var mTimelineScaleLevel: Int = 0
    /**
     * Placeholder that is never started; surfaceCreated replaces it. If surfaceDestroyed joins it
     * first, join returns at once because the thread is not alive.
     */
    private var mRenderThread: Thread = Thread()

    private val mTimelineDrawer = TimelineDrawer()
    private val timelineUtility = TimelineUtility()

    /**
     * These three lists are regenerated on every frame by collectNewTimelineDetail and only read
     * by the draw calls.
     */
    private var calibrations: List<Calibration> = ArrayList()
    private var recordings: List<Recording> = ArrayList()
    private var messageMarkers: List<RectF> = ArrayList()

    private var playbackRangePickerRangeControl: PlaybackRangePickerRangeControl? = null
    private lateinit var timelineControl: TimelineControl

    private var mRecordingPaint = Paint()
    private val mCalibrationPaint = Paint()
    private val mFoundationPaint = Paint()
    private val mArchiveRangePaint = Paint()
    private var eventOnlyMode = false
    private val smartVCAEventPaint = Paint()
    private val primaryUnfocusPaint = Paint()
    private val primaryPaint = Paint()

    private var mClearPaintColor = 0
    private var mSimplify = false

    /**
     * Recording paint is swapped by reference rather than recoloured. In event-only mode the
     * foundation alpha becomes (255 * 0.3F).toInt() = 76, otherwise fully opaque 255.
     */
    private fun adjustPaintColor() {
        mRecordingPaint = if (timelineControl.messageRangeControl.eventOnlyMode.value == true) {
            primaryUnfocusPaint
        } else {
            primaryPaint
        }
        mFoundationPaint.alpha = if (timelineControl.messageRangeControl.eventOnlyMode.value == true) {
            (255 * 0.3F).toInt()
        } else {
            255
        }
    }

    /**
     * Recordings and markers are clipped to the first and last calibration, so calibrations must
     * be built first; first() throws if that list is empty. Each source list is copied into a
     * CopyOnWriteArrayList, so the generators iterate a snapshot rather than the live list.
     */
    private fun collectNewTimelineDetail() {
        calibrations = timelineUtility.generateCalibrations(
                timelineControl.indicatorDateTime.value!!, timelineControl.info
        )
        recordings = timelineUtility.generateRecordings(
                calibrations.first(),
                calibrations.last(),
                CopyOnWriteArrayList(timelineControl.recordingInfoList),
                timelineControl.info
        )
        messageMarkers = timelineUtility.generateMessageMarkers(
                calibrations.first(),
                calibrations.last(),
                CopyOnWriteArrayList(timelineControl.messageRangeControl.messageRanges.value!!),
                timelineControl.info
        )
    }

    private fun drawTimelineDecorations(canvas: Canvas) {
        // Clears to the surface colour first so the previous frame does not show through.
        mTimelineDrawer.clear(canvas, mClearPaintColor)

        collectNewTimelineDetail()

        adjustPaintColor()

        // Simplified mode draws no calibrations and no indicator.
        if (mSimplify) {
            mTimelineDrawer.drawSimplifyFoundation(canvas, mFoundationPaint)
            mTimelineDrawer.drawSimplifyRecording(canvas, mRecordingPaint, recordings)
            mTimelineDrawer.drawSimplifyMessageMarker(
                    canvas,
                    smartVCAEventPaint,
                    messageMarkers
            )
        } else {
            mTimelineDrawer.drawFoundation(canvas, mFoundationPaint)
            mTimelineDrawer.drawCalibration(canvas, mCalibrationPaint, calibrations)
            mTimelineDrawer.drawRecording(canvas, mRecordingPaint, recordings)
            mTimelineDrawer.drawMessageMarker(canvas, smartVCAEventPaint, messageMarkers)
            mTimelineDrawer.drawIndicator(canvas)
        }

        // Range handle positions depend on the current indicator, so they are recomputed on every
        // frame.
        playbackRangePickerRangeControl?.let { playRangeControl ->
            playRangeControl.startX = timelineUtility.calculateNewRangeControlX(
                    playRangeControl.startDateTime.value!!,
                    timelineControl.indicatorDateTime.value!!,
                    timelineControl.info
            )
            playRangeControl.endX = timelineUtility.calculateNewRangeControlX(
                    playRangeControl.endDateTime.value!!,
                    timelineControl.indicatorDateTime.value!!,
                    timelineControl.info
            )
            mTimelineDrawer.drawRangeControl(canvas, mArchiveRangePaint, playRangeControl)
        }

        // Saves the state this frame was drawn from so needRedraw can detect later changes.
        // postValue applies on the main thread later, so a flag may still read true on the next
        // loop and cause one extra redraw.
        mLastDrewIndicatorDateTime = timelineControl.indicatorDateTime.value
        mTimelineScaleLevel = timelineControl.scaleLevel
        eventOnlyMode = timelineControl.messageRangeControl.eventOnlyMode.value == true
        timelineControl.recordingInfoListChanged.postValue(false)
        timelineControl.messageListChanged.postValue(false)
        playbackRangePickerRangeControl?.isUpdateRangeControl?.postValue(false)
    }

    /**
     * Redraws when any saved value differs from the control, either change flag is set, or the
     * range is in motion; isUpdateRangeControl forces a redraw regardless. Example: same indicator
     * and scale but recordingInfoListChanged true gives true. The !! calls throw if either flag
     * has no value yet.
     */
    private fun needRedraw(): Boolean {
        return (!(timelineControl.indicatorDateTime.value == mLastDrewIndicatorDateTime
                && mTimelineScaleLevel == timelineControl.scaleLevel
                && eventOnlyMode == timelineControl.messageRangeControl.eventOnlyMode.value
                && !timelineControl.recordingInfoListChanged.value!!
                && !timelineControl.messageListChanged.value!!
                && playbackRangePickerRangeControl?.isMotionOnArchiveRange() != true)
                || playbackRangePickerRangeControl?.isUpdateRangeControl?.value == true)
    }

    fun setRangeControl(archiveRangeControl: PlaybackRangePickerRangeControl) {
        playbackRangePickerRangeControl = archiveRangeControl
    }

    fun setTimelineControl(control: TimelineControl) {
        timelineControl = control
    }

    init {
        holder.addCallback(this)

        mTimelineDrawer.setUnit(
                resources.getDimension(R.dimen.unit_sp),
                resources.getDimension(R.dimen.unit_dp)
        )

        mClearPaintColor = ContextCompat.getColor(context, R.color.surface02)

        mCalibrationPaint.color = ContextCompat.getColor(context, R.color.timeline02)
        // Calibration labels use ten sp units and are centred on their tick x.
        mCalibrationPaint.textSize = resources.getDimension(R.dimen.unit_sp) * 10
        mCalibrationPaint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        mCalibrationPaint.textAlign = Paint.Align.CENTER

        mFoundationPaint.color = ContextCompat.getColor(context, R.color.surface06)

        mArchiveRangePaint.color = ContextCompat.getColor(context, R.color.videoexport)

        primaryPaint.color = ContextCompat.getColor(context, R.color.primary)
        primaryUnfocusPaint.color = ContextCompat.getColor(context, R.color.primary_unfocus)

        smartVCAEventPaint.color = ContextCompat.getColor(context, R.color.vca_normal)
        smartVCAEventPaint.isAntiAlias = true

        // Places this surface above other SurfaceViews while keeping it beneath the window.
        setZOrderMediaOverlay(true)

        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.TimelineSurfaceView,
                0, 0
        ).apply {
            // Index 0 of the TimelineSurfaceView styleable selects simplified mode; it defaults to
            // false.
            mSimplify = getBoolean(0, false)
            recycle()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Calibration spacing is derived from the new pixel width, so geometry is reset whenever
        // the surface size changes.
        timelineControl.initCalibrations(
                width.toFloat(),
                resources.getDimension(R.dimen.distance_between_calibration)
        )
        mLastDrewIndicatorDateTime = Instant.now()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mNeedRender = true
        // The loop checks mNeedRender on each pass. lockCanvas can return null, in which case the
        // frame is skipped.
        mRenderThread = Thread {
            // Render loop: redraw whenever the timeline state has changed
            while (mNeedRender) {
                if (needRedraw()) {
                    holder.lockCanvas()?.let { canvas ->
                        drawTimelineDecorations(canvas)
                        holder.unlockCanvasAndPost(canvas)
                    }
                }
            }
        }
        mRenderThread.start()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Clear the flag before joining so the loop ends after its current pass and no canvas is
        // locked once the surface is gone.
        mNeedRender = false
        mRenderThread.join()
    }
}
