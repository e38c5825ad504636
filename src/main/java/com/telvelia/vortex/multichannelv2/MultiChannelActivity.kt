/*
 * Builds the Compose screen that shows several devices' camera streams in pages of a chosen
 * layout, and the activity that hosts it. MultiChannel picks a landscape or a portrait tree from
 * the configuration's orientation and draws a snackbar, a progress dialog, a snapshot notice and a
 * popup menu over it. Every composable reads its state from the one shared MultiChannelViewModelV2
 * and sends taps back to it as calls. The activity reads the opening extra and builds the view
 * model through a factory. It turns the view model's status events into dialogs and launches of
 * other activities, and hands their results back to the view model. It also pauses and resumes the
 * streams in step with its own lifecycle.
 */
package com.telvelia.vortex.multichannelv2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvelia.vortex.R
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.accessremotecontrol.DoorPickerActivity
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.camerainformation.CameraInformationActivity
import com.telvelia.vortex.camerasetting.CameraSettingActivity
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DateTimePickerDialog
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.PreferenceWrapper
import com.telvelia.vortex.common.map.IntentExtras
import com.telvelia.vortex.compose.FullScreenNavBarWithMenus
import com.telvelia.vortex.compose.MenuItem
import com.telvelia.vortex.compose.NavBarWithMenus
import com.telvelia.vortex.compose.progress.ProgressDialog
import com.telvelia.vortex.dataselect.DataSelectActivity
import com.telvelia.vortex.multichannelv2.ui.ControlPanel
import com.telvelia.vortex.multichannelv2.ui.DevicePager
import com.telvelia.vortex.multichannelv2.ui.FullScreenControlPanel
import com.telvelia.vortex.multichannelv2.ui.FullScreenDeviceMenuButton
import com.telvelia.vortex.multichannelv2.ui.SingleViewDateTimeControlBar
import com.telvelia.vortex.multichannelv2.ui.SnapshotSuccess
import com.telvelia.vortex.multichannelv2.ui.fisheye.FisheyeButton
import com.telvelia.vortex.multichannelv2.ui.menu.MainPopupMenu
import com.telvelia.vortex.multichannelv2.ui.ptz.JoystickPanel
import com.telvelia.vortex.multichannelv2.ui.ptz.PtzButton
import com.telvelia.vortex.playbackrangepicker.ActionType
import com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerActivity
import com.telvelia.vortex.singlechannel.DewarpMode
import com.telvelia.vortex.singlechannel.OrientationControl
import com.telvelia.vortex.singlechannel.StreamMode
import kotlinx.coroutines.launch

/**
 * Shows a label on a colored background only while viewModel.isArchiving is true. Otherwise it
 * emits nothing, so the modifier passed in has no effect.
 */
@Composable
fun Archiving(modifier: Modifier, viewModel: MultiChannelViewModelV2) {
    if (viewModel.isArchiving.value) {
        Text(
            text = stringResource(id = R.string.Archiving),
            modifier = modifier
                .background(colorResource(id = R.color.hint03))
                .padding(horizontal = 12.dp, vertical = 2.dp),
            color = colorResource(id = R.color.text09),
            fontSize = 15.sp
        )
    }
}

/**
 * Root composable. It reads the layout and the control flags from viewModel state, so it
 * recomposes whenever they change. The single-view and user-control results are passed down to
 * both orientation trees.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun MultiChannel(context: Context, viewModel: MultiChannelViewModelV2, singleViewOnly: Boolean, owner: ViewModelStoreOwner, onClose: () -> Unit) {
    val configuration = LocalConfiguration.current
    // Single view means the one-cell layout. In that layout the pager shows just the focused
    // device, and the single-view buttons and overlays appear.
    val singleView = viewModel.currentLayout.value == LayoutOption.Channel1
    // True while PTZ or fisheye control is active. It is passed down as a State, not a Boolean, so
    // lambdas such as onGestureLeave read its value at the moment they run, not the value from
    // when they were composed.
    val isUserControlling = derivedStateOf {
        viewModel.isPlayingPTZ.value || viewModel.isPlayingFisheye.value
    }
    Log.e("compose", "compose MultiChannel")
    Box(modifier = Modifier
        .fillMaxSize()
        .semantics(mergeDescendants = false) {}, contentAlignment = Alignment.TopStart
    ) {
        // Only landscape and portrait are handled. For any other orientation value neither tree is
        // drawn, but the overlays below still are.
        when (configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> MultiChannelLandscape(viewModel = viewModel, owner = owner, singleView = singleView, singleViewOnly = singleViewOnly, isUserControlling = isUserControlling, onClose = onClose)
            Configuration.ORIENTATION_PORTRAIT -> MultiChannelPortrait(context = context, viewModel = viewModel, owner = owner, singleView = singleView, singleViewOnly = singleViewOnly, isUserControlling = isUserControlling, onClose = onClose)
        }
        // These come after the orientation tree in the same Box, so they are drawn on top of it.
        SnackBar(Modifier.align(Alignment.BottomCenter), viewModel)
        ProgressDialog(viewModel.processing)
        SnapshotSuccess(viewModel.snapshotSaved)
        MainPopupMenu(viewModel)
    }
}

/**
 * Full-screen layout. It emits the pager Box and the panel Column as siblings inside
 * MultiChannel's Box, so the panel lies over the video. Tapping the black area toggles the panel.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun MultiChannelLandscape(viewModel: MultiChannelViewModelV2, owner: ViewModelStoreOwner, singleView: Boolean, singleViewOnly: Boolean, isUserControlling: State<Boolean>, onClose: () -> Unit) {
    Log.e("compose", "compose MultiChannel Landscape")
    val showFullScreenPanel = viewModel.showFullScreenPanel
    Box(modifier = Modifier
        .background(colorResource(id = R.color.black))
        .clickable(onClick = { viewModel.toggleShowPanelButton() }),
        contentAlignment = Alignment.TopStart
    ) {
        // Paging needs all three: more than one device allowed, more than one page, and no PTZ or
        // fisheye control running. Example: totalPage 3 with PTZ on gives false, so page scrolling
        // is locked while the camera is being steered.
        val showPaging = !singleViewOnly && (viewModel.totalPage.intValue > 1) && !isUserControlling.value
        // A tap moves the focus only in multi-cell layouts. A double tap also switches to the
        // one-cell layout. onGestureLeave switches from single view back to lastLayout, but not in
        // single-device mode and not while the user is controlling.
        DevicePager(
            modifier = Modifier.padding(horizontal = 66.dp),
            owner = owner,
            devices = viewModel.devices,
            layout = viewModel.currentLayout,
            focusIndex = viewModel.focusIndex,
            viewModel = viewModel,
            singleView = singleView,
            canScrollPage = showPaging,
            fullScreen = true,
            onPageChange = { viewModel.onPageChange(it) },
            onItemClick = { if (!singleViewOnly && !singleView) viewModel.onFocusChanged(it) },
            onItemDoubleClick = { if (!singleViewOnly && !singleView) {viewModel.onFocusChanged(it); viewModel.changeLayout(LayoutOption.Channel1) } },
            onGestureLeave = { if (!singleViewOnly && singleView && !isUserControlling.value) viewModel.changeLayout(viewModel.lastLayout) }
        )

        // The side menu button appears only in single view and only while the panel is visible.
        if (singleView && showFullScreenPanel.value) {
            FullScreenDeviceMenuButton(modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 44.dp), menuItems = cameraMenuItems(viewModel, true))
        }
    }

    if (showFullScreenPanel.value) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            MultiChannelNavBar(viewModel, true, singleView, onClose)
            if (singleView) {
                // Live means the focused cell's stream mode is Live. With no focused cell the
                // chain yields null, so the result is false.
                val isLive = derivedStateOf { viewModel.focusViewCellControl.value?.streamMode?.value == StreamMode.Live }
                // PTZ needs a live stream as well as a device that supports it.
                if (isLive.value && viewModel.canControlPTZ()) {
                    PtzButton(
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(8.dp),
                        viewModel.isPlayingPTZ.value,
                        { viewModel.togglePTZButton() })
                }
                if (viewModel.canControlFisheye()) {
                    // With no focused cell, or no dewarp mode, the button shows Original.
                    val dewarpMode = viewModel.focusViewCellControl.value?.dewarpMode?.value?: DewarpMode.Original
                    FisheyeButton(modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(8.dp), dewarpMode = dewarpMode, { viewModel.popupFisheyeMenu() })
                }

            }
            // The weighted spacer pushes the joystick or control panel to the bottom of the
            // column.
            Spacer(modifier = Modifier.weight(1f))
            // While PTZ is on in single view the joystick takes the control panel's place.
            if (singleView && viewModel.isPlayingPTZ.value) {
                JoystickPanel(true, viewModel.ptzControl)
            }
            else {
                FullScreenControlPanel(viewModel)
            }
        }
    }
}

/**
 * Builds three menu items. The layout item shows when showChangeLayoutMenu is set, the archive
 * item only in single-view landscape, and the more item always. The live badge shows only for a
 * live stream in single view. landscape selects the full-screen bar.
 */
@Composable
fun MultiChannelNavBar(viewModel: MultiChannelViewModelV2, landscape: Boolean, singleView: Boolean, onClose: () -> Unit) {
    Log.e("compose", "compose MultiChannel NavBar")
    val menuList = listOf<MenuItem>(
        MenuItem(viewModel.currentLayout.value.icon, viewModel.showChangeLayoutMenu.value, testTag = "changeLayout") { viewModel.popupChangeLayoutMenu() },
        MenuItem(R.drawable.icon_general_exports_archive_line, singleView && landscape, testTag = "archive") { viewModel.clickArchiveButton() },
        MenuItem(R.drawable.icon_general_more_solid, true, testTag = "more") { viewModel.popupSettingsMenu() })
    val icon = if (singleView && viewModel.focusViewCellControl.value?.streamMode?.value == StreamMode.Live)
        R.drawable.icon_status_hint_live_1st_line_dark else null
    if (landscape) FullScreenNavBarWithMenus(viewModel.headerTitle.value, menuList, icon, onClose)
    else NavBarWithMenus(viewModel.headerTitle.value, menuList, icon, onClose)
}

/**
 * Portrait layout. The nav bar sits on top, and the pager Box takes all the height left between it
 * and the bottom panel through weight(1f). All single-view overlays are aligned inside that Box.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun MultiChannelPortrait(context: Context, viewModel: MultiChannelViewModelV2, owner: ViewModelStoreOwner, singleView: Boolean, singleViewOnly: Boolean, isUserControlling: State<Boolean>, onClose: () -> Unit) {
    Log.e("compose", "compose MultiChannel Portrait")
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        MultiChannelNavBar(viewModel, false, singleView, onClose)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .semantics(mergeDescendants = false) {},
            contentAlignment = Alignment.TopStart
    ) {
        // Same paging rule as in landscape: several devices, more than one page, and no PTZ or
        // fisheye control.
        val showPaging = !singleViewOnly && (viewModel.totalPage.intValue > 1) && !isUserControlling.value
        // Not full screen, and with no side padding. The tap, double-tap and gesture rules match
        // the landscape pager.
        DevicePager(
            modifier = Modifier,
            owner = owner,
            devices = viewModel.devices,
            layout = viewModel.currentLayout,
            focusIndex = viewModel.focusIndex,
            viewModel = viewModel,
            singleView = singleView,
            canScrollPage = showPaging,
            fullScreen = false,
            onPageChange = { viewModel.onPageChange(it) },
            onItemClick = { if (!singleViewOnly && !singleView) viewModel.onFocusChanged(it) },
            onItemDoubleClick = { if (!singleViewOnly && !singleView) {viewModel.onFocusChanged(it); viewModel.changeLayout(LayoutOption.Channel1) } },
            onGestureLeave = { if (!singleViewOnly && singleView && !isUserControlling.value) viewModel.changeLayout(viewModel.lastLayout) }
        )
        // The overlays below exist only in the one-cell layout.
        if (singleView) {
            val isLive = derivedStateOf { viewModel.focusViewCellControl.value?.streamMode?.value == StreamMode.Live }
            val playingPTZ = viewModel.isPlayingPTZ
            // Result of FeatureToggle for the current device. It is passed to the date-time bar as
            // isAccessControl.
            val canAccessRemoteControl = FeatureToggle.shared().canAccessRemoteControl(viewModel.currentDevice, false)
            // Shown only for a live stream on a device that supports PTZ. Both buttons are aligned
            // TopCenter, so both can show at once.
            if (isLive.value && viewModel.canControlPTZ()) {
                PtzButton(
                    Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 16.dp),
                    playingPTZ.value,
                    { viewModel.togglePTZButton() })
            }
            if (viewModel.canControlFisheye()) {
                val dewarpMode = viewModel.focusViewCellControl.value?.dewarpMode?.value?: DewarpMode.Original
                FisheyeButton(modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 16.dp)
                        .testTag("dewarp"), dewarpMode = dewarpMode, { viewModel.popupFisheyeMenu() })
            }
            // The archiving hint sits 8dp from the top. It appears only while isArchiving is true.
            Archiving(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 8.dp)
                    .testTag("archivingHint"), viewModel)

            // The access callbacks look up the remote-control entry for viewModel.currentPage in
            // accessRemoteControlMap. The key callback flips that entry's showRemoteUnlockLayout.
            SingleViewDateTimeControlBar(
                viewModel,
                modifier = Modifier.align(Alignment.BottomCenter),
                timestamp = viewModel.timelineControl.indicatorDateTime,
                isPlayingPTZ = playingPTZ.value,
                isAccessControl = canAccessRemoteControl,
                menuItems = cameraMenuItems(viewModel, false),
                clickDateTimePicker = { viewModel.clickDateTimePicker() },
                clickPTZHomeButton = { viewModel.ptzControl.onHome() },
                onClickDoorPicker = { viewModel.openDoorPickerActivity() },
                onClickAccessRemoteControl = { viewModel.accessRemoteControlMap.get(viewModel.currentPage.intValue)!!.remoteControl(context) },
                onClickAccessControlKey = {
                    viewModel.accessRemoteControlMap.get(viewModel.currentPage.intValue)!!.showRemoteUnlockLayout.value= !viewModel.accessRemoteControlMap.get(viewModel.currentPage.intValue)!!.showRemoteUnlockLayout.value
                    if(viewModel.accessRemoteControlMap.get(viewModel.currentPage.intValue)!!.showRemoteUnlockLayout.value){
                        // Runs only when the flip has just turned the unlock layout on. Turning it
                        // off does nothing more.
                        viewModel.accessRemoteControlMap[viewModel.currentPage.intValue]!!.handleSelectedDoorStatus(
                            context
                        )
                    }
                },
            )
        }

        }


        // Below the pager Box, the joystick replaces the control panel while PTZ is on in single
        // view.
        if (singleView && viewModel.isPlayingPTZ.value) {
            JoystickPanel(false, viewModel.ptzControl)
        }
        else {
            ControlPanel(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(), viewModel = viewModel, singleView = singleView, singleViewOnly = singleViewOnly)
        }
    }
}

/**
 * The snackbar host is always composed. Whenever showSnackBar is true during composition, a
 * coroutine shows snackBarMessage for the short duration.
 */
@SuppressLint("RememberReturnType", "CoroutineCreationDuringComposition")
@Composable
fun SnackBar(modifier: Modifier, viewModel: MultiChannelViewModelV2) {
    val snackBarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    SnackbarHost(snackBarHostState, modifier)
    if (viewModel.showSnackBar.value) {
        scope.launch {
            snackBarHostState.showSnackbar(viewModel.snackBarMessage, duration = SnackbarDuration.Short)
        }
    }
}

/**
 * Builds the four camera menu items from the focused cell's state. With no focused cell, audio
 * reads as off, and the audio and snapshot items are disabled.
 */
@Composable
fun cameraMenuItems(viewModel: MultiChannelViewModelV2, isFullScreen: Boolean): List<MenuItem> {
    val cell = viewModel.focusViewCellControl.value
    val isAudioOn = cell?.isAudioOn?.value == true
    // The icon follows the mode the item would leave: in full screen it shows the un-fullscreen
    // icon.
    val linkDrawable = if (isFullScreen) R.drawable.icon_general_unfullscreen_1st_solid else R.drawable.icon_general_fullscreen_1st_solid
    val audioDrawable = if (isAudioOn) R.drawable.icon_general_volume_on_solid else R.drawable.icon_general_volume_mute_solid
    val streamStatus = cell?.streamingStatus?.value
    val audioButtonEnabled = streamStatus == StreamStatus.Connected
    // Example: streaming status Pause enables snapshot but not audio. Connected enables both. Any
    // other status, or null, enables neither.
    val canCaptureSnapshot = streamStatus == StreamStatus.Connected || cell?.streamingStatus?.value == StreamStatus.Pause
    // The PTZ home item gets this as its second argument, where the other items pass true. It is
    // therefore set only in full screen with PTZ on.
    val ptzEnabled = isFullScreen && viewModel.isPlayingPTZ.value
    return listOf(
        MenuItem(linkDrawable, true, testTag = "fullscreen") { viewModel.toggleFullScreenButton() },
        MenuItem(R.drawable.icon_general_capture_solid, true, canCaptureSnapshot, "snapshot") { viewModel.clickSnapshotButton() },
        MenuItem(audioDrawable, true, audioButtonEnabled, "audio", if (isAudioOn) "volumeOn" else "volumeMute", { viewModel.toggleAudioButton() }),
        MenuItem(R.drawable.icon_general_original_point_line, ptzEnabled, true, "ptz") { viewModel.ptzControl.onHome() }
    )
}

/**
 * Hosts the Compose multi-channel screen (MultiChannel): opened with the extra "multiChannelsInfo"
 * (a group, or one device for the single-device mode). It carries out the screen's
 * MultiChannelStatus events (calendar, snapshot permission, settings, information, move, export,
 * archive, door picker) and pauses, resumes and stops the streams with its own lifecycle.
 */
class MultiChannelActivity : BaseActivity() {

    /**
     * Assigned only when onCreate gets past its early returns. The lifecycle overrides check
     * isInitialized for that reason.
     */
    private lateinit var viewModel: MultiChannelViewModelV2
    private val deviceManager = DeviceManager.shared()

    /**
     * All launchers are registered as fields, since the Activity Result API requires registration
     * before the activity is started. This one ignores its result.
     */
    private val startCameraInfo: ActivityResultLauncher<DevicePrimaryKey> =
        registerForActivityResult(CameraInformationActivity.StartActivityForResult()) { }

    /**
     * Forwards the picker's result to onPlaybackRangePickerResult.
     */
    private val playbackRangePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onPlaybackRangePickerResult(it)
    }

    /**
     * Forwards the settings result, whatever its code, to onSettingsResult.
     */
    private val cameraSettingResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onSettingsResult(it)
    }

    /**
     * Forwards the door choice to onDoorPickerResult.
     */
    private val doorPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onDoorPickerResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isDetectCrash() is true, onCreate stops here. No view model is built and no content
        // is set.
        if (isDetectCrash()) return

        // API 33 and later read the extra through IntentExtras. Older versions use the deprecated
        // typed getParcelableExtra with the "multiChannelsInfo" key.
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentExtras.getMultiChannelsInfo(intent) as MultiChannelsInfo?
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<MultiChannelsInfo>("multiChannelsInfo")
        }
        // Without the info there is nothing to show, so the activity closes at once.
        if (info == null) {
            finish()
            return
        }

        // Comes from the activity's own ViewModelProvider, so the factory below gets the same
        // instance. Every orientation it posts becomes requestedOrientation.
        val orientationControl = ViewModelProvider(this).get(OrientationControl::class.java)
        orientationControl.orientationInfo.observe(this) {
            requestedOrientation = it
        }

        val factory = MultiChannelViewModelFactoryV2(application, info, PreferenceWrapper(), orientationControl)
        viewModel = ViewModelProvider(this, factory).get(MultiChannelViewModelV2::class.java)
        // The remote-control map is filled before the content is set, because the portrait
        // callbacks look up entries in it.
        viewModel.initAccessRemoteControlMap(this)

        // getContentIfNotHandled unwraps each event, and only content it returns reaches
        // handleMultiChannelStatus.
        viewModel.status.observe(this) {
            it.getContentIfNotHandled()?.let { status -> handleMultiChannelStatus(status) }
        }

        // Opened with one device and no group: the screen shows that device alone.
        val singleViewOnly = info.group == null
        // The activity serves as both the Context and the ViewModelStoreOwner. The close callback
        // finishes it.
        setContent {
            MultiChannel(this, viewModel, singleViewOnly, this) { finish() }
        }
    }

    /**
     * Each status branch only starts UI or navigation. Data changes return to the view model
     * through its callbacks or through the launcher results.
     */
    private fun handleMultiChannelStatus(status: MultiChannelStatus) {
        when (status) {
            MultiChannelStatus.ShowCalendar -> {
                // The picker opens at the timeline indicator's instant, and the chosen date goes
                // to handleCalendarResult.
                val instant = viewModel.timelineControl.indicatorDateTime.value!!
                DateTimePickerDialog(this, instant) { date ->
                    viewModel.handleCalendarResult(date)
                }.show()
            }

            MultiChannelStatus.CheckStoragePermission -> {
                // The snapshot is saved only from the permission check's callback.
                permissionManager.check(Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    viewModel.saveSnapshotFile()
                }
            }

            MultiChannelStatus.SnapshotSavedFailed -> AlertUtility.showSaveSnapshotFailedAlert(this)

            // If the focused device is gone from the device manager, the event is dropped.
            MultiChannelStatus.OpenDeviceSettings -> {
                val pk = currentDeviceKey() ?: return
                val intent = Intent(this, CameraSettingActivity::class.java)
                intent.putExtra("devicePK", pk)
                cameraSettingResultLauncher.launch(intent)
            }

            MultiChannelStatus.OpenDeviceInfo -> {
                val pk = currentDeviceKey() ?: return
                startCameraInfo.launch(pk)
            }

            // Needs the device item as well as its key, because the group id is taken from the
            // item.
            MultiChannelStatus.OpenDeviceMoveTo -> {
                val pk = currentDeviceKey() ?: return
                val deviceItem = deviceManager.findDeviceByKey(pk) ?: return
                val intent = Intent(this, DataSelectActivity::class.java)
                intent.putExtra("dataSelectType", "DeviceGroup")
                intent.putExtra("devicePK", pk)
                intent.putExtra("groupId", deviceItem.groupId)
                startActivity(intent)
            }

            // Export and archive open the same picker. They differ only in the ActionType and the
            // analytics event name.
            MultiChannelStatus.OpenExportVideo -> openPlaybackRangePicker(ActionType.Export, "export:generate")

            MultiChannelStatus.OpenArchive -> openPlaybackRangePicker(ActionType.Archive, "archive:generate")

            MultiChannelStatus.OpenDoorPicker -> {
                // If the current page has no remote-control entry, nothing opens. Otherwise the
                // picker receives its doors and its current selection.
                val accessRemoteControl = viewModel.accessRemoteControlMap[viewModel.currentPage.intValue] ?: return
                val intent = Intent(this, DoorPickerActivity::class.java)
                intent.putExtra("bindingDoor", accessRemoteControl.bindingDoors)
                intent.putExtra("selectDoorIndex", accessRemoteControl.selectedDoorIndex)
                doorPickerLauncher.launch(intent)
            }
        }
    }

    /** The focused device's key, while the device manager still knows it. */
    private fun currentDeviceKey(): DevicePrimaryKey? {
        val pk = viewModel.currentDevice?.key ?: return null
        deviceManager.findDeviceByKey(pk) ?: return null
        return pk
    }

    /**
     * Needs both the device key and a focused cell. Analytics is tracked only after both are
     * found, just before the launch.
     */
    private fun openPlaybackRangePicker(actionType: ActionType, analyticsEvent: String) {
        val pk = currentDeviceKey() ?: return
        val focusViewCell = viewModel.focusViewCellControl.value ?: return
        Analytics.trackStart(analyticsEvent)

        val intent = Intent(this, PlaybackRangePickerActivity::class.java)
        intent.putExtra("devicePK", pk)
        // The view model supplies the start time, and the quality comes from the focused cell. The
        // ActionType is sent so it comes back in the result.
        intent.putExtra("instant", viewModel.getPlaybackRangePickerStartTime())
        intent.putExtra("startFrom", viewModel.info.startFrom)
        intent.putExtra("quality", focusViewCell.currentVideoQuality())
        intent.putExtra("actionType", actionType)
        playbackRangePicker.launch(intent)
    }

    /**
     * Only RESULT_OK with data counts. The action type is read back from the returned intent,
     * again by API level.
     */
    private fun onPlaybackRangePickerResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val actionType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentExtras.getActionType(data) as ActionType
        } else {
            @Suppress("DEPRECATION")
            data.getSerializableExtra("actionType") as ActionType
        }
        // Archive shows the archiving hint, and Export shows a toast that points to the
        // notifications.
        when (actionType) {
            ActionType.Archive -> viewModel.showArchiving()
            ActionType.Export -> viewModel.toastMessage(getString(R.string.Exporting_1_file_See_notifications_for_detail))
        }
    }

    private fun onSettingsResult(result: ActivityResult) {
        // The name may have changed in the settings: take it again from the device manager.
        val device = viewModel.currentDevice ?: return
        val newItem = deviceManager.findDeviceByKey(device.key) ?: return
        device.name = newItem.name
        // Only the one-cell layout shows the device name in the header, so other layouts keep
        // their title.
        if (viewModel.currentLayout.value == LayoutOption.Channel1) viewModel.headerTitle.value = newItem.name
    }

    /**
     * Only RESULT_OK with data, and an entry for the current page, change the selection.
     */
    private fun onDoorPickerResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val accessRemoteControl = viewModel.accessRemoteControlMap[viewModel.currentPage.intValue] ?: return
        // A missing index falls back to 0. The selected door is then taken from bindingDoors at
        // that index, and its status is handled.
        accessRemoteControl.selectedDoorIndex = data.getIntExtra("selectDoorIndex", 0)
        accessRemoteControl.selectedDoor.value = accessRemoteControl.bindingDoors!![accessRemoteControl.selectedDoorIndex]
        accessRemoteControl.handleSelectedDoorStatus(this)
    }

    /**
     * Streams pause before super.onPause().
     */
    override fun onPause() {
        if (::viewModel.isInitialized) viewModel.onPauseStreaming()
        super.onPause()
    }

    /**
     * Streams resume only after super.onResume().
     */
    override fun onResume() {
        super.onResume()
        if (::viewModel.isInitialized) viewModel.onResumeStreaming()
    }

    override fun onDestroy() {
        // Only a finishing activity tears down the view model. On a configuration change, such as
        // rotation, isFinishing is false and the view model survives for the new instance.
        if (::viewModel.isInitialized && isFinishing) viewModel.onDestroy()
        super.onDestroy()
    }
}
