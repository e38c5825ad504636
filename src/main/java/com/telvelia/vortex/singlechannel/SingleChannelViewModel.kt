/*
 * Drives a single-device screen with a live tab and a playback tab, each backed by its own
 * ViewCellControl, together with timeline, message-range, orientation and remote-access
 * controllers that setController injects. Public methods take UI actions and route them to the
 * controller of the tab held in bottomNavigationTarget. Results go back to the view through
 * LiveData: one-shot Event values in status and alertEvent, and integer popup states.
 * setController must run before any method that touches the lateinit controllers. Archiving state
 * comes from the archive provider's LiveData, which is observed from construction until onCleared.
 */
package com.telvelia.vortex.singlechannel

import android.app.Application
import android.view.Surface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.telvelia.vortex.StreamStatus.Connected
import com.telvelia.vortex.StreamStatus.Disconnected
import com.telvelia.vortex.StreamStatus.Initial
import com.telvelia.vortex.StreamStatus.Pause
import com.telvelia.vortex.accessremotecontrol.AccessRemoteControl
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.archive.ArchiveFile
import com.telvelia.vortex.archive.ArchiveFileProvider
import com.telvelia.vortex.archive.BaseArchiveFileProvider
import com.telvelia.vortex.common.DateTimeUtility
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.Event
import com.telvelia.vortex.common.SnapshotSaver
import com.telvelia.vortex.common.SnapshotStatus
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.timeline.MessageRangeControl
import com.telvelia.vortex.common.timeline.TimelineControl
import com.telvelia.vortex.common.toString
import com.telvelia.vortex.device.DeviceMQTT
import com.telvelia.vortex.main.archive.ArchiveAction
import com.telvelia.vortex.singlechannel.SingleChannelStatus.CloseActivity
import com.telvelia.vortex.singlechannel.SingleChannelStatus.Processing
import com.telvelia.vortex.singlechannel.SingleChannelStatus.ShowArchiveProcessActivity
import com.telvelia.vortex.singlechannel.SingleChannelStatus.ShowCalendar
import com.telvelia.vortex.singlechannel.SingleChannelStatus.ShowCameraInformationActivity
import com.telvelia.vortex.singlechannel.SingleChannelStatus.ShowCameraSettingActivity
import com.telvelia.vortex.singlechannel.SingleChannelStatus.ShowDebug
import com.telvelia.vortex.singlechannel.SingleChannelStatus.ShowExportProcessActivity
import com.telvelia.vortex.singlechannel.SingleChannelStatus.ShowMoveToGroupActivity
import com.telvelia.vortex.singlechannel.SingleChannelStatus.SnapshotSaved
import com.telvelia.vortex.singlechannel.SingleChannelStatus.SnapshotSavedFailed
import java.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The view model of the single channel view
 */
class SingleChannelViewModel(
    appContext: Application,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : AndroidViewModel(appContext) {
    /**
     * Assigned only by setController; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var liveViewCellControl: ViewCellControl
    lateinit var playbackViewCellControl: ViewCellControl
    lateinit var timelineControl: TimelineControl
    lateinit var orientationControl: OrientationControl

    /**
     * The status events of the single channel view
     */
    var status = MutableLiveData<Event<SingleChannelStatus>>()

    /**
     * Requests a check of the storage access permission
     */
    val checkAccessStoragePermission = MutableLiveData(Event(false))

    /**
     * Whether saving snapshot is succeeded
     */
    val showSaveSnapshotSuccess = MutableLiveData(false)

    // Popup states: 5 hides the popup, 3 shows it

    /**
     * Indicates whether the popup menu of more is visible
     */
    var singleChannelMorePopupState = MutableLiveData(5)

    /**
     * Indicates whether the popup window of live video quality is visible
     */
    var liveVideoQualityPopupState = MutableLiveData(5)

    /**
     * Indicates whether the popup window of playback video quality is visible
     */
    var playbackVideoQualityPopupState = MutableLiveData(5)

    /**
     * Indicates whether the popup window of playback speed is visible
     */
    var playbackSpeedPopupState = MutableLiveData(5)

    /**
     * Indicates whether the popup window of archive or export is visible
     */
    var archiveOrExportPopupState = MutableLiveData(5)

    /**
     * Whether the operation button is shown
     */
    var showOperationButton = MutableLiveData(true)

    /**
     * The target of bottom navigation
     */
    var bottomNavigationTarget = MutableLiveData(BottomNavigation.Live)

    /**
     * Whether the stream fits screen with ratio
     */
    var fitScreenWithRatio = MutableLiveData(true)

    /**
     * Whether the device is archiving
     */
    var isArchiving = MutableLiveData(false)

    /**
     * Event for alerting
     */
    var alertEvent = MutableLiveData<Event<AlertEvent>>()

    /**
     * The device of the single channel view
     */
    var device: DeviceItem? = null

    /**
     * The device mqtt processor of the single channel view
     */
    var deviceMQTT: DeviceMQTT? = null

    var playbackPermission = false

    lateinit var accessRemoteControl: AccessRemoteControl

    lateinit var messageRangeControl: MessageRangeControl

    /**
     * Recomputes isArchiving on every provider update: true when any file has a deviceID equal to
     * this device's key2 and is in the Archiving action.
     */
    private val onArchivingFilesChanged = Observer<List<ArchiveFile>> { files ->
        val currentArchivingFile = files.firstOrNull {
            it.deviceID == device?.key2
                    && it.archivingAction == ArchiveAction.Archiving
        }

        isArchiving.value = currentArchivingFile != null
    }

    /**
     * Rewritten by replaceStreamLimitAction on every real tab switch, so it always names the tab
     * opposite the one being switched to.
     */
    var streamLimitAction = StreamLimitAction.None

    private var dateTimeUtility = DateTimeUtility()

    private var snapshotSaver = SnapshotSaver()

    /**
     * By default this reads the companion object of ArchiveFileProvider, which is shared across
     * instances.
     */
    private var archiveFileProvider: BaseArchiveFileProvider = ArchiveFileProvider.Companion

    private var backend = Backend()

    /**
     * observeForever has no lifecycle owner, so this registration stays active until onCleared
     * removes it.
     */
    init {
        archiveFileProvider.archivingFiles.observeForever(onArchivingFilesChanged)
    }

    fun setDateTimeUtility(mockDateTimeUtility: DateTimeUtility) {
        dateTimeUtility = mockDateTimeUtility
    }

    fun setSnapshotSaver(snapshotSaver: SnapshotSaver) {
        this.snapshotSaver = snapshotSaver
    }

    /**
     * Also registers the archiving observer on the new provider, so isArchiving follows its list
     * from then on.
     */
    fun setArchiveFileProvider(provider: BaseArchiveFileProvider) {
        archiveFileProvider = provider
        provider.archivingFiles.observeForever(onArchivingFilesChanged)
    }

    fun setBackend(backend: Backend) {
        this.backend = backend
    }

    /**
     * Scales a translation by the source-to-view-cell size ratio of the current tab's stream. The
     * stream ratio is read as a "W:H" string and turned into height over width. Example in fit
     * mode: "16:9" gives 0.5625; with sourceWidth 1920 and a 960x540 cell, scaleW = 2 and scaleH =
     * 1920*0.5625/540 = 2, so (10, 5) becomes (20, 10).
     */
    fun calculateTranslationOnViewCellSizeChanged(
        viewCellWidth: Int,
        viewCellHeight: Int,
        translationX: Float,
        translationY: Float,
        sourceWidth: Int,
        sourceHeight: Int,
    ): Pair<Float, Float> {
        // A null ratio, a string with fewer than two parts, or a non-numeric part throws here, and
        // the catch turns any such case into (0, 0).
        val ratio = try {
            when (bottomNavigationTarget.value) {
                BottomNavigation.Live -> (liveViewCellControl.streamRatio.value as String?)?.split(":")
                else -> (playbackViewCellControl.streamRatio.value as String?)?.split(":")
            }?.let { it[1].toFloat() / it[0].toFloat() }!!
        } catch (expect: Exception) {
            return 0f to 0f
        }
        var scaleW: Float
        var scaleH: Float
        // fitScreenWithRatio starts as true, and this method needs it to stay non-null.
        val isFitScreenWithRatio = fitScreenWithRatio.value!!
        if (isFitScreenWithRatio) {
            // The height follows the source width and the stream ratio
            scaleW = sourceWidth.toFloat() / viewCellWidth.toFloat()
            // In fit mode sourceHeight is ignored, and the source height is rebuilt from the width
            // and the stream ratio.
            scaleH = (sourceWidth.toFloat() * ratio) / viewCellHeight.toFloat()
        } else {
            // Scale each axis by the source size over the view cell size
            scaleW = sourceWidth.toFloat() / viewCellWidth.toFloat()
            scaleH = sourceHeight.toFloat() / viewCellHeight.toFloat()
        }
        return translationX * scaleW to translationY * scaleH
    }

    /**
     * Only the playback controller changes speed; the menu is closed afterwards.
     */
    fun changePlaybackSpeedTo(speed: Float) {
        playbackViewCellControl.changePlaybackSpeedTo(speed, false)
        hidePlaybackSpeedMenu()
    }

    /**
     * Applies to the current tab only. The analytics event is sent only when the controller
     * returns true: for HD on live, or for SD on playback. The menus close and the timeline is
     * queried again in every case.
     */
    fun changeVideoQualityTo(type: VideoQualityType) {
        if (bottomNavigationTarget.value == BottomNavigation.Live) {
            if (liveViewCellControl.changeVideoQualityTo(type)) {
                if (type == VideoQualityType.HD) {
                    Analytics.track("view:switch_live_HD")
                }
            }
        } else {
            if (playbackViewCellControl.changeVideoQualityTo(type)) {
                if (type == VideoQualityType.SD) {
                    Analytics.track("view:switch_playback_SD")
                }
            }
        }
        hideVideoQualityMenu()
        timelineControl.queryTimelineInfo()
    }

    /**
     * Playback is paused before the calendar opens; handleCalendarResult later restarts streaming
     * at the picked time.
     */
    fun clickCalendarButton() {
        playbackViewCellControl.pause()
        status.value = Event(ShowCalendar)
    }

    /**
     * The !! relies on nextMessageRange returning a range whenever hasNextMessageRange is true.
     * The indicator moves first so that the timeline and the stream start agree.
     */
    fun clickNextMessageRange() {
        if (messageRangeControl.hasNextMessageRange.value!!.not())
            return

        val messageRange = messageRangeControl.nextMessageRange()!!

        timelineControl.indicatorDateTime.value = messageRange.startDateTime
        playbackViewCellControl.startPlaybackStreaming(messageRange.startDateTime)
    }

    /**
     * Only Connected leads to pause and only Disconnected leads to stop; any other state does
     * nothing.
     */
    private fun clickPauseOrStop() {
        val currentState = playbackViewCellControl.streamingStatus.value

        if (currentState is Connected)
            clickPause()
        else if (currentState is Disconnected)
            clickStop()
    }

    /**
     * In event-only mode with no ranges this does nothing. Disconnected or Initial starts a new
     * playback, Pause resumes, and other states are left alone.
     */
    private fun clickPlayOrResume() {
        if (messageRangeControl.eventOnlyMode.value!!) {
            if (messageRangeControl.messageRanges.value!!.isEmpty())
                return
        }
        val currentState = playbackViewCellControl.streamingStatus.value

        if (currentState is Disconnected || currentState == Initial)
            clickPlay()
        else if (currentState is Pause)
            clickResume()
    }

    /**
     * A null showPlayButton counts as false and takes the pause/stop branch.
     */
    fun clickPlayPauseButton() {
        if (playbackViewCellControl.showPlayButton.value == true)
            clickPlayOrResume()
        else
            clickPauseOrStop()
    }

    /**
     * Unlike the next-range action, this passes the current indicator time to pick the range
     * before it.
     */
    fun clickPreviousMessageRange() {
        if (!messageRangeControl.hasPreviousMessageRange.value!!)
            return

        val currentDateTime = timelineControl.indicatorDateTime.value!!
        val messageRange = messageRangeControl.previousMessageRange(currentDateTime)!!

        timelineControl.indicatorDateTime.value = messageRange.startDateTime
        playbackViewCellControl.startPlaybackStreaming(messageRange.startDateTime)
    }

    /**
     * In event-only mode the start time snaps to an available time, and the indicator is updated
     * to match before streaming begins.
     */
    private fun clickPlay() {
        var playbackDateTime = timelineControl.indicatorDateTime.value!!
        if (messageRangeControl.eventOnlyMode.value!!) {
            playbackDateTime = messageRangeControl.findAvailableDateTime(playbackDateTime)

            timelineControl.indicatorDateTime.value = playbackDateTime
        }
        playbackViewCellControl.startPlaybackStreaming(playbackDateTime)
    }

    private fun clickPause() {
        playbackViewCellControl.pause()
    }

    private fun clickResume() {
        playbackViewCellControl.resume()
    }

    private fun clickStop() {
        playbackViewCellControl.stopStreaming()
    }

    /**
     * Moves the indicator 10 seconds either way and restarts playback there, for example from t to
     * t+10s. The indicator must already be set: a null value stays null after the shift, and the
     * !! below then throws.
     */
    fun clickTowardButton(isForward: Boolean) {
        timelineControl.indicatorDateTime.value =
            if (isForward)
                timelineControl.indicatorDateTime.value?.plusSeconds(10)
            else
                timelineControl.indicatorDateTime.value?.minusSeconds(10)

        timelineControl.queryTimelineInfo()
        playbackViewCellControl.startPlaybackStreaming(timelineControl.indicatorDateTime.value!!)
    }

    /**
     * Both streams stop before CloseActivity is emitted, so nothing keeps streaming while the
     * screen closes.
     */
    fun closeSingleChannelView() {
        stopAllStreaming()
        status.value = Event(CloseActivity)
    }

    /**
     * Returns epoch seconds: the current time on the live tab, or the timeline indicator on any
     * other tab.
     */
    fun getPlaybackRangePickerStartTime() =
        when (bottomNavigationTarget.value) {
            BottomNavigation.Live ->
                dateTimeUtility.now().epochSecond

            else ->
                timelineControl.indicatorDateTime.value!!.epochSecond

        }

    /**
     * Reads the quality of the current tab; it throws if that controller has no value yet.
     */
    val videoQuality: VideoQualityType
        get() =
            if (bottomNavigationTarget.value == BottomNavigation.Live)
                liveViewCellControl.videoQuality.value!!
            else playbackViewCellControl.videoQuality.value!!

    /**
     * In event-only mode the query is awaited in a coroutine so that message ranges are fresh
     * before the emptiness check. A failed query is swallowed, and the check then runs on whatever
     * ranges are already held. An empty result stops playback and raises NoEvents. Otherwise
     * playback snaps to an available time. In normal mode the query is not awaited and playback
     * starts at the picked time.
     */
    fun handleCalendarResult(calendarDateTime: Instant) {
        timelineControl.indicatorDateTime.value = calendarDateTime

        if (messageRangeControl.eventOnlyMode.value!!) {
            CoroutineScope(mainDispatcher).launch {
                try {
                    timelineControl.suspendQueryTimelineInfo()
                } catch (e: Exception) {
                    // A failed query still falls through to the message range check
                }

                if (messageRangeControl.messageRanges.value!!.isEmpty()) {
                    playbackViewCellControl.stopStreaming()
                    alertEvent.value = Event(AlertEvent.NoEvents)
                } else {
                    val playbackDateTime =
                        messageRangeControl.findAvailableDateTime(calendarDateTime)

                    timelineControl.indicatorDateTime.value = playbackDateTime

                    playbackViewCellControl.startPlaybackStreaming(playbackDateTime)
                }
            }
        } else {
            timelineControl.queryTimelineInfo()

            playbackViewCellControl.startPlaybackStreaming(calendarDateTime)
        }
    }

    /**
     * postValue lets the saver callback report from any thread; statuses other than Success and
     * Failed emit nothing.
     */
    private fun handleSaveSnapshotResult(status: SnapshotStatus) {
        when (status) {
            SnapshotStatus.Success -> this.status.postValue(Event(SnapshotSaved))
            SnapshotStatus.Failed -> this.status.postValue(Event(SnapshotSavedFailed))
            else -> {}
        }
    }

    /**
     * Maps the destination tab to the opposite action: going to Live stores SwitchToPlayback, and
     * going to Playback stores SwitchToLive.
     */
    private fun replaceStreamLimitAction(toTab: BottomNavigation) {
        streamLimitAction =
            when (toTab) {
                BottomNavigation.Live ->
                    StreamLimitAction.SwitchToPlayback

                BottomNavigation.Playback ->
                    StreamLimitAction.SwitchToLive

            }
    }

    /**
     * Reads the tab that is still selected, so it must run before bottomNavigationTarget is
     * changed.
     */
    private fun stopPreviousTabStreaming() {
        when (bottomNavigationTarget.value!!) {
            BottomNavigation.Live ->
                liveViewCellControl.stopStreaming()

            BottomNavigation.Playback ->
                playbackViewCellControl.stopStreaming()

        }
    }

    /**
     * Detaches the observer added at construction or by setArchiveFileProvider from the provider
     * that is current at this point.
     */
    public override fun onCleared() {
        super.onCleared()
        archiveFileProvider.archivingFiles.removeObserver(onArchivingFilesChanged)
    }

    /**
     * Pauses only a Connected stream. Playback also requires the device to be known and online; a
     * null device counts as offline.
     */
    fun pauseStreaming() {
        when (bottomNavigationTarget.value!!) {
            BottomNavigation.Live -> {
                if (liveViewCellControl.streamingStatus.value == Connected) {
                    liveViewCellControl.pause()
                }
            }

            BottomNavigation.Playback -> {
                if (playbackViewCellControl.streamingStatus.value == Connected) {
                    if (device?.online == true) {
                        playbackViewCellControl.pause()
                    }
                }
            }

        }
    }

    /**
     * Saves the pending snapshot of the current tab.
     */
    fun saveSnapshotFile() {
        // Works on the snapshot that takeSnapshot left in the current tab's controller. With no
        // snapshot it returns quietly, and the !! assumes that a file name is always set along
        // with a snapshot.
        val viewCellControl = when (bottomNavigationTarget.value!!) {
            BottomNavigation.Live -> liveViewCellControl
            BottomNavigation.Playback -> playbackViewCellControl
        }
        val snapshot = viewCellControl.snapshot ?: return
        val fileName = viewCellControl.snapshotFileName!!

        // The result reaches handleSaveSnapshotResult through the callback.
        snapshotSaver.run(getApplication<Application>(), snapshot, fileName) { snapshotStatus ->
            handleSaveSnapshotResult(snapshotStatus)
        }

        // The snapshot is cleared right after it is handed to the saver, so a second call does
        // nothing until a new snapshot is taken.
        viewCellControl.clearSnapshot()
    }

    /**
     * Sets the surface to play video.
     *
     * @param surface the surface to play video
     */
    fun setSurface(surface: Surface) {
        // Only the playback controller receives the surface.
        playbackViewCellControl.setSurface(surface)
    }

    /**
     * Shows the popup window of archive or export
     */
    fun showArchiveOrExport() {
        // Without a device the popup stays hidden.
        if (device == null) return

        archiveOrExportPopupState.value = 3
    }

    /**
     * The menu is closed even when there is no device. Both streams stop before the archive screen
     * is requested.
     */
    fun showArchiveProcess() {
        hideArchiveOrExportMenu()
        if (device == null) return

        liveViewCellControl.stopStreaming()
        playbackViewCellControl.stopStreaming()

        status.value = Event(ShowArchiveProcessActivity)
    }

    fun showCameraInformation() {
        hideMoreMenu()
        status.value = Event(ShowCameraInformationActivity)
    }

    fun showCameraSetting() {
        hideMoreMenu()
        status.value = Event(ShowCameraSettingActivity)
    }

    fun showDebug() {
        hideMoreMenu()
        status.value = Event(ShowDebug)
    }

    /**
     * Mirrors showArchiveProcess but emits ShowExportProcessActivity.
     */
    fun showExportProcess() {
        hideArchiveOrExportMenu()
        if (device == null) return

        liveViewCellControl.stopStreaming()
        playbackViewCellControl.stopStreaming()

        status.value = Event(ShowExportProcessActivity)
    }

    /**
     * Shows the popup menu of more in portrait orientation.
     */
    fun showMoreMenu() {
        // Forces portrait first, then posts the state, so the popup becomes visible on a later
        // main-thread pass.
        orientationControl.changeOrientationToPortrait()
        singleChannelMorePopupState.postValue(3)
    }

    fun showMoveToGroup() {
        hideMoreMenu()
        status.value = Event(ShowMoveToGroupActivity)
    }

    /**
     * Shows the popup window of playback speed
     */
    fun showPlaybackSpeedMenu() {
        playbackSpeedPopupState.value = 3
    }

    /**
     * Shows the popup window of video quality for the current tab
     */
    fun showVideoQualityMenu() {
        // Closes the more menu and opens only the current tab's quality popup; a null tab value
        // opens the playback one.
        singleChannelMorePopupState.value = 5
        if (bottomNavigationTarget.value == BottomNavigation.Live) {
            liveVideoQualityPopupState.value = 3
        } else
            playbackVideoQualityPopupState.value = 3
    }

    /**
     * Starts the live streaming or playback streaming according to the bottom navigation target.
     */
    fun startStreaming() {
        // Live always starts or resumes. Playback starts only for a device that is known and
        // online, and it resumes from the timeline indicator.
        when (bottomNavigationTarget.value!!) {
            BottomNavigation.Live -> {
                liveViewCellControl.startLiveStreamingOrResume()
            }

            BottomNavigation.Playback -> {
                if (device?.online == true) {
                    val indicatorDateTime = timelineControl.indicatorDateTime.value!!
                    playbackViewCellControl.startPlaybackStreamingOrResume(indicatorDateTime)
                }
            }

        }
    }

    /**
     * Stops all streaming, which includes live streaming and playback streaming.
     */
    fun stopAllStreaming() {
        liveViewCellControl.stopStreaming()
        playbackViewCellControl.stopStreaming()
    }

    /**
     * Sets the selection of bottom navigation
     *
     * @param newTab the new selected tab
     */
    fun switchTo(newTab: BottomNavigation) {
        // Order matters: stop the old tab's stream while the target still names it, record the
        // limit action, switch the target, then start the new tab. Picking the tab that is already
        // selected is a no-op.
        val oldTab = bottomNavigationTarget.value!!

        if (newTab == oldTab)
        // Reselect the same tab on bottom navigation
            return

        stopPreviousTabStreaming()
        replaceStreamLimitAction(newTab)

        bottomNavigationTarget.value = newTab
        startStreaming()
    }

    /**
     * Takes a snapshot of the current tab, named after the device and the snapshot time.
     */
    fun takeSnapshot() {
        // Nothing happens without a device name. Processing is emitted before the capture starts.
        if (device?.name == null) return

        status.value = Event(Processing)

        val viewCellControl = when (bottomNavigationTarget.value!!) {
            BottomNavigation.Live -> liveViewCellControl
            BottomNavigation.Playback -> playbackViewCellControl
        }

        // The snapshot is stamped with wall-clock time on live and with the playback position on
        // playback.
        val snapshotDateTime = when (bottomNavigationTarget.value!!) {
            BottomNavigation.Live -> dateTimeUtility.now()
            BottomNavigation.Playback -> timelineControl.indicatorDateTime.value!!
        }

        // The name is the device name, an underscore and the time in yyyyMMdd_HHmmss. The callback
        // only requests a storage-permission check; the file is written later by saveSnapshotFile.
        viewCellControl.takeSnapshot(
            "${device?.name}_${snapshotDateTime.toString("yyyyMMdd_HHmmss")}"
        ) {
            checkAccessStoragePermission.postValue(Event(true))
        }
    }

    /**
     * Moves playback to an available message range when event-only mode is on
     */
    fun toggleEventOnlyMode() {
        // The analytics event is sent on every call. Only an event-only value of true triggers the
        // no-events alert or the jump to an available time.
        Analytics.track("view:event_playback")
        if (messageRangeControl.eventOnlyMode.value!!) {
            if (messageRangeControl.messageRanges.value!!.isEmpty()) {
                alertEvent.value = Event(AlertEvent.NoEvents)
            } else {
                val indicatorDateTime = timelineControl.indicatorDateTime.value!!
                val currentDateTime =
                    messageRangeControl.findAvailableDateTime(indicatorDateTime)

                timelineControl.indicatorDateTime.value = currentDateTime
                timelineControl.queryTimelineInfo()
                playbackViewCellControl.startPlaybackStreaming(currentDateTime)
            }
        }
    }

    /**
     * Toggles visibility of operation button
     */
    fun toggleOperation() {
        // Outside fullscreen the buttons keep their current visibility.
        if (orientationControl.fullscreen.value == true) {
            showOperationButton.value = !showOperationButton.value!!
        }
    }

    /**
     * Sets the controllers of live and playback.
     *
     * @param liveViewCellControl the live controller
     * @param playbackViewCellControl the playback controller
     * @param timelineControl the timeline controller
     * @param orientationControl the orientation controller
     * @param messageRangeControl the message range controller
     * @param accessRemoteControl the remote access controller
     */
    fun setController(
        liveViewCellControl: ViewCellControl,
        playbackViewCellControl: ViewCellControl,
        timelineControl: TimelineControl,
        orientationControl: OrientationControl,
        messageRangeControl: MessageRangeControl,
        accessRemoteControl: AccessRemoteControl,
    ) {
        // Stores all six controllers; every other method depends on this call having run.
        this.liveViewCellControl = liveViewCellControl
        this.playbackViewCellControl = playbackViewCellControl
        this.timelineControl = timelineControl
        this.orientationControl = orientationControl
        this.messageRangeControl = messageRangeControl
        this.accessRemoteControl = accessRemoteControl

        // For every playback timestamp, in epoch seconds, the reconnect point, the indicator and
        // the timeline follow the stream. In event-only mode, reaching the end of a range jumps to
        // the next range, or stops playback when there is none.
        this.playbackViewCellControl.onTimestampChanged = { playbackEpochSecond: Long ->
            val playbackDateTime = Instant.ofEpochSecond(playbackEpochSecond)
            this.playbackViewCellControl.updatePlaybackReconnectAction(playbackDateTime)
            timelineControl.indicatorDateTime.value = playbackDateTime
            timelineControl.queryTimelineInfo()

            if (
                messageRangeControl.eventOnlyMode.value!!
                && messageRangeControl.isMessageRangeReachToEnd(playbackDateTime)
            ) {
                val messageRange = messageRangeControl.nextMessageRange()
                if (messageRange == null) {
                    playbackViewCellControl.stopStreaming()
                } else {
                    timelineControl.indicatorDateTime.value = messageRange.startDateTime

                    playbackViewCellControl.startPlaybackStreaming(messageRange.startDateTime)
                }
            }
        }
    }

    fun hideArchiveOrExportMenu() {
        archiveOrExportPopupState.value = 5
    }

    /**
     * Hides the popup menu of more.
     */
    fun hideMoreMenu() {
        singleChannelMorePopupState.value = 5
    }

    /**
     * Hides the popup window of playback speed.
     */
    fun hidePlaybackSpeedMenu() {
        playbackSpeedPopupState.value = 5
    }

    /**
     * Hides the popup windows of video quality.
     */
    fun hideVideoQualityMenu() {
        // Both quality popups close whatever the current tab is.
        liveVideoQualityPopupState.value = 5
        playbackVideoQualityPopupState.value = 5
    }
}
