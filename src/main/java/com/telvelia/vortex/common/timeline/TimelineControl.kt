/*
 * Drives a scrollable playback timeline for one device and exposes the indicator time, zoom state
 * and fetched recording and alert intervals as LiveData for the view. A touch-down records the
 * start x and time, each move turns the pixel offset into seconds, and lifting snaps the indicator
 * through messageRangeControl, re-queries and starts playback. Queries run in
 * suspendQueryTimelineInfo on the main dispatcher and are skipped when needQueryRecordingInterval
 * finds the cached intervals still cover the indicator. Zooming changes scaleLevel, whose observer
 * sets minutesPerCalibration and re-queries only on an increase. Dispatchers, credentials,
 * thumbnail manager and timeline request can be swapped through setters before use.
 */
package com.telvelia.vortex.common.timeline

import android.app.Application
import android.view.MotionEvent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.telvelia.vortex.common.BaseCredentialProvider
import com.telvelia.vortex.common.CredentialProvider
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.Event
import com.telvelia.vortex.common.minusMinutes
import com.telvelia.vortex.common.plusMinutes
import com.telvelia.vortex.common.thumbnail.ThumbnailManager
import com.telvelia.vortex.odysseysdk.Odyssey
import com.telvelia.vortex.singlechannel.AlertEvent
import com.telvelia.vortex.singlechannel.VideoQualityType
import com.telvelia.vortex.singlechannel.ViewCellControl
import java.time.Instant
import kotlin.math.abs
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class TimelineControl(
    private val appContext: Application,
    private val viewCellControl: ViewCellControl,
    val messageRangeControl: MessageRangeControl,
    private val device: DeviceItem
) : AndroidViewModel(appContext) {
    val enableZoomIn = MutableLiveData(false)
    val enableZoomOut = MutableLiveData(true)
    /**
     * The indicator starts three minutes before the moment the view model is created.
     */
    var indicatorDateTime = MutableLiveData(Instant.now().minusMinutes(3))
    var recordingInfoList: List<RecordingData> = mutableListOf()
    var recordingInfoListChanged = MutableLiveData(false)
    var messageListChanged = MutableLiveData(false)
    var showThumbnail = MutableLiveData(false)
    var thumbnailFilePathName = MutableLiveData("")
    var alertEvent = MutableLiveData<Event<AlertEvent>>()
    var info = TimelineInfo()
    /**
     * These two are set together on touch-down and cleared on touch-up; motionMove does nothing to
     * the indicator while either is null.
     */
    private var motionX: Float? = null
    private var motionDownIndicatorDateTime: Instant? = null
    /**
     * Null means no query has stored its indicator time yet, which forces the next query; zoomOut
     * resets it to null.
     */
    var lastDateOfQueryRecordInterval: Instant? = null

    private var timelineRequest = TimelineRequest()
    private var thumbnailManager = ThumbnailManager()

    private var ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private var mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    private var credentialProvider: BaseCredentialProvider = CredentialProvider

    /**
     * Levels 0 to 3 map to 5, 10, 20 and 30 minutes; every other value, including 4 and negatives,
     * gives 60, and zoomIn and zoomOut do not clamp the level. Only a rise in level triggers a
     * query, and setting the same value does not.
     */
    var scaleLevel: Int by Delegates.observable(0) { _, old, new ->
        enableZoomIn.setValue(new != 0)
        enableZoomOut.setValue(new != 4)
        info.minutesPerCalibration = when (new) {
            0 -> 5L
            1 -> 10L
            2 -> 20L
            3 -> 30L
            else -> 60L
        }
        if (new > old) {
            queryTimelineInfo()
        }
    }

    fun setCredentialProvider(credentialProvider: BaseCredentialProvider) {
        this.credentialProvider = credentialProvider
    }

    fun setIoDispatcher(dispatcher: CoroutineDispatcher) {
        ioDispatcher = dispatcher
    }

    fun setMainDispatcher(dispatcher: CoroutineDispatcher) {
        mainDispatcher = dispatcher
    }

    fun setThumbnailManager(mockThumbnailManager: ThumbnailManager) {
        thumbnailManager = mockThumbnailManager
    }

    fun setTimelineRequest(timelineRequest: TimelineRequest) {
        this.timelineRequest = timelineRequest
    }

    private fun hasRecording(instant: Instant): Boolean {
        for (ele in recordingInfoList) {
            // Both ends of an interval count as inside it.
            if (instant >= ele.start && instant <= ele.end) {
                return true
            }
        }
        return false
    }

    /**
     * Check if the indicator is on recording interval
     */
    private fun isIndicatorOnRecordingInterval(): Boolean {
        recordingInfoList.forEach {
            if (it.start <= indicatorDateTime.value!! && indicatorDateTime.value!! <= it.end) {
                return true
            }
        }
        return false
    }

    /**
     * Check if we need to query recording interval by cases
     * 1. None previous query record
     * 2. Indicator is close to now but not on a recording, or far from the last query
     */
    private fun needQueryRecordingInterval(): Boolean {
        // A quarter of the visible span in seconds; for example, 300 seconds per calibration and
        // 24 calibrations give 1800.
        val diff = (info.secondsPerCalibration * info.totalCalibration / 4).toLong()
        if (lastDateOfQueryRecordInterval == null) {
            return true
        } else if (abs(
                Instant.now()
                    .toEpochMilli() - indicatorDateTime.value!!.toEpochMilli()
            ) / 1000 < diff
        ) {
            if (hasRecording(indicatorDateTime.value!!)) {
                return false
            }
        } else if (abs(
                lastDateOfQueryRecordInterval!!.toEpochMilli() - indicatorDateTime.value!!.toEpochMilli()
            ) / 1000 < diff
        ) {
            return false
        }
        return true
    }

    private fun retrievePlaybackThumbnail(date: Instant) {
        // A null credential means no thumbnail is fetched. The path is posted because the fetch
        // runs on the IO dispatcher.
        credentialProvider.fetchDeviceToken(device.key2) { credential ->
            credential?.also {
                CoroutineScope(ioDispatcher).launch {
                    val pathName =
                        thumbnailManager.retrievePlaybackThumbnailFile(
                            appContext,
                            device,
                            date,
                            it
                        )
                    thumbnailFilePathName.postValue(pathName)
                }
            }
        }
    }

    open suspend fun suspendQueryTimelineInfo() {
        withContext(mainDispatcher) {
            if (!needQueryRecordingInterval()) return@withContext
            // Half the calibrations on each side of the indicator; for example, 24 calibrations at
            // 5 minutes give 60 minutes before and after, a two-hour window.
            val showTotalMinute = (info.totalCalibration / 2) * info.minutesPerCalibration
            val startTime = indicatorDateTime.value!!.minusMinutes(showTotalMinute)
            val endTime = indicatorDateTime.value!!.plusMinutes(showTotalMinute)
            // HD is sent as 0 and every other quality as 1.
            val quality =
                if (viewCellControl.videoQuality.value == VideoQualityType.HD) 0 else 1

            val pair = timelineRequest.queryTimelineInfo(
                appContext,
                device,
                startTime,
                endTime,
                quality
            )
            val recordingList = pair.first
            val alertList = pair.second
            // Instant.MIN is the starting maximum, so an empty recording list passes Instant.MIN
            // to mergeMessage.
            var currentRecordingEndDateTime = Instant.MIN
            recordingList.forEach {
                if (it.end.isAfter(currentRecordingEndDateTime)) {
                    currentRecordingEndDateTime = it.end
                }
            }

            messageRangeControl.mergeMessage(alertList, currentRecordingEndDateTime)
            // In event-only mode with no message selected, the indicator is pushed forward by the
            // prepend duration and snapped to an available time, or an alert is raised when there
            // are no ranges.
            if (messageRangeControl.eventOnlyMode.value!! && messageRangeControl.currentIndex == null) {
                val ranges = messageRangeControl.messageRanges.value!!
                if (ranges.isEmpty()) {
                    alertEvent.value = Event(AlertEvent.NoEvents)
                } else {
                    val dateTime =
                        indicatorDateTime.value!!.plusSeconds(MessageRangeControl.PRE_PEND_DURATION.seconds)
                    indicatorDateTime.value = messageRangeControl.findAvailableDateTime(dateTime)
                }
            }
            // The indicator time recorded here is taken after any snapping above, so the next
            // needQueryRecordingInterval measures from the snapped position.
            recordingInfoList = recordingList
            lastDateOfQueryRecordInterval = indicatorDateTime.value
            recordingInfoListChanged.value = true
            messageListChanged.value = true
        }
    }

    /**
     * Too many connections becomes a WebRtcLimit alert; every other exception is dropped without
     * any alert.
     */
    open fun queryTimelineInfo() {
        CoroutineScope(mainDispatcher).launch {
            try {
                suspendQueryTimelineInfo()
            } catch (e: Odyssey.TooManyConnections) {
                alertEvent.value = Event(AlertEvent.WebRtcLimit)
            } catch (e: Exception) {
                // Ignore other exceptions
            }

        }
    }

    open fun closeConnection() {
        // The release uses device.key, while thumbnail credentials use device.key2.
        timelineRequest.release(device.key)
    }

    open fun zoomIn() {
        scaleLevel--
    }

    open fun zoomOut() {
        // Clearing the last query point makes the observer's query run even if the indicator has
        // not moved.
        lastDateOfQueryRecordInterval = null
        scaleLevel++
    }

    fun handleTouchEvent(event: MotionEvent) {
        // Actions other than down, move and up, such as cancel, are ignored, so motionX stays set
        // until the next down.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                motionDown(event.x)
            }
            MotionEvent.ACTION_MOVE -> {
                motionMove(event.x)
            }
            MotionEvent.ACTION_UP -> {
                motionUp()
            }

        }
    }

    /**
     * The widths must be set before the first query and before any drag, because motionMove
     * divides by widthPerCalibration.
     */
    open fun initCalibrations(width: Float, widthPerCalibration: Float) {
        info.width = width
        info.widthPerCalibration = widthPerCalibration
        queryTimelineInfo()
    }

    open fun motionDown(x: Float) {
        motionX = x
        motionDownIndicatorDateTime = indicatorDateTime.value
        showThumbnail.value = isIndicatorOnRecordingInterval()
        if (showThumbnail.value == true) {
            retrievePlaybackThumbnail(indicatorDateTime.value!!)
        }
    }

    open fun motionMove(x: Float) {
        // Playback is paused on every move, even when no drag is in progress and the method
        // returns early.
        viewCellControl.pause()
        val start = motionX ?: return
        val startDateTime = motionDownIndicatorDateTime ?: return
        val second = info.secondsPerCalibration
        // Dragging right moves the indicator back in time; for example, 50 px right at 100 px and
        // 300 seconds per calibration gives minus 150 seconds, with toLong truncating toward zero.
        val diff = -((x - start) * second / info.widthPerCalibration).toLong()
        indicatorDateTime.value = startDateTime.plusSeconds(diff)
        showThumbnail.value = isIndicatorOnRecordingInterval()
        if (showThumbnail.value == true) {
            retrievePlaybackThumbnail(indicatorDateTime.value!!)
        }
    }

    open fun motionUp() {
        motionX = null
        motionDownIndicatorDateTime = null
        // postValue is used, so the thumbnail is hidden asynchronously, after this method returns.
        showThumbnail.postValue(false)
        var dateTime: Instant
        // In event-only mode with no ranges the method alerts and returns, without re-querying or
        // starting playback; in every other case it snaps, re-queries and streams from the snapped
        // time.
        if (messageRangeControl.eventOnlyMode.value!!) {
            if (messageRangeControl.messageRanges.value!!.isEmpty()) {
                alertEvent.value = Event(AlertEvent.NoEvents)
                return
            } else {
                dateTime = messageRangeControl.findAvailableDateTime(indicatorDateTime.value!!)
                indicatorDateTime.value = dateTime
            }
        } else {
            dateTime = messageRangeControl.findAvailableDateTime(indicatorDateTime.value!!)
            indicatorDateTime.value = dateTime
        }
        queryTimelineInfo()
        viewCellControl.startPlaybackStreaming(dateTime)
    }
}
