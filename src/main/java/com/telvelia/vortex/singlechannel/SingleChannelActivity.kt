/*
 * Runs the single-camera screen. It reads the launch info, builds a view model and several
 * per-activity controllers, and binds them to the layout. Live and playback are two fragments
 * added once and then shown or hidden as the view model's bottomNavigationTarget changes. The view
 * model sends one-shot status and alert events, and the activity answers them by opening other
 * screens, showing alerts or finishing. Streaming starts in onResume and pauses in onPause. An
 * MQTT connection, opened in onCreate only when the feature toggle allows, is released in
 * onDestroy.
 */
package com.telvelia.vortex.singlechannel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.amplifyframework.datastore.generated.model.DeviceType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.telvelia.vortex.LimitType
import com.telvelia.vortex.R
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.accessremotecontrol.AccessRemoteControl
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.camerainformation.CameraInformationActivity
import com.telvelia.vortex.camerasetting.CameraSettingActivity
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DateTimePickerDialog
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.map.IntentExtras
import com.telvelia.vortex.common.timeline.MessageRangeControl
import com.telvelia.vortex.common.timeline.TimelineControl
import com.telvelia.vortex.common.timeline.TimelineControlFactory
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.databinding.ActivitySingleChannelBinding
import com.telvelia.vortex.dataselect.DataSelectActivity
import com.telvelia.vortex.debug.Monitor
import com.telvelia.vortex.device.DeviceMQTT
import com.telvelia.vortex.playbackrangepicker.ActionType
import com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerActivity
import java.util.Timer
import java.util.TimerTask

class SingleChannelActivity : BaseActivity() {

    private lateinit var binding: ActivitySingleChannelBinding

    /**
     * Obtained through ViewModelProvider in onCreate, so the same instance survives configuration
     * changes while the activity is recreated around it.
     */
    internal lateinit var mViewModel: SingleChannelViewModel
    private val deviceManager = DeviceManager.shared()
    private val featureToggle = FeatureToggle.shared()

    /**
     * Comes from the intent extra or the saved state; onSaveInstanceState writes it back only once
     * it has been assigned.
     */
    private lateinit var singleChannelInfo: SingleChannelInfo
    /**
     * Registered as a field initializer, as the Activity Result API requires registration before
     * the activity starts; the contract takes the device key directly.
     */
    private val startCameraInfo: ActivityResultLauncher<DevicePrimaryKey> =
        registerForActivityResult(CameraInformationActivity.StartActivityForResult(), ::onStartCameraInfoResult)

    /**
     * Both fragment instances belong to this activity object; initialFragmentManager makes them
     * the only fragments in hostFrameLayout.
     */
    private val liveFragment = LiveFragment()
    private val playbackFragment = PlaybackFragment()
    /**
     * How long the snapshot-saved banner stays up before handleSingleChannelStatus hides it.
     */
    private val delayForHideSnapshotSavedInMilliSecond: Long = 1000

    private val cameraSettingResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCameraSettingResult(it)
    }

    /**
     * Shared by the archive and export flows; the action type comes back in the result intent.
     */
    private val playbackRangePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onPlaybackRangePickerResult(it)
    }

    /**
     * Kept only so onDestroy can release the connection; it stays null when the device-setting
     * toggle is off.
     */
    private var deviceMQTT: DeviceMQTT? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When isDetectCrash returns true, none of the screen is set up.
        if (isDetectCrash()) {
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_channel)

        // The intent extra takes precedence, and the saved state is the fallback once the extra
        // has been removed.
        val info = intent.getParcelableExtra<SingleChannelInfo>("singleChannelInfo")
            ?: savedInstanceState?.getParcelable<SingleChannelInfo>("singleChannelInfo")
        // Without launch info there is nothing to show, so the activity closes.
        if (info == null) {
            finish()
            return
        }
        singleChannelInfo = info

        // The factory's info is used only when the view model is first created; on recreation the
        // provider returns the existing instance.
        val factory = SingleChannelViewModelFactory(application, singleChannelInfo)
        mViewModel = ViewModelProvider(this, factory).get(SingleChannelViewModel::class.java)

        // From here the launch info lives only in singleChannelInfo, the view model and the saved
        // instance state; the intent no longer carries it.
        intent.removeExtra("singleChannelInfo")

        // The view model resolves the device from the launch info, and a missing device ends the
        // screen.
        if (mViewModel.device == null) {
            finish()
            return
        }
        val device = mViewModel.device!!

        // The live controller is fixed at SD quality with audit logging on.
        val liveViewCellControlFactory = ViewCellControlFactory(
            application,
            device,
            videoQuality = VideoQualityType.SD,
            sendAuditLogEnable = true
        )
        // The string keys keep two ViewCellControl instances apart in the same store; with the
        // same key both lookups would return one object.
        val liveViewCellControl =
            ViewModelProvider(this, liveViewCellControlFactory).get("liveViewCellControl", ViewCellControl::class.java)

        // NVR channels play back in HD and every other device type in Fusion quality.
        val videoQualityType = if (mViewModel.device!!.thingType == DeviceType.nvrchannel) VideoQualityType.HD else VideoQualityType.Fusion
        val playbackViewCellControlFactory =
            ViewCellControlFactory(application, mViewModel.device!!, videoQualityType, true)
        val playbackViewCellControl = ViewModelProvider(this, playbackViewCellControlFactory).get(
            "playbackViewCellControl", ViewCellControl::class.java
        )

        // Both controllers use the default factory; eventOnlyMode is seeded from the launch info
        // so the range control starts in the requested mode.
        val messageRangeControl = ViewModelProvider(this).get(MessageRangeControl::class.java)
        val accessRemoteControl = ViewModelProvider(this).get(AccessRemoteControl::class.java)
        messageRangeControl.eventOnlyMode.value = singleChannelInfo.eventOnlyMode

        // The timeline drives the playback controller and the message range and starts at the
        // launch playback time.
        val timelineControlFactory = TimelineControlFactory(
            application,
            playbackViewCellControl,
            messageRangeControl,
            mViewModel.device!!,
            singleChannelInfo.playbackTime
        )
        val timelineControl = ViewModelProvider(this, timelineControlFactory).get(TimelineControl::class.java)

        val orientationControl = ViewModelProvider(this).get(OrientationControl::class.java)
        val orientationInfo = orientationControl.orientationInfo
        // The orientation controller decides the screen orientation; this observer only applies
        // each value.
        orientationInfo.observe(this, Observer {
            requestedOrientation = it
        })

        // Hands every controller to the view model; this must come before the observers below,
        // which read mViewModel.timelineControl and the cell controls.
        mViewModel.setController(
            liveViewCellControl,
            playbackViewCellControl,
            timelineControl,
            orientationControl,
            messageRangeControl,
            accessRemoteControl
        )

        // Needed so LiveData expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this

        binding.viewModel = mViewModel
        binding.liveViewCellControl = liveViewCellControl
        binding.playbackViewCellControl = playbackViewCellControl
        binding.organizationInfo = OrganizationInfo
        binding.featureToggle = featureToggle

        // The storage permission is requested only when the event carries true, and the snapshot
        // file is written inside the grant callback.
        mViewModel.checkAccessStoragePermission.observe(this, {
            it.getContentIfNotHandled()?.let { check ->
                if (check) {
                    permissionManager.check(Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                        mViewModel.saveSnapshotFile()
                    }
                }
            }
        })

        mViewModel.status.observe(this, {
            it.getContentIfNotHandled()?.let { status ->
                handleSingleChannelStatus(status)
            }
        })

        // The view model and the timeline can each report NoEvents, and both show the same alert;
        // every other alert event is ignored.
        mViewModel.alertEvent.observe(this, {
            it.getContentIfNotHandled()?.let { event ->
                when (event) {
                    AlertEvent.NoEvents -> AlertUtility.showNoEventsAlert(this)

                    else -> {}
                }
            }
        })

        timelineControl.alertEvent.observe(this, {
            it.getContentIfNotHandled()?.let { event ->
                when (event) {
                    AlertEvent.NoEvents -> AlertUtility.showNoEventsAlert(this)

                    else -> {}
                }
            }
        })

        // The fragments are added before the navigation observer is attached, so the first emitted
        // target finds both fragments present.
        initialFragmentManager()

        mViewModel.bottomNavigationTarget.observe(this, Observer {
            handleBottomNavigationTarget(it)
        })

        setupSingleChannelBottomSheetBehavior()

        // Back does not finish directly; the view model handles the close and the activity
        // finishes when a CloseActivity status arrives.
        onBackPressedDispatcher.addCallback {
            mViewModel.closeSingleChannelView()
        }

        // Restores the selected tab from the view model; a null or unmatched target selects the
        // smart search item. This runs before the listener is set, so it does not call switchTo.
        when (mViewModel.bottomNavigationTarget.value) {
            BottomNavigation.Live -> binding.bottomNavigationView.selectedItemId = R.id.live_item
            BottomNavigation.Playback -> binding.bottomNavigationView.selectedItemId = R.id.playback_item
            else -> binding.bottomNavigationView.selectedItemId = R.id.smart_search_item
        }

        observeStreamingStatus(mViewModel.liveViewCellControl)
        observeStreamingStatus(mViewModel.playbackViewCellControl)

        // Returning true keeps the tapped item selected; ids other than live and playback map to
        // Live in getBottomNavigationBy.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener {
            mViewModel.switchTo(getBottomNavigationBy(it.itemId))
            true
        }

        if (DeveloperOptions.STREAM_INFO) {
            Monitor.enable(true)
        }

        // The MQTT connection is shared with the view model and also kept here so it can be
        // released on destroy.
        val item = deviceManager.findDeviceByKey(singleChannelInfo.devicePK)!!
        if (featureToggle.deviceSetting(item)) {
            val mqtt = DeviceMQTT()
            mViewModel.deviceMQTT = mqtt
            mqtt.connect(item)
            deviceMQTT = mqtt
        }
    }

    /**
     * Removes any fragments the system restored after recreation, so old copies do not stack under
     * the new instances in hostFrameLayout. Both fragments are then added in one transaction, and
     * any target other than Live shows playback.
     */
    private fun initialFragmentManager() {
        for (fragment in supportFragmentManager.fragments) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.hostFrameLayout, liveFragment)
        fragmentTransaction.add(R.id.hostFrameLayout, playbackFragment)

        if (mViewModel.bottomNavigationTarget.value == BottomNavigation.Live) {
            fragmentTransaction.show(liveFragment).hide(playbackFragment).commit()
        } else {
            fragmentTransaction.show(playbackFragment).hide(liveFragment).commit()
        }
    }

    /**
     * A null or smart search target leaves whichever fragment is visible unchanged.
     */
    private fun handleBottomNavigationTarget(navigation: BottomNavigation?) {
        when (navigation) {
            BottomNavigation.Live -> {
                supportFragmentManager.beginTransaction().hide(playbackFragment).show(liveFragment).commit()
            }

            BottomNavigation.Playback -> {
                supportFragmentManager.beginTransaction().hide(liveFragment).show(playbackFragment).commit()
            }

            else -> {}
        }
    }

    /**
     * Runs once per status event from the view model and turns it into UI or navigation; unlisted
     * statuses are ignored.
     */
    private fun handleSingleChannelStatus(status: SingleChannelStatus) {
        when (status) {
            SingleChannelStatus.SnapshotSaved -> {
                // postValue is used because the TimerTask runs off the main thread. For example,
                // true is posted now and false 1000 ms later, which hides the banner.
                mViewModel.showSaveSnapshotSuccess.postValue(true)
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        mViewModel.showSaveSnapshotSuccess.postValue(false)
                    }
                }, delayForHideSnapshotSavedInMilliSecond)
            }

            SingleChannelStatus.SnapshotSavedFailed -> {
                AlertUtility.showSaveSnapshotFailedAlert(this)
            }

            SingleChannelStatus.ShowArchiveProcessActivity -> {
                // Each navigation case needs a device key that the device manager still knows;
                // otherwise the case returns without doing anything.
                val pk = mViewModel.device?.key ?: return
                deviceManager.findDeviceByKey(pk) ?: return

                // Starts the archive analytics measurement before the range picker opens.
                Analytics.trackStart("archive:generate")

                val videoQuality = mViewModel.videoQuality

                val intent = Intent(this, PlaybackRangePickerActivity::class.java)
                intent.putExtra("devicePK", pk)
                // The picker opens at the start time the view model derives.
                intent.putExtra("instant", mViewModel.getPlaybackRangePickerStartTime())
                intent.putExtra("startFrom", singleChannelInfo.startFrom)
                intent.putExtra("quality", videoQuality)
                intent.putExtra("actionType", ActionType.Archive)
                // The outcome is handled in onPlaybackRangePickerResult.
                playbackRangePicker.launch(intent)
            }

            // Same flow as archive, but tracked as export and tagged with ActionType.Export so the
            // result shows the exporting snackbar.
            SingleChannelStatus.ShowExportProcessActivity -> {
                val pk = mViewModel.device?.key ?: return
                deviceManager.findDeviceByKey(pk) ?: return

                Analytics.trackStart("export:generate")

                val videoQuality = mViewModel.videoQuality

                val intent = Intent(this, PlaybackRangePickerActivity::class.java)
                intent.putExtra("devicePK", pk)
                intent.putExtra("instant", mViewModel.getPlaybackRangePickerStartTime())
                intent.putExtra("startFrom", singleChannelInfo.startFrom)
                intent.putExtra("quality", videoQuality)
                intent.putExtra("actionType", ActionType.Export)
                playbackRangePicker.launch(intent)
            }

            SingleChannelStatus.ShowCameraSettingActivity -> {
                val pk = mViewModel.device?.key ?: return
                deviceManager.findDeviceByKey(pk) ?: return

                val intent = Intent(this, CameraSettingActivity::class.java)
                intent.putExtra("devicePK", pk)
                // The result refreshes the device name in onCameraSettingResult.
                cameraSettingResultLauncher.launch(intent)
            }

            SingleChannelStatus.ShowCameraInformationActivity -> {
                val pk = mViewModel.device?.key ?: return
                deviceManager.findDeviceByKey(pk) ?: return

                startCameraInfo.launch(pk)
            }

            SingleChannelStatus.ShowMoveToGroupActivity -> {
                val pk = mViewModel.device?.key ?: return
                val deviceItem = deviceManager.findDeviceByKey(pk) ?: return

                // The device's current group is passed as the group to move from; no result is
                // expected back.
                val moveFromGroupId = deviceItem.groupId
                val intent = Intent(this, DataSelectActivity::class.java)
                intent.putExtra("dataSelectType", "DeviceGroup")
                intent.putExtra("devicePK", pk)
                intent.putExtra("groupId", moveFromGroupId)
                startActivity(intent)
            }

            SingleChannelStatus.ShowCalendar -> {
                // The picker opens at the timeline indicator's current time, and the chosen date
                // goes back to the view model.
                val instant = mViewModel.timelineControl.indicatorDateTime.value!!
                DateTimePickerDialog(this, instant) { date ->
                    mViewModel.handleCalendarResult(date)
                }.show()
            }

            SingleChannelStatus.CloseActivity -> {
                // Turns off the stream monitor that onCreate turned on under the same developer
                // option.
                if (DeveloperOptions.STREAM_INFO) {
                    Monitor.enable(false)
                }
                finish()
            }

            else -> {}
        }
    }

    /**
     * Setting selectedItemId fires the navigation listener, so switching tabs also calls switchTo
     * on the view model; Close ends the screen.
     */
    internal fun handleStreamLimitAction(action: StreamLimitAction) {
        when (action) {
            StreamLimitAction.SwitchToLive -> binding.bottomNavigationView.selectedItemId = R.id.live_item
            StreamLimitAction.SwitchToPlayback -> binding.bottomNavigationView.selectedItemId = R.id.playback_item
            StreamLimitAction.Close -> finish()
            else -> {}
        }
    }

    /**
     * Attached to both the live and the playback controller. A connection limit shows an alert,
     * and its button either applies the view model's stream limit action or, for a WebRTC limit,
     * closes the screen. A failure goes to the backend exception handler.
     */
    private fun observeStreamingStatus(control: ViewCellControl) {
        control.streamingStatus.observe(this) { status ->
            when (status) {
                is StreamStatus.ConnectionLimit -> {
                    AlertUtility.showConnectionLimit(this) { _, _ ->
                        when (status.type) {
                            LimitType.StreamLimit -> handleStreamLimitAction(mViewModel.streamLimitAction)
                            LimitType.WebRtcLimit -> finish()
                            else -> {}
                        }
                    }
                }

                is StreamStatus.Fail -> ExceptionHandler.backendHandle(this, status.e, "")
                else -> {}
            }
        }
    }

    /**
     * Wires four bottom sheets, each to its own state LiveData in the view model; the debug row in
     * the more menu is shown only in canary builds.
     */
    private fun setupSingleChannelBottomSheetBehavior() {
        var view: ViewGroup = binding.singleChannelMorePopupMenu.singleChannelMorePopup
        setupBottomSheetBehavior(view, mViewModel.singleChannelMorePopupState)

        // The debug entry is hidden unless the canary developer option is set.
        if (DeveloperOptions.CANARY) {
            binding.singleChannelMorePopupMenu.debug.visibility = View.VISIBLE
        }

        view = binding.liveVideoQualityPopupMenu.videoQualityPopup
        setupBottomSheetBehavior(view, mViewModel.liveVideoQualityPopupState)

        view = binding.playbackVideoQualityPopupMenu.videoQualityPopup
        setupBottomSheetBehavior(view, mViewModel.playbackVideoQualityPopupState)

        view = binding.playbackSpeedPopupMenu.playbackSpeedPopup
        setupBottomSheetBehavior(view, mViewModel.playbackSpeedPopupState)
    }

    /**
     * Publishes only settled sheet states, so observers never see dragging or settling. The
     * returned behavior is not used by the callers shown.
     */
    private fun setupBottomSheetBehavior(view: ViewGroup, popupState: MutableLiveData<Int>): BottomSheetBehavior<ViewGroup> {
        val behavior = BottomSheetBehavior.from(view)

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Transient states are not published
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING -> return
                }
                // For example, a drag that passes through DRAGGING and SETTLING and ends in
                // STATE_EXPANDED publishes only STATE_EXPANDED.
                popupState.value = newState
            }
        })

        return behavior
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate may return before singleChannelInfo is assigned (crash detection or missing
        // info), so an unguarded access would throw.
        if (::singleChannelInfo.isInitialized) {
            outState.putParcelable("singleChannelInfo", singleChannelInfo)
        }
    }

    override fun onDestroy() {
        // Releases the MQTT connection opened in onCreate, if any.
        deviceMQTT?.onRelease()
        super.onDestroy()
    }

    override fun onPause() {
        // Streaming is paused before the superclass pause and restarted after the superclass
        // resume.
        mViewModel.pauseStreaming()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.startStreaming()
    }

    private fun onStartCameraInfoResult(haveAccountOperation: Boolean) {
        // The camera information result is not used here
    }

    /**
     * Whatever the result code, the device name is reread from the device manager and copied to
     * the view model's device and the title.
     */
    private fun onCameraSettingResult(result: ActivityResult) {
        val pk = mViewModel.device?.key ?: return
        val newItem = deviceManager.findDeviceByKey(pk) ?: return

        mViewModel.device?.name = newItem.name
        binding.titleTextView.text = newItem.name
    }

    /**
     * Smart search and unknown ids fall back to Live.
     */
    private fun getBottomNavigationBy(id: Int): BottomNavigation {
        return when (id) {
            R.id.live_item -> BottomNavigation.Live
            R.id.playback_item -> BottomNavigation.Playback
            else -> BottomNavigation.Live
        }
    }

    private fun onPlaybackRangePickerResult(result: ActivityResult) {
        // A cancelled or failed pick is ignored.
        if (result.resultCode != Activity.RESULT_OK) return

        val data = result.data!!
        // On API 33 and above the action type is read through IntentExtras; older versions read
        // the serializable extra directly.
        val actionType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentExtras.getActionType(data) as ActionType
        } else {
            data.getSerializableExtra("actionType") as ActionType
        }

        // Only exports get the snackbar; an archive result shows nothing.
        if (actionType == ActionType.Export) {
            Snackbar.make(binding.hostFrameLayout, R.string.Exporting_1_file_See_notifications_for_detail, Snackbar.LENGTH_LONG).show()
        }
    }
}
