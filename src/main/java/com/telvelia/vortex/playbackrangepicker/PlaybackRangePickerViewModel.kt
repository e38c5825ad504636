/*
 * Lets the user pick a time range on a camera timeline, preview it, and then either create an
 * archive through the backend or download an export through an NVR relay proxy. In the init block,
 * the action type sets the duration limits and the device type sets the output quality.
 * setController must run before any touch, playback or range method, because it supplies the two
 * lateinit controls and hooks their callbacks. Touches go to the range control when they start on
 * it and to the timeline otherwise. Every range edit is clamped to durationMax and refreshes
 * limitationDetailMessage. For exports, prepareForExport must run first, because export awaits the
 * relay-info and MQTT jobs that it starts.
 */
package com.telvelia.vortex.playbackrangepicker

import android.app.Application
import android.view.MotionEvent
import android.view.Surface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.amplifyframework.datastore.generated.model.DeviceType
import com.amplifyframework.datastore.generated.model.GetNvrRelayInfoOutput
import com.amplifyframework.datastore.generated.model.Quality
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.R
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.archive.ArchiveFileProvider
import com.telvelia.vortex.archive.BaseArchiveFileProvider
import com.telvelia.vortex.common.CharmanderFactory
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DownloadManager
import com.telvelia.vortex.common.Event
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.extension.tryLaunch
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import com.telvelia.vortex.common.timeline.PlaybackRangePickerRangeControl
import com.telvelia.vortex.common.timeline.TimelineControl
import com.telvelia.vortex.compose.ExceptionState
import com.telvelia.vortex.common.toString
import com.telvelia.vortex.common.toUTCString
import com.telvelia.vortex.common.toUTCString2
import com.telvelia.vortex.device.DeviceMQTT
import com.telvelia.vortex.singlechannel.StartFrom
import com.telvelia.vortex.singlechannel.VideoQualityType
import com.telvelia.vortex.singlechannel.ViewCellControl
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Results reach the UI as one-shot Event values in event, and failures in exception; isLoading is
 * true while an archive or export request runs.
 */
class PlaybackRangePickerViewModel(
    application: Application,
    private val downloadManager: DownloadManager,
    val device: DeviceItem,
    streamingQuality: VideoQualityType,
    val actionType: ActionType,
) : AndroidViewModel(application) {
    private val userManager = UserManager.shared()
    lateinit var viewCellControl: ViewCellControl
    lateinit var timelineControl: TimelineControl
    lateinit var startFrom: StartFrom
    /**
     * Used as the archive file name and the export item name; both read it with !!, so it must
     * stay non-null.
     */
    var fileName = MutableLiveData("")
    var isLoading = MutableLiveData(false)
    var limitationDetailMessage = MutableLiveData("")
    var event = MutableLiveData<Event<EventType>>()
    /**
     * Both bounds are fixed in init from actionType; durationMax is the clamp used by every
     * determine helper.
     */
    val durationMin: Duration
    val durationMax: Duration
    /**
     * Width of the range that initRangeControl places just before the indicator.
     */
    private val defaultRelativeDuration: Duration = Duration.ofMinutes(5)
    var playbackRangePickerRangeControl: PlaybackRangePickerRangeControl
    private val outputQuality: Quality
    /**
     * Both defaults are replaceable through setBackend and setArchiveFileProvider.
     */
    private var backend: Backend = OrganizationInfo.backend
    private var archiveFileProvider: BaseArchiveFileProvider = ArchiveFileProvider
    val exception = MutableLiveData<Event<ExceptionState>>()
    /**
     * The three fields below are filled only by prepareForExport; export throws when any of them
     * is still null.
     */
    private var deviceMQTT: DeviceMQTT? = null
    private var getRelayInfoJob: Deferred<GetNvrRelayInfoOutput>? = null
    private var mqttReadyJob: Deferred<Unit>? = null
    /**
     * Only a true value triggers the overlap check; false leaves the range unchanged.
     */
    private var onRecordingInfoListChanged = Observer<Boolean> {
        when (it) {
            /**
             * The rangeControl indicates a time range, which would use recordingInfoList in timelineControl and
             * check if they overlap.
             */
            true -> playbackRangePickerRangeControl.checkOverlapping(timelineControl.recordingInfoList)
            else -> return@Observer
        }
    }

    init {
        // Both actions share a one-second minimum, but the maximum is one hour for Archive and ten
        // minutes for Export.
        durationMin = when (actionType) {
            ActionType.Archive -> Duration.ofSeconds(1)
            ActionType.Export -> Duration.ofSeconds(1)
        }
        durationMax = when (actionType) {
            ActionType.Archive -> Duration.ofHours(1)
            ActionType.Export -> Duration.ofMinutes(10)
        }
        playbackRangePickerRangeControl = PlaybackRangePickerRangeControl(durationMin, durationMax)

        // Devices other than NVR channels always use Fusion, which becomes Quality.Hybrid; NVR
        // channels map their streaming quality as SD to SD, HD to HD and Fusion to Hybrid.
        outputQuality = (if (device.thingType != DeviceType.nvrchannel) {
            VideoQualityType.Fusion
        } else {
            streamingQuality
        }).let {
            when (it) {
                VideoQualityType.SD -> Quality.SD
                VideoQualityType.HD -> Quality.HD
                VideoQualityType.Fusion -> Quality.Hybrid
            }
        }
    }

    /**
     * Must be called before any other method that touches viewCellControl or timelineControl,
     * since both are lateinit.
     */
    fun setController(viewCellControl: ViewCellControl, timelineControl: TimelineControl) {
        this.viewCellControl = viewCellControl
        this.timelineControl = timelineControl

        /**
         * Streaming stops once the time indicator moves out of the selected range.
         */
        this.viewCellControl.onTimestampChanged = onTimestampChanged@{ timestamp ->
            val instant = Instant.ofEpochSecond(timestamp)
            this.timelineControl.indicatorDateTime.value = instant
            this.timelineControl.queryTimelineInfo()
            // Playback is allowed from five seconds before the start up to, but not including, the
            // end. With a range of 10:00:00–10:05:00, 09:59:56 keeps streaming, while 09:59:54 or
            // 10:05:00 stops it.
            when {
                instant < playbackRangePickerRangeControl.endDateTime.value -> {
                    if (instant >= playbackRangePickerRangeControl.startDateTime.value?.minusSeconds(5L)) return@onTimestampChanged
                }

                else -> {}
            }

            // The stop is run as a main-thread task through CharmanderFactory rather than directly
            // inside the callback.
            CharmanderFactory.createTaskAndExecuteOnMainThread { this.viewCellControl.stopStreaming() }
        }

        // observeForever is not tied to a lifecycle, so onCleared removes this observer.
        this.timelineControl.recordingInfoListChanged.observeForever(onRecordingInfoListChanged)
    }


    fun setSurface(surface: Surface) {
        viewCellControl.setSurface(surface)
    }


    /**
     * f becomes the range control's hover width. With the indicator at 12:00, the range becomes
     * 11:55–12:00.
     */
    fun initRangeControl(newIndicatorDateTime: Instant, f: Float) {
        playbackRangePickerRangeControl.hoverAreaWidth = f
        // Adjust start and end time based on duration.
        val startDateTime = newIndicatorDateTime.minus(defaultRelativeDuration)
        val endDateTime = newIndicatorDateTime
        updateRangeControl(startDateTime, endDateTime)
    }

    /**
     * The message compares the new start against the old end before clamping. For Export with the
     * end at 12:00, a start of 11:45 moves the end to 11:55; a start of 12:10 moves the end to
     * 12:20.
     */
    fun adjustDisplayStartDateTime(newStartDateTime: Instant) {
        viewCellControl.stopStreaming()
        val endDateTime = playbackRangePickerRangeControl.endDateTime.value!!
        limitationDetailMessage.value = determineLimitationDetailMessage(newStartDateTime, endDateTime)
        val startDateTime = newStartDateTime
        val tempEndDateTime = determineEndDateTime(newStartDateTime, endDateTime)
        updateRangeControl(startDateTime, tempEndDateTime)
    }

    /**
     * An end at or before the start leaves the range unchanged but still shows the message. For
     * Export with the start at 12:00, an end of 12:30 pulls the start to 12:20.
     */
    fun adjustDisplayEndDateTime(newEndDateTime: Instant) {
        viewCellControl.stopStreaming()
        val startDateTime = playbackRangePickerRangeControl.startDateTime.value!!
        limitationDetailMessage.value = determineLimitationDetailMessage(startDateTime, newEndDateTime)
        when {
            newEndDateTime > startDateTime -> {
                val tempStartDateTime = determineStartDateTime(startDateTime, newEndDateTime)
                updateRangeControl(tempStartDateTime, newEndDateTime)
            }

            else -> {}
        }
    }

    fun handleTouchEvent(event: MotionEvent) {
        when (event.actionMasked) {
            // The range control hit-tests first; the timeline only gets the gesture if the touch
            // did not land on the range.
            MotionEvent.ACTION_DOWN -> {
                playbackRangePickerRangeControl.motionDown(event.x)
                if (!playbackRangePickerRangeControl.isMotionOnArchiveRange()) timelineControl.motionDown(event.x)
            }

            MotionEvent.ACTION_MOVE -> {
                // Any drag pauses playback, whichever control is being dragged.
                viewCellControl.pause()
                when {
                    playbackRangePickerRangeControl.isMotionOnArchiveRange() -> {
                        playbackRangePickerRangeControl.motionMove(event.x, timelineControl.info)
                        limitationDetailMessage.value = determineLimitationDetailMessage(
                            playbackRangePickerRangeControl.startDateTime.value!!,
                            playbackRangePickerRangeControl.endDateTime.value!!
                        )
                    }

                    else -> {
                        timelineControl.motionMove(event.x)
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                when {
                    playbackRangePickerRangeControl.isMotionOnArchiveRange() -> {
                        playbackRangePickerRangeControl.motionUp()
                        // After a range drag ends, the new range is checked against the timeline's
                        // recordings.
                        playbackRangePickerRangeControl.checkOverlapping(timelineControl.recordingInfoList)
                    }

                    else -> {
                        timelineControl.motionUp()
                    }
                }
            }

            else -> {}
        }
    }

    fun clickPlayPauseButton() {
        // When the play button is shown, playback restarts at the range start and the indicator
        // moves there. Otherwise a connected stream is paused and any other state is stopped.
        when (viewCellControl.showPlayButton.value) {
            true -> {
                val startDateTime = playbackRangePickerRangeControl.startDateTime.value!!
                timelineControl.indicatorDateTime.value = startDateTime
                viewCellControl.startPlaybackStreaming(startDateTime)
            }

            else -> {
                when (viewCellControl.streamingStatus.value) {
                    StreamStatus.Connected -> viewCellControl.pause()
                    else -> viewCellControl.stopStreaming()
                }
            }
        }
    }

    fun clickTowardButton(isForward: Boolean) {
        // Steps the indicator by ten seconds without clamping it to the range. onTimestampChanged
        // then stops playback if the new position falls outside the range.
        timelineControl.indicatorDateTime.value = when (isForward) {
            true -> timelineControl.indicatorDateTime.value?.plusSeconds(10L)
            else -> timelineControl.indicatorDateTime.value?.minusSeconds(10L)
        }
        timelineControl.queryTimelineInfo()

        // Throws if the indicator had no value, since the null-safe step above keeps null.
        viewCellControl.startPlaybackStreaming(timelineControl.indicatorDateTime.value!!)
    }

    fun createArchive() {
        isLoading.value = true
        viewModelScope.tryLaunch({
            val email = userManager.me.value!!.email
            // cameraName is the part of the email before '@'.
            val cameraName = email.substring(startIndex = 0, endIndex = email.indexOf('@'))
            val startDateTime = playbackRangePickerRangeControl.startDateTime.value!!.toUTCString()
            val endDateTime = playbackRangePickerRangeControl.endDateTime.value!!.toUTCString()
            backend.createArchive(
                device,
                email,
                cameraName,
                startDateTime,
                endDateTime,
                fileName.value!!,
                outputQuality
            ).let { archiveFile ->
                archiveFileProvider.addArchiveFile(archiveFile)
                // Success is signalled only after the returned file has been added to the
                // provider.
                event.value = Event(EventType.ArchiveSuccess)
            }
        }, {
            // Error block; it uses postValue, so it does not depend on the calling thread.
            exception.postValue(Event(ExceptionState(it, R.string.Failed_to_archive)))
        }, {
            // Final block that clears the loading flag set at the start.
            isLoading.value = false
        })
    }

    fun export() {
        isLoading.value = true
        viewModelScope.tryLaunch({
            // Each missing piece means prepareForExport has not run or has not yet assigned its
            // jobs.
            val actualDeviceMQTT = deviceMQTT ?: throw Exception("deviceMQTT null")
            val actualGetRelayInfoJob = getRelayInfoJob ?: throw Exception("getRelayInfoJob null")
            val actualMqttReadyJob = mqttReadyJob ?: throw Exception("mqttReadyJob null")

            // Relay info must be ready before the proxy can be enabled, and the MQTT connection
            // must be up before the relay call is sent.
            val nvrRelayInfoOutput = actualGetRelayInfoJob.await()
            actualMqttReadyJob.await()
            val res = actualDeviceMQTT.relay.enableProxy(nvrRelayInfoOutput)
            // Any non-empty errorMessage aborts the export with that text.
            if (res.errorMessage != "") {
                throw Exception(res.errorMessage)
            }
            val checkUrl =
                res.proxyUrl.toHttpUrl().newBuilder().addPathSegments("exportVideo/checkAvailability").build()
                    .toString()
            val headers = Headers.Builder()
                .set("Authorization", "Bearer ${res.jwt}")
                .build()
            // Availability is queried at <proxyUrl>/exportVideo/checkAvailability using the
            // relay's JWT as a bearer token.
            val checkRes = http.get(checkUrl, headers, true)
            val typeCheckRes = object : TypeToken<CheckAvailabilityRes>() {}.type
            val checkResObj: CheckAvailabilityRes = Gson().fromJson(checkRes, typeCheckRes)
            // A false message field means the device refuses another export, which is reported as
            // ExportTooMany.
            if (!checkResObj.message) {
                throw ExportTooMany()
            }
            val startDateTime = playbackRangePickerRangeControl.startDateTime.value!!.toUTCString2()
            val endDateTime = playbackRangePickerRangeControl.endDateTime.value!!.toUTCString2()
            val itemName = fileName.value!!
            // The export URL puts derivant, quality name, UTC start and end, and item name into
            // the query of <proxyUrl>/exportVideo.
            val exportUrl =
                res.proxyUrl.toHttpUrl().newBuilder().addPathSegment("exportVideo")
                    .addQueryParameter("derivant", device.derivant)
                    .addQueryParameter("quality", outputQuality.name)
                    .addQueryParameter("start", startDateTime)
                    .addQueryParameter("end", endDateTime)
                    .addQueryParameter("name", itemName)
                    .build()
                    .toString()

            // The same JWT is passed on so the download can authorise against the proxy.
            downloadManager.download(exportUrl, itemName, res.jwt)
            event.value = Event(EventType.ExportSuccess)
        }, {
            exception.postValue(Event(ExceptionState(it, R.string.Failed_to_export)))
        }, {
            isLoading.value = false
        })
    }

    private fun updateRangeControl(startDateTime: Instant, endDateTime: Instant) {
        with(playbackRangePickerRangeControl) {
            // The flag is raised before start and end change, so observers of those values can
            // tell a programmatic update from a drag.
            isUpdateRangeControl.value = true
            this.startDateTime.value = startDateTime
            this.endDateTime.value = endDateTime
        }
        // The indicator always snaps to the new start.
        timelineControl.indicatorDateTime.value = startDateTime
    }

    private fun determineStartDateTime(startDateTime: Instant, endDateTime: Instant) = when {
        // Only an over-long span is fixed here; the start is pulled forward to end minus
        // durationMax.
        Duration.between(startDateTime, endDateTime) > durationMax -> endDateTime.minus(durationMax)
        else -> startDateTime
    }

    private fun determineEndDateTime(startDateTime: Instant, endDateTime: Instant) = when {
        // An end before the start is pushed to start plus durationMax; an over-long span is cut to
        // that same length.
        endDateTime < startDateTime -> startDateTime.plus(durationMax)
        Duration.between(startDateTime, endDateTime) > durationMax -> startDateTime.plus(durationMax)
        else -> endDateTime
    }

    /**
     * Returns an empty string for a valid range. durationMin is not checked here.
     */
    private fun determineLimitationDetailMessage(startDateTime: Instant, endDateTime: Instant) = when {
        endDateTime < startDateTime -> getApplication<Application>().getString(R.string.end_time_should_be_later_than_starting_time)
        Duration.between(startDateTime, endDateTime) > durationMax -> getApplication<Application>().getString(
            R.string.exceed_maximum,
            durationMax.toString(getApplication())
        )

        else -> ""
    }

    fun stopStreaming() {
        viewCellControl.stopStreaming()
    }

    fun hideTimelineInfoMenu() {
        // Hiding uses setValue, so it must be called on the main thread; popupTimelineInfoMenu
        // uses postValue and can be called from any thread.
        timelineInfoPopupState.value = BottomSheetBehavior.STATE_HIDDEN
    }

    fun popupTimelineInfoMenu() {
        timelineInfoPopupState.postValue(BottomSheetBehavior.STATE_EXPANDED)
    }

    var timelineInfoPopupState = MutableLiveData(BottomSheetBehavior.STATE_HIDDEN)

    /**
     * Replaces the default ArchiveFileProvider that createArchive writes to.
     */
    fun setArchiveFileProvider(provider: BaseArchiveFileProvider) {
        archiveFileProvider = provider
    }

    fun setBackend(backend: Backend) {
        this.backend = backend
    }

    /**
     * Used only by export for the availability request.
     */
    private var http: OkHttpWrapper = OkHttpWrapper()
    /**
     * Resets the name field, for example before another request.
     */
    fun clear() {
        fileName.value = ""
    }

    override fun onCleared() {
        super.onCleared()
        timelineControl.recordingInfoListChanged.removeObserver(onRecordingInfoListChanged)
        // Only the Export flow can have created a DeviceMQTT, through prepareForExport.
        if (actionType == ActionType.Export) {
            deviceMQTT?.onRelease()
        }
    }

    /**
     * Both jobs start concurrently inside viewModelScope. They are assigned only once the launched
     * coroutine runs, so an export started before then fails on a null job.
     */
    fun prepareForExport() {
        val actualDeviceMQTT = DeviceMQTT("RelayProxy")
        deviceMQTT = actualDeviceMQTT
        viewModelScope.tryLaunch({
            getRelayInfoJob = async {
                backend.getNvrRelayInfo(device.thingName)
            }

            mqttReadyJob = async {
                // The job completes only after waitConnect returns, which is what export awaits.
                actualDeviceMQTT.connect(device)
                actualDeviceMQTT.waitConnect()
            }
        })
    }
}
