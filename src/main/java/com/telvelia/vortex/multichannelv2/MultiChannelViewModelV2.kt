/*
 * Drives a paged multi-camera viewing screen in Compose. It holds the device list, the layout and
 * the page state, and sends playback, snapshot, PTZ, fisheye and menu actions to whichever cell
 * has focus. Paging runs through onPageChange: it pauses cells off the new page, resumes cells on
 * it, then moves focus through changeFocusedDevice and onFocusChanged. A focus change rebinds the
 * timeline, the event-only flag and the button handler, and subscribes to the focused cell's
 * timestamps, which then feed handleTimestampChanged. A cell must be registered through
 * onPrepareViewCellControl or setViewCellControlMap before its index can take focus, and one-shot
 * UI requests go out through status.
 */
package com.telvelia.vortex.multichannelv2

import android.app.Application
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope

import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.accessremotecontrol.AccessRemoteControl2
import com.telvelia.vortex.accessremotecontrol.AccessRemoteControl2Factory
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.CameraType
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.Event
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.PreferenceWrapper
import com.telvelia.vortex.common.PrivilegeAction
import com.telvelia.vortex.common.SnapshotSaver
import com.telvelia.vortex.common.SnapshotStatus
import com.telvelia.vortex.common.timeline.MessageRangeControlV2
import com.telvelia.vortex.common.timeline.TimelineControlV2
import com.telvelia.vortex.common.toString
import com.telvelia.vortex.multichannelv2.buttonhandler.BasicButtonHandler
import com.telvelia.vortex.multichannelv2.buttonhandler.ButtonHandler
import com.telvelia.vortex.multichannelv2.buttonhandler.EventOnlyButtonHandler
import com.telvelia.vortex.singlechannel.DewarpMode
import com.telvelia.vortex.singlechannel.OrientationControl

import java.time.Instant

import kotlin.math.ceil

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Takes its inputs through the constructor. init uses info to choose between group mode and
 * single-device mode. preference stores the fit-screen flag. orientationControl handles the
 * full-screen and archive actions.
 */
@Stable
class MultiChannelViewModelV2(
    val application: Application,
    val info: MultiChannelsInfo,
    private val preference: PreferenceWrapper,
    private val orientationControl: OrientationControl
) :
    ViewModel() {
    /**
     * Selects the content of the bottom sheet. popupMenu stores the value just before
     * showBottomSheet becomes true.
     */
    enum class Menu {
        ChangeLayout,
        Settings,
        SingleViewSettings,
        VideoQuality,
        AddArchive,
        PlaybackSpeed,
        TimelineInfo,
        FisheyeDewarpMode,
    }

    /**
     * Stays false until the first onPageChange or setPagerInitialized call. Until then,
     * onPauseStreaming and onResumeStreaming do nothing, and onFocusChanged reapplies focus even
     * when the index has not changed.
     */
    private var pagerInitialized = false
    private val deviceManager = DeviceManager.shared()
    private val featureToggle = FeatureToggle.shared()
    /**
     * Has no value until the first popupMenu call, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menu: Menu

    private var snapshotSaver = SnapshotSaver()

    /**
     * Keyed by the device's index in devices, not by page number. onPrepareViewCellControl fills
     * it on demand, and onDestroy empties it.
     */
    private val viewCellControlMap = mutableStateMapOf<Int, ViewCellControl>()
    /**
     * Stores the event-only flag per device index, and onFocusChanged restores it when that index
     * regains focus. A missing entry counts as false.
     */
    private val eventOnlyModeSettings = mutableMapOf<Int, Boolean>()
    val focusViewCellControl: MutableState<ViewCellControl?> = mutableStateOf(null)
    /**
     * The timeline and both button handlers receive this same instance, so they all work from one
     * set of message ranges and one event-only state.
     */
    var focusMessageControl = MessageRangeControlV2()
    var ptzControl = PTZControl()
    var timelineControl = TimelineControlV2(application, focusMessageControl)

    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    private val basicButtonHandler = BasicButtonHandler(focusMessageControl)
    private val eventOnlyButtonHandler = EventOnlyButtonHandler(focusMessageControl)
    /**
     * Swapped whenever the event-only flag changes, so the skip and event-jump buttons follow the
     * mode of the focused device.
     */
    private var buttonHandler: ButtonHandler = basicButtonHandler

    /**
     * The time in milliseconds that handleSaveSnapshotResult keeps the "snapshot saved" indicator
     * visible.
     */
    private val delayForHideSnapshotSavedInMilliSecond = 1000L
    val devices = mutableStateListOf<DeviceItem>()
    /**
     * A page shows currentLayout.count devices. In single-device mode, init sets this directly to
     * the device's index under Channel1.
     */
    val currentPage = mutableIntStateOf(0)
    val totalPage = mutableIntStateOf(1)
    val currentLayout = mutableStateOf(LayoutOption.Channel4)
    /**
     * changeLayout records the previous layout here before it applies the new one.
     */
    var lastLayout = currentLayout.value
    val headerTitle = mutableStateOf("")
    val canPlayback = mutableStateOf(true)
    val showFullScreenPanel = mutableStateOf(true)
    val showChangeLayoutMenu = mutableStateOf(true)
    val controlPanelExpanded = mutableStateOf(false)
    val fitScreenWithRatio = mutableStateOf(false)
    /**
     * Carries one-shot requests, wrapped in Event, for the UI to act on. Some callers set value
     * directly; others use postValue, which delivers the value later on the main thread.
     */
    var status = MutableLiveData<Event<MultiChannelStatus>>()
    /**
     * The index in devices of the focused cell. It stays null only when init finds no devices.
     */
    val focusIndex = mutableStateOf<Int?>(null)
    val showBottomSheet = mutableStateOf(false)
    val processing = mutableStateOf(false)
    val snapshotSaved = mutableStateOf(false)
    /**
     * The text the UI reads while showSnackBar is true.
     */
    var snackBarMessage = ""
    val showSnackBar = mutableStateOf(false)
    var isArchiving = mutableStateOf(false)
    val isPlayingPTZ = mutableStateOf(false)
    val isPlayingFisheye = mutableStateOf(false)

    /**
     * Keyed by device index, the same as viewCellControlMap. initAccessRemoteControlMap fills it.
     */
    var accessRemoteControlMap = mutableStateMapOf<Int, AccessRemoteControl2>()
    val isShowAccessControlLayout = mutableStateOf(false)

    /**
     * Null when nothing has focus or when the focus index is outside the device list.
     */
    val currentDevice: DeviceItem? get() = focusIndex.value?.let { devices.getOrNull(it) }

    /**
     * Group mode loads every device in the group and keeps the Channel4 layout. Single-device mode
     * loads only that device, switches to Channel1, hides the layout menu and sets its event-only
     * flag from info. Page count example: with a layout count of 4, six devices give ceil(6 / 4) =
     * 2 pages.
     */
    init {
        fitScreenWithRatio.value = preference.getBoolean(application, "fit_screen_ratio", false)
        val group = info.group
        val device = info.device
        if (group != null) {
            devices.addAll(deviceManager.generateDeviceList(group.groupId))
            canPlayback.value =
                featureToggle.canGroupPlayback(group.groupId, PrivilegeAction.Read)
        } else if (device != null) {
            devices.add(device)
            canPlayback.value =
                featureToggle.canGroupPlayback(device.groupId, PrivilegeAction.Read)
        }

        if (devices.isNotEmpty()) {
            var focus = 0
            if (device != null) {
                currentLayout.value = LayoutOption.Channel1
                showChangeLayoutMenu.value = false
                // When both a group and a device are given, this finds the device's position in
                // the group's list, so the first page and the focus start on it.
                focus = devices.indexOf(device)
                currentPage.intValue = focus
                eventOnlyModeSettings[focus] = info.eventOnlyMode
            }
            focusIndex.value = focus
            totalPage.intValue =
                ceil(devices.size.toDouble() / currentLayout.value.count).toInt()
        }
        updateHeaderTitle()
    }

    /**
     * The speed multipliers offered for playback. setPlaybackSpeed passes the chosen value to the
     * focused cell.
     */
    val supportPlaybackSpeed = arrayOf(0.25f, 0.5f, 1.0f, 2.0f)

    fun canControlFisheye() = currentDevice?.cameraType == CameraType.Fisheye

    /**
     * Returns false when no device has focus. Otherwise the feature toggle decides.
     */
    fun canControlPTZ() = currentDevice?.let { featureToggle.canControlPTZ(it) } ?: false

    /**
     * The new current page is the one holding the focused device. For example, focus 5 with a
     * layout count of 4 gives page 5 / 4 = 1, and nine devices give ceil(9 / 4) = 3 pages. This
     * relies on focusIndex being set whenever devices is non-empty, which init ensures.
     */
    fun changeLayout(layout: LayoutOption) {
        closeMenu()
        showChangeLayoutMenu.value = layout != LayoutOption.Channel1

        lastLayout = currentLayout.value
        if (devices.isNotEmpty()) {
            currentLayout.value = layout
            totalPage.intValue = ceil(devices.size.toDouble() / layout.count).toInt()
            currentPage.intValue = focusIndex.value!! / layout.count
        } else {
            currentLayout.value = layout
        }
        updateHeaderTitle()
    }

    /**
     * Switches to portrait before the add-archive sheet opens.
     */
    fun clickArchiveButton() {
        orientationControl.changeOrientationToPortrait()
        popupMenu(Menu.AddArchive)
    }

    /**
     * The active button handler picks the target time. A null result means there is nowhere to
     * jump, so playback is left unchanged. indicatorDateTime must be set.
     */
    fun clickBackward10Button() {
        val currentTime = timelineControl.indicatorDateTime.value!!
        val prevTime = buttonHandler.handleBackward10ButtonClick(currentTime)
            ?: return
        startPlaybackStreaming(prevTime)
    }

    /**
     * Pauses the focused cell before the calendar opens. The chosen date comes back through
     * handleCalendarResult.
     */
    fun clickDateTimePicker() {
        pauseStreaming()
        status.value = Event(MultiChannelStatus.ShowCalendar)
    }

    fun clickForward10Button() {
        val currentTime = timelineControl.indicatorDateTime.value!!
        val nextTime = buttonHandler.handleForward10ButtonClick(currentTime) ?: return

        startPlaybackStreaming(nextTime)
    }

    /**
     * Does nothing when the message control reports no later range. Otherwise the handler picks
     * the start time.
     */
    fun clickNextMessageRange() {
        if (!focusMessageControl.hasNextMessageRange.value) {
            return
        }
        val currentTime = timelineControl.indicatorDateTime.value!!
        val next = buttonHandler.handleNextEventButtonClick(currentTime) ?: return

        startPlaybackStreaming(next)
    }

    /**
     * If the focused cell is showing its play button, the tap starts or resumes playback;
     * otherwise it pauses.
     */
    fun clickPlayPauseButton() {
        focusViewCellControl.value?.let {
            if (it.showPlayButton?.value == true) {
                clickPlayOrResume()
            } else {
                clickPauseOrStop()
            }
        }
    }

    private fun clickPauseOrStop() {
        val focusViewCell = focusViewCellControl.value ?: return
        focusViewCell.pause()
    }

    /**
     * In event-only mode with no messages, the tap is ignored. Otherwise, event-only mode moves
     * the start time to an available moment through findAvailableDateTime before playing.
     */
    private fun clickPlayOrResume() {
        if (focusMessageControl.eventOnlyMode.value && !focusMessageControl.haveMessages.value) {
            return
        }

        val focusViewCell = focusViewCellControl.value ?: return
        val currentTime = timelineControl.indicatorDateTime.value!!
        val playTime = if (focusMessageControl.eventOnlyMode.value) {
            focusMessageControl.findAvailableDateTime(currentTime)
        } else currentTime

        focusViewCell.playOrResume(playTime)
    }

    /**
     * Mirrors clickNextMessageRange, but goes to the earlier range.
     */
    fun clickPreviousMessageRange() {
        if (!focusMessageControl.hasPreviousMessageRange.value) {
            return
        }
        val currentTime = timelineControl.indicatorDateTime.value!!
        val prev = buttonHandler.handlePreviousEventButtonClick(currentTime) ?: return

        startPlaybackStreaming(prev)
    }

    /**
     * The file name takes the form "<device name>_yyyyMMdd_HHmmss", using the timeline indicator
     * time. processing stays true until the cell's callback asks the UI to check storage
     * permission. The file itself is written later by saveSnapshotFile.
     */
    fun clickSnapshotButton() {
        processing.value = true

        val focusIndex = focusIndex.value!!
        val filename =
            devices[focusIndex].name + "_" + timelineControl.indicatorDateTime.value!!.toString(
                "yyyyMMdd_HHmmss"
            )

        focusViewCellControl.value?.takeSnapshot(filename) {
            status.postValue(Event(MultiChannelStatus.CheckStoragePermission))
            processing.value = false
        }
    }

    /**
     * Zooming is gated by the timeline's own enable flags. clickZoomOutButton below works the same
     * way.
     */
    fun clickZoomInButton() {
        if (!timelineControl.enableZoomIn.value) {
            return
        }
        timelineControl.zoomIn()
    }

    fun clickZoomOutButton() {
        if (!timelineControl.enableZoomOut.value) {
            return
        }
        timelineControl.zoomOut()
    }

    fun closeMenu() {
        showBottomSheet.value = false
    }

    /**
     * Returns the device indices on a page. With a layout count of 4 and six devices, page 1 gives
     * 4 until 6, which is indices 4 and 5. With no devices the end is not clamped, so the full
     * page-size range comes back.
     */
    private fun collectPageIndices(pageIndex: Int): IntRange {
        val pageSize = currentLayout.value.count
        var last = pageSize * (pageIndex + 1)
        if (devices.isNotEmpty()) {
            last = minOf(last, devices.size)
        }
        val start = pageSize * pageIndex
        return start until last
    }

    /**
     * Returns the focused cell's current streaming timestamp. A cell must have focus.
     */
    fun getPlaybackRangePickerStartTime(): Long {
        val focusViewCell = focusViewCellControl.value!!
        return focusViewCell.streamingPlayTimestamp
    }

    /**
     * A future date switches to live streaming. For a past date in event-only mode, it waits for
     * the timeline query so the message ranges are current. It then either leaves event-only mode
     * when no messages exist, or plays from the nearest available time. Otherwise it queries and
     * plays from the chosen time directly. latestRecordingTime is cleared first in every case.
     */
    fun handleCalendarResult(calendarDateTime: Instant) {
        timelineControl.latestRecordingTime.value = null
        timelineControl.indicatorDateTime.value = calendarDateTime
        if (calendarDateTime > Instant.now()) {
            timelineControl.indicatorDateTime.value = Instant.now()
            timelineControl.queryTimelineInfo(true)
            startLiveStreaming()
        } else {
            if (focusMessageControl.eventOnlyMode.value) {
                // Runs on the main dispatcher, so the state changes made after the suspend call
                // happen on the main thread.
                val coroutine = CoroutineScope(mainDispatcher)
                coroutine.launch {
                    try {
                        timelineControl.suspendQueryTimelineInfo()
                    } catch (e: Exception) {
                        // a failed query still falls through to the message check below
                    }

                    if (!focusMessageControl.haveMessages.value) {
                        stopStreaming()
                        setEventOnlyMode(false)
                    } else {
                        val playTime =
                            focusMessageControl.findAvailableDateTime(calendarDateTime)
                        startPlaybackStreaming(playTime)
                    }
                }
            } else {
                timelineControl.queryTimelineInfo(true)
                startPlaybackStreaming(calendarDateTime)
            }
        }
    }

    /**
     * Success shows the saved indicator for delayForHideSnapshotSavedInMilliSecond. Failed asks
     * the UI to report the failure. Any other status is ignored.
     */
    private fun handleSaveSnapshotResult(status: SnapshotStatus) {
        when (status) {
            SnapshotStatus.Success -> {
                viewModelScope.launch {
                    snapshotSaved.value = true
                    delay(delayForHideSnapshotSavedInMilliSecond)
                    snapshotSaved.value = false
                }
            }

            SnapshotStatus.Failed -> {
                this.status.postValue(Event(MultiChannelStatus.SnapshotSavedFailed))
            }

            else -> {}
        }
    }

    /**
     * Runs for each timestamp the focused cell reports, and once directly from onFocusChanged. The
     * indicator moves even when no cell has focus. Otherwise it updates the cell's reconnect point
     * and refreshes the timeline. In event-only mode, once playback passes the end of the current
     * range, it jumps to the next range's start, or stops when no range is left. updateState runs
     * last so the range flags reflect the new time.
     */
    private fun handleTimestampChanged(dateTime: Instant) {
        timelineControl.indicatorDateTime.value = dateTime

        val focusViewCell = focusViewCellControl.value ?: return
        focusViewCell.updatePlaybackReconnectAction(dateTime)
        timelineControl.queryTimelineInfo()
        if (focusMessageControl.eventOnlyMode.value) {
            val reachEnd = focusMessageControl.isMessageRangeReachToEnd(dateTime)
            if (reachEnd) {
                val nextRange = focusMessageControl.nextMessageRange()
                if (nextRange == null) {
                    stopStreaming()
                } else {
                    val startDateTime = nextRange.startDateTime
                    startPlaybackStreaming(startDateTime)
                }
            }
        }
        focusMessageControl.updateState(dateTime)
    }

    /**
     * Creates one control for each device index that has none yet. Because ViewModelProvider keys
     * each one by the device's key2 string, the owner's store returns the same instance for the
     * same device on later calls.
     */
    fun initAccessRemoteControlMap(owner: ViewModelStoreOwner) {
        var index = 0
        for (item in devices) {
            val idx = index++
            if (accessRemoteControlMap[idx] == null) {
                accessRemoteControlMap[idx] =
                    ViewModelProvider(
                        owner,
                        AccessRemoteControl2Factory(item)
                    ).get(
                        item.key2.toString(),
                        AccessRemoteControl2::class.java
                    )
            }
        }
    }

    /**
     * Disconnects PTZ and stops every cell, then empties the map. Cells must be prepared again
     * before any index can take focus.
     */
    fun onDestroy() {
        ptzControl.disconnect()
        for ((_, viewCell) in viewCellControlMap) {
            viewCell.stopStreaming()
        }
        viewCellControlMap.clear()
    }

    /**
     * pageIndex here is a device index. The method ignores out-of-range indices, and ignores the
     * already-focused index once the pager is initialised. It clears the old cell's callback
     * before switching, so only the focused cell drives the timeline. A prepared cell must exist
     * at that index. The cell's timestamps are epoch seconds.
     */
    fun onFocusChanged(pageIndex: Int) {
        devices.getOrNull(pageIndex) ?: return

        if (focusIndex.value != null) {
            if (focusIndex.value == pageIndex && pagerInitialized) {
                return
            }
        }

        focusIndex.value = pageIndex
        focusViewCellControl.value?.onTimestampChanged = null
        focusViewCellControl.value = viewCellControlMap[pageIndex]!!
        timelineControl.setup(focusViewCellControl.value!!, devices[pageIndex])

        val eventOnly = eventOnlyModeSettings[pageIndex] ?: false
        focusMessageControl.eventOnlyMode.value = eventOnly
        buttonHandler = if (eventOnly) eventOnlyButtonHandler else basicButtonHandler

        val focusViewCell = focusViewCellControl.value!!
        handleTimestampChanged(dateTime = Instant.ofEpochSecond(focusViewCell.streamingPlayTimestamp))
        focusViewCell.onTimestampChanged = { timestamp ->
            handleTimestampChanged(Instant.ofEpochSecond(timestamp))
        }
    }

    /**
     * Pausing other cells and resuming this page come before the focus change, so the newly
     * focused cell is already playing when the timeline binds to it.
     */
    fun onPageChange(pageIndex: Int) {
        if (devices.isEmpty()) {
            return
        }

        onPauseExclude(pageIndex)
        onResumePage(pageIndex)

        currentPage.intValue = pageIndex
        changeFocusedDevice(pageIndex)

        pagerInitialized = true

        updateHeaderTitle()
    }

    /**
     * Keeps focus in the same slot on the new page. With a layout count of 4, focus 2 and page 1,
     * the target is 2 + 4 = 6. If there are only five devices, index 6 does not exist, so focus
     * falls back to the page's first index, 4.
     */
    private fun changeFocusedDevice(pageIndex: Int) {
        val maxChannelInPage = currentLayout.value.count
        val currentFocusedChannel = focusIndex.value!! % maxChannelInPage
        val startChannel = maxChannelInPage * pageIndex

        val nextFocusedChannel = currentFocusedChannel + startChannel
        val focusChannel =
            if (devices.getOrNull(nextFocusedChannel) != null) nextFocusedChannel
            else startChannel

        onFocusChanged(focusChannel)
    }

    /**
     * Pauses every prepared cell and closes the timeline connection. Does nothing before the pager
     * is initialised.
     */
    fun onPauseStreaming() {
        if (!pagerInitialized) {
            return
        }
        for ((_, viewCell) in viewCellControlMap) {
            viewCell.pause()
        }
        timelineControl.closeConnection()
    }

    /**
     * Returns the cached cell if one exists. The playback start time from info applies only to the
     * device the screen was opened on; every other device gets null. ViewModelProvider is keyed by
     * key2, so the owner returns the same instance for the same device.
     */
    fun onPrepareViewCellControl(
        appContext: Context,
        pageIndex: Int,
        owner: ViewModelStoreOwner
    ): ViewCellControl {
        val cached = viewCellControlMap[pageIndex]
        if (cached != null) {
            return cached
        }

        val device = devices.getOrNull(pageIndex)!!
        val playbackTime = if (info.device?.key2 == device.key2) {
            info.playbackTime
        } else null

        val factory = ViewCellControlFactory(
            appContext,
            device,
            playbackTime = playbackTime,
            sendAuditLogEnable = true
        )
        return ViewModelProvider(owner, factory).get(
            device.key2.toString(),
            ViewCellControl::class.java
        ).also {
            viewCellControlMap[pageIndex] = it
        }
    }

    /**
     * Pauses every prepared cell whose index lies outside the page's range.
     */
    private fun onPauseExclude(pageIndex: Int) {
        val pageRange = collectPageIndices(pageIndex)
        for ((key, viewCell) in viewCellControlMap) {
            if (key in pageRange) {
                continue
            }
            viewCell.pause()
        }
    }

    /**
     * Skips indices with no prepared cell and devices of unknown type.
     */
    private fun onResumeGrid(pageIndex: Int) {
        val viewCell = viewCellControlMap[pageIndex] ?: return
        if (viewCell.device.thingType == DeviceType.unknownDevice) {
            return
        }
        viewCell.playOrResume()
    }

    private fun onResumePage(pageIndex: Int) {
        val pageRange = collectPageIndices(pageIndex)
        for (gridIndex in pageRange) {
            onResumeGrid(gridIndex)
        }
    }

    /**
     * Resumes only the cells on the current page, and only after the pager is initialised.
     */
    fun onResumeStreaming() {
        if (!pagerInitialized) {
            return
        }
        onResumePage(currentPage.intValue)
    }

    fun openArchiveActivity() {
        closeMenu()
        status.postValue(Event(MultiChannelStatus.OpenArchive))
    }

    fun openDeviceInfo() {
        closeMenu()
        status.value = Event(MultiChannelStatus.OpenDeviceInfo)
    }

    fun openDeviceMoveTo() {
        closeMenu()
        status.value = Event(MultiChannelStatus.OpenDeviceMoveTo)
    }

    fun openDeviceSettings() {
        closeMenu()
        status.value = Event(MultiChannelStatus.OpenDeviceSettings)
    }

    fun openDoorPickerActivity() {
        status.postValue(Event(MultiChannelStatus.OpenDoorPicker))
    }

    fun openExportVideoActivity() {
        closeMenu()
        status.postValue(Event(MultiChannelStatus.OpenExportVideo))
    }

    private fun pauseStreaming() {
        val focusViewCell = focusViewCellControl.value ?: return
        focusViewCell.pause()
    }

    fun popupChangeLayoutMenu() {
        popupMenu(Menu.ChangeLayout)
    }

    fun popupFisheyeMenu() {
        popupMenu(Menu.FisheyeDewarpMode)
    }

    /**
     * menu is set before showBottomSheet turns true, so the sheet finds the right content when it
     * appears.
     */
    private fun popupMenu(menu: Menu) {
        this.menu = menu
        showBottomSheet.value = true
    }

    fun popupPlaybackSpeedMenu() {
        popupMenu(Menu.PlaybackSpeed)
    }

    fun popupSettingsMenu() {
        when (currentLayout.value) {
            LayoutOption.Channel1 -> popupMenu(Menu.SingleViewSettings)
            else -> popupMenu(Menu.Settings)
        }
    }

    fun popupTimelineInfoMenu() {
        popupMenu(Menu.TimelineInfo)
    }

    /**
     * Closes any open sheet, then opens the video-quality sheet 50 ms later, so the two changes
     * happen as separate state updates.
     */
    fun popupVideoQualityMenu() {
        closeMenu()
        viewModelScope.launch {
            delay(50)
            popupMenu(Menu.VideoQuality)

        }
    }

    /**
     * Uses the snapshot captured by clickSnapshotButton and returns if there is none. The result
     * arrives later through handleSaveSnapshotResult. The cell's snapshot is cleared right after
     * it is handed to the saver.
     */
    fun saveSnapshotFile() {
        val focusViewCell = focusViewCellControl.value!!
        val snapshot = focusViewCell.snapshot ?: return
        val fileName = focusViewCell.snapshotFileName!!

        snapshotSaver.run(application, snapshot, fileName) {
            handleSaveSnapshotResult(it)
        }
        focusViewCell.clearSnapshot()
    }

    /**
     * Enabling is refused when there are no messages or no focus. Disabling only resets the flag
     * and the handler and leaves playback as it is. Enabling moves the indicator to the nearest
     * available time and plays from there.
     */
    private fun setEventOnlyMode(targetValue: Boolean) {
        if (targetValue && !focusMessageControl.haveMessages.value) {
            return
        }
        if (focusIndex.value == null) {
            return
        }

        eventOnlyModeSettings[focusIndex.value!!] = targetValue
        focusMessageControl.eventOnlyMode.value = targetValue

        buttonHandler = if (targetValue) eventOnlyButtonHandler else basicButtonHandler
        if (targetValue) {
            val tick = timelineControl.indicatorDateTime.value!!
            val startReferenceTick = focusMessageControl.findAvailableDateTime(tick)
            timelineControl.indicatorDateTime.value = startReferenceTick
            timelineControl.queryTimelineInfo()

            startPlaybackStreaming(startReferenceTick)
        }
    }

    /**
     * isPlayingFisheye becomes true for any mode other than Original.
     */
    fun setFisheyeDewarpMode(dewarpMode: DewarpMode) {
        closeMenu()
        focusViewCellControl.value?.dewarp(dewarpMode)
        isPlayingFisheye.value = dewarpMode != DewarpMode.Original
    }

    /**
     * Stored under the same key that init reads, so the choice survives a restart.
     */
    fun setFitScreenWithRatio(targetValue: Boolean) {
        closeMenu()
        fitScreenWithRatio.value = targetValue
        preference.putBoolean(application, "fit_screen_ratio", targetValue)
    }

    fun setPagerInitialized() {
        pagerInitialized = true
    }

    fun setPlaybackSpeed(playbackSpeed: Float) {
        closeMenu()
        val focusViewCell = focusViewCellControl.value ?: return
        focusViewCell.changePlaybackSpeedTo(playbackSpeed, false)
    }

    /**
     * Replaces the saver that saveSnapshotFile uses.
     */
    fun setSnapshotSaver(snapshotSaver: SnapshotSaver) {
        this.snapshotSaver = snapshotSaver
    }

    /**
     * Merges entries into the existing map: a matching index is overwritten and every other index
     * is kept.
     */
    fun setViewCellControlMap(map: Map<Int, ViewCellControl>) {
        for ((index, control) in map) {
            this.viewCellControlMap[index] = control
        }
    }

    /**
     * Shows the archiving flag for 2 seconds.
     */
    fun showArchiving() {
        isArchiving.value = true
        viewModelScope.launch {
            delay(2000)
            isArchiving.value = false
        }
    }

    /**
     * Leaves event-only mode first, then sets the indicator to 3 seconds before now.
     */
    fun startLiveStreaming() {
        setEventOnlyMode(false)
        timelineControl.latestRecordingTime.value = null
        timelineControl.indicatorDateTime.value = Instant.now().minusSeconds(3)

        val focusViewCell = focusViewCellControl.value ?: return
        focusViewCell.startLiveStreaming()
    }

    /**
     * Moves the indicator even when no cell has focus, then starts playback on the focused cell if
     * there is one.
     */
    fun startPlaybackStreaming(dateTime: Instant) {
        timelineControl.indicatorDateTime.value = dateTime
        val focusViewCell = focusViewCellControl.value ?: return
        focusViewCell.startPlaybackStreaming(dateTime)
    }

    private fun stopStreaming() {
        val focusViewCell = focusViewCellControl.value ?: return
        focusViewCell.stopStreaming()
    }

    /**
     * Turns showSnackBar on for only 50 ms. The text stays in snackBarMessage.
     */
    fun toastMessage(message: String) {
        snackBarMessage = message
        showSnackBar.value = true

        viewModelScope.launch {
            delay(50)
            showSnackBar.value = false
        }
    }

    fun toggleAudioButton() {
        val focusViewCell = focusViewCellControl.value ?: return
        focusViewCell.toggleAudio()
    }

    /**
     * Records an analytics event, then flips the mode. setEventOnlyMode may still refuse to enable
     * it when there are no messages.
     */
    fun toggleEventOnlyMode() {
        Analytics.track("view:event_playback")
        setEventOnlyMode(!focusMessageControl.eventOnlyMode.value)
    }

    fun toggleExpandPanelButton() {
        controlPanelExpanded.value = !controlPanelExpanded.value
    }

    fun toggleFullScreenButton() {
        orientationControl.toggleOrientation()
    }

    /**
     * Turning PTZ on requires a focused device, which is what gets connected. Turning it off
     * disconnects.
     */
    fun togglePTZButton() {
        isPlayingPTZ.value = !isPlayingPTZ.value
        if (isPlayingPTZ.value) {
            ptzControl.connect(currentDevice!!)
        } else {
            ptzControl.disconnect()
        }
    }

    fun toggleShowPanelButton() {
        showFullScreenPanel.value = !showFullScreenPanel.value
    }

    /**
     * Shows the focused device's name in Channel1 and the group's name in other layouts. It uses
     * an empty string when that name is unavailable.
     */
    private fun updateHeaderTitle() {
        if (currentLayout.value == LayoutOption.Channel1) {
            headerTitle.value = currentDevice?.name.orEmpty()
        } else {
            headerTitle.value = info.group?.name.orEmpty()
        }
    }
}
