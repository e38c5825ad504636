/*
 * Drives a scrollable recording timeline for one device. Touch drags move an indicator instant,
 * and release snaps it to an available time through messageRangeControl, then starts live or
 * playback streaming on viewCellControl. Recording ranges and messages around the indicator are
 * fetched through timelineRequest on the main dispatcher, and the results feed Compose state flags
 * the UI observes. setup must assign device before queries, gestures or closeConnection run, since
 * device is lateinit. Zoom level sets minutes per calibration, and zooming out triggers a fresh
 * query.
 */
package com.telvelia.vortex.common.timeline

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.lifecycle.AndroidViewModel
import com.telvelia.vortex.common.BaseCredentialProvider
import com.telvelia.vortex.common.CredentialProvider
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.Event
import com.telvelia.vortex.common.minusMinutes
import com.telvelia.vortex.common.plusMinutes
import com.telvelia.vortex.common.thumbnail.ThumbnailManager
import com.telvelia.vortex.multichannelv2.ViewCellControl
import com.telvelia.vortex.odysseysdk.Odyssey
import com.telvelia.vortex.singlechannel.AlertEvent
import com.telvelia.vortex.singlechannel.StreamMode
import com.telvelia.vortex.singlechannel.VideoQualityType
import java.time.Instant
import kotlin.math.abs
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class TimelineControlV2(
    application: Application,
    val messageRangeControl: MessageRangeControlV2
) : AndroidViewModel(application) {
    /**
     * Assigned only by setup; playbackWithinRecordingShadow checks isInitialized, other members
     * assume it is set.
     */
    lateinit var device: DeviceItem
    var viewCellControl: ViewCellControl? = null

    /**
     * Every change updates the zoom button states (zoom-in enabled above level 0, zoom-out enabled
     * except at 4) and maps level to minutesPerCalibration: 0→5, 1→10, 2→20, 3→30, any other level
     * 60.
     */
    var scaleLevel: Int by Delegates.observable(0) { _, old, new ->
        enableZoomIn.value = new != 0
        enableZoomOut.value = new != 4
        info.minutesPerCalibration = when (new) {
            0 -> 5L
            1 -> 10L
            2 -> 20L
            3 -> 30L
            else -> 60L
        }
        if (new > old) queryTimelineInfo() // Only need to load recording info when zooming out.
    }
    val enableZoomIn = mutableStateOf(false)
    val enableZoomOut = mutableStateOf(true)

    /**
     * Moved by drags, by release snapping and by event-only snapping after a query.
     */
    var indicatorDateTime = mutableStateOf(Instant.now())

    /**
     * The latest end time of recordings. Always null when device is offline.
     */
    var latestRecordingTime = mutableStateOf<Instant?>(null)

    /**
     * Indicator instant at the last completed query; null makes needQueryRecordingInterval return
     * true, which is why setup and zoomOut clear it.
     */
    var lastDateOfQueryRecordInterval: Instant? = null
    /**
     * Seconds; applied only while the view cell is live streaming.
     */
    private val queryThresholdForLiveStream = 30
    val recordingInfoList = mutableStateListOf<RecordingData>()
    /**
     * Set true after each completed query and on setup to signal observers.
     */
    var recordingInfoListChanged = mutableStateOf(false)
    var messageListChanged = mutableStateOf(false)

    var showThumbnail = mutableStateOf(false)
    var thumbnailFilePathName = mutableStateOf("")

    var alertEvent = mutableStateOf<Event<AlertEvent>>(Event(AlertEvent.Default))

    var info: TimelineInfo = TimelineInfo()
    private var timelineRequest: TimelineRequest = TimelineRequest()
    private var thumbnailManager = ThumbnailManager()
    private var ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private var mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    private var credentialProvider: BaseCredentialProvider = CredentialProvider

    /**
     * These setters replace collaborators after construction; each takes effect on the next call
     * that uses it.
     */
    fun setTimelineRequest(timelineRequest: TimelineRequest) {
        this.timelineRequest = timelineRequest
    }

    fun setThumbnailManager(mockThumbnailManager: ThumbnailManager) {
        thumbnailManager = mockThumbnailManager
    }

    fun setIoDispatcher(dispatcher: CoroutineDispatcher) {
        ioDispatcher = dispatcher
    }

    fun setMainDispatcher(dispatcher: CoroutineDispatcher) {
        mainDispatcher = dispatcher
    }

    fun setCredentialProvider(credentialProvider: BaseCredentialProvider) {
        this.credentialProvider = credentialProvider
    }

    /**
     * Inclusive at both ends, so an instant equal to a range's start or end counts as recorded.
     */
    private fun hasRecording(instant: Instant): Boolean =
        recordingInfoList.any { instant in it.start..it.end }

    private fun isIndicatorOnRecordingInterval() =
        recordingInfoList.any { it.start <= indicatorDateTime.value!! && indicatorDateTime.value!! <= it.end }

    /**
     * Checks run in order: no previous query → true; live streaming within 30 s of the latest
     * recording end → false; indicator within a quarter-view of now → true only if no range covers
     * it; otherwise true once the indicator is a quarter-view or more from the last query point.
     * With 300 s per calibration and 24 calibrations, the quarter-view is 1800 s.
     */
    internal fun needQueryRecordingInterval(): Boolean {
        if (lastDateOfQueryRecordInterval == null) return true

        // A quarter of the visible timeline, in seconds
        val intervalSeconds = (((info.secondsPerCalibration * info.totalCalibration / 4)))

        val isLiveStreaming = viewCellControl?.streamMode?.value == StreamMode.Live
        val indicatorMillis = indicatorDateTime.value!!.toEpochMilli()
        // While live streaming close to the latest recording, no new query is needed
        latestRecordingTime.value?.let { latest ->
            if (isLiveStreaming) {
                val timeDiff = abs(latest.toEpochMilli() - indicatorMillis) / 1000
                if (timeDiff < queryThresholdForLiveStream) {
                    return false
                }
            }
        }

        // Near the present new recordings keep appearing, so a gap under the indicator is
        // re-queried regardless of distance.
        if (abs(Instant.now().toEpochMilli() - indicatorMillis) / 1000 < intervalSeconds) {
            return !hasRecording(indicatorDateTime.value!!)
        }

        return (abs(lastDateOfQueryRecordInterval!!.toEpochMilli() - indicatorMillis) / 1000 >= intervalSeconds)
    }

    /**
     * Nothing happens if the token callback yields null. Each call launches its own IO coroutine,
     * so during a drag several fetches may overlap and the last one to finish sets the path.
     */
    private fun retrievePlaybackThumbnail(dateTime: Instant) {
        credentialProvider.fetchDeviceToken(device.key2) { credential ->
            credential?.let {
                CoroutineScope(ioDispatcher).launch {
                    thumbnailFilePathName.value = thumbnailManager.retrievePlaybackThumbnailFile(
                        getApplication(),
                        device,
                        dateTime,
                        credential
                    )
                }
            }
        }
    }

    open fun closeConnection() {
        timelineRequest.release(device.key)
    }

    /**
     * Not forced; the first call still queries because lastDateOfQueryRecordInterval starts null.
     */
    open fun initCalibrations(width: Float, widthPerCalibration: Float) {
        info.width = width
        info.widthPerCalibration = widthPerCalibration

        queryTimelineInfo()
    }

    private var motionX: Float? = null
    private var motionDownIndicatorDateTime: Instant? = null

    /**
     * Records the drag anchor (x and indicator), shows a thumbnail only when the indicator sits on
     * a recording, and pauses the view cell.
     */
    open fun motionDown(x: Float) {
        motionX = x
        motionDownIndicatorDateTime = indicatorDateTime.value
        showThumbnail.value = isIndicatorOnRecordingInterval()
        if (showThumbnail.value) retrievePlaybackThumbnail(indicatorDateTime.value!!)
        viewCellControl?.pause()
    }

    open fun motionMove(x: Float) {
        // A move with no preceding press is ignored.
        val start = motionX ?: return
        val startTime = motionDownIndicatorDateTime ?: return

        // Dragging right moves time backward: with 50 px and 300 s per calibration, +100 px gives
        // 600 s, so the indicator goes 10 minutes earlier. toLong drops fractional seconds.
        val timeDiff = (x - start) * info.secondsPerCalibration / info.widthPerCalibration
        indicatorDateTime.value = startTime.plusSeconds(-timeDiff.toLong())
        showThumbnail.value = isIndicatorOnRecordingInterval()
        if (showThumbnail.value) retrievePlaybackThumbnail(indicatorDateTime.value!!)
    }

    open fun motionUp() {
        motionX = null
        motionDownIndicatorDateTime = null
        showThumbnail.value = false

        // In event-only mode with no message ranges, the indicator stays where it was dropped and
        // streaming is not changed.
        if (messageRangeControl.eventOnlyMode.value) {
            if (messageRangeControl.messageRanges.isEmpty()) {
                alertEvent.value = Event(AlertEvent.NoEvents)
                return
            }
        }

        val availableDateTime = messageRangeControl.findAvailableDateTime(indicatorDateTime.value!!)

        // A snap target in the future is clamped to now and switches to live; otherwise playback
        // starts at the snapped time. Both branches force a query so the window follows the new
        // indicator.
        if (availableDateTime > Instant.now()) {
            indicatorDateTime.value = Instant.now()
            queryTimelineInfo(true)
            viewCellControl?.startLiveStreaming()
        } else {
            indicatorDateTime.value = availableDateTime
            queryTimelineInfo(true)
            viewCellControl?.startPlaybackStreaming(availableDateTime)
        }
    }

    /**
     * Only touch pointers are handled; other event types such as scroll or enter are ignored.
     */
    fun onPointerInput(event: PointerEvent) {
        event.changes.forEach {
            if (it.type != PointerType.Touch) return@forEach
            val x = it.position.x

            when (event.type) {
                PointerEventType.Press -> {
                    motionDown(x) // Finger down
                }
                PointerEventType.Move -> {
                    motionMove(x) // Finger move
                }
                PointerEventType.Release -> {
                    motionUp() // Finger up
                }
            }
        }
    }

    /**
     * True only when the device is set, online and recording, and the indicator is later than the
     * latest recording end; every other case returns false.
     */
    fun playbackWithinRecordingShadow(): Boolean {
        if (!this::device.isInitialized) return false

        if (device.online && device.recording) {
            return latestRecordingTime.value
                ?.let { indicatorDateTime.value > it }
                ?: false
        }

        return false
    }

    /**
     * Fire-and-forget in a new main-dispatcher scope; TooManyConnections becomes a WebRtcLimit
     * alert and any other exception is swallowed.
     */
    open fun queryTimelineInfo(force: Boolean = false) {
        CoroutineScope(mainDispatcher).launch {
            try {
                suspendQueryTimelineInfo(force)
            } catch (tooManyConnections: Odyssey.TooManyConnections) {
                alertEvent.value = Event(AlertEvent.WebRtcLimit)
            } catch (e: Exception) {
                // not handled exception
            }
        }
    }

    /**
     * Switching devices releases the previous connection first, then clears all per-device state
     * and raises both change flags so the UI redraws an empty timeline.
     */
    open fun setup(viewCellControl: ViewCellControl, device: DeviceItem) {
        if (this::device.isInitialized) closeConnection()

        this.viewCellControl = viewCellControl
        this.device = device
        recordingInfoList.clear()
        messageRangeControl.reload()
        recordingInfoListChanged.value = true
        messageListChanged.value = true
        thumbnailFilePathName.value = ""
        latestRecordingTime.value = null
        lastDateOfQueryRecordInterval = null
    }

    open suspend fun suspendQueryTimelineInfo(force : Boolean = false) {
        withContext(mainDispatcher) {
            // A forced call skips the need check entirely.
            if (!needQueryRecordingInterval() && !force)
                return@withContext

            // Half the calibrations on each side of the indicator: 24 calibrations at 5 minutes
            // query 60 minutes before and after.
            var calibrationNumber = info.totalCalibration / 2

            val startTimeToQuery =
                indicatorDateTime.value?.minusMinutes(info.minutesPerCalibration * calibrationNumber)!!

            val endTimeToQuery =
                indicatorDateTime.value?.plusMinutes(info.minutesPerCalibration * calibrationNumber)!!

            // 0 for HD playback quality, 1 otherwise
            val videoQuality = if (viewCellControl?.playbackVideoQuality?.value == VideoQualityType.HD) 0 else 1

            val deviceKey2 = device.key2

            val timelinePlan = timelineRequest.queryTimelineInfo(
                getApplication(),
                device,
                startTimeToQuery,
                endTimeToQuery,
                videoQuality
            )
            // setup may switch devices while the request is suspended; a result whose key2 no
            // longer matches is dropped.
            if (this@TimelineControlV2.device.key2 != deviceKey2) return@withContext

            val (recordingRanges, messages) = timelinePlan

            // Instant.MIN marks no ranges; it leaves latestRecordingTime null, as does an offline
            // device, but mergeMessage still receives it.
            var latest: Instant = Instant.MIN

            recordingRanges.forEach { recording ->
                if (recording.end.isAfter(latest)) {
                    latest = recording.end
                }
            }
            latestRecordingTime.value = if (latest != Instant.MIN && device.online) latest else null

            messageRangeControl.mergeMessage(messages, latest)

            // With no message selected in event-only mode, the indicator is advanced by
            // PRE_PEND_DURATION and snapped to the next available time, or NoEvents is raised when
            // there are no ranges.
            if (messageRangeControl.eventOnlyMode.value && messageRangeControl.currentIndex == null) {
                if (messageRangeControl.messageRanges.isEmpty()) {
                    alertEvent.value = Event(AlertEvent.NoEvents)
                } else {
                    val availableDateTime =
                        messageRangeControl.findAvailableDateTime(indicatorDateTime.value!!.plusSeconds(
                            MessageRangeControl.PRE_PEND_DURATION.seconds))
                    indicatorDateTime.value = availableDateTime
                }
            }

            // The list is rewritten only when recordingRanges differs from it, so list observers
            // are not disturbed by an unchanged result.
            if (recordingRanges != this@TimelineControlV2.recordingInfoList) {
                this@TimelineControlV2.recordingInfoList.clear()
                this@TimelineControlV2.recordingInfoList.addAll(recordingRanges)
            }
            // Becomes the reference point for the distance check in needQueryRecordingInterval.
            lastDateOfQueryRecordInterval = indicatorDateTime.value
            this@TimelineControlV2.recordingInfoListChanged.value = true
            this@TimelineControlV2.messageListChanged.value = true
        }
    }

    open fun zoomIn() {
        // No query follows, because the observer on scaleLevel queries only when the level rises.
        scaleLevel -= 1
    }

    open fun zoomOut() {
        // Cleared first so the unforced query fired by the scaleLevel observer passes
        // needQueryRecordingInterval.
        lastDateOfQueryRecordInterval = null
        scaleLevel += 1
    }
}
