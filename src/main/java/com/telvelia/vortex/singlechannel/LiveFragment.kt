/*
 * Builds the live single-channel screen: it inflates the data-bound layout, connects it to the
 * activity-scoped SingleChannelViewModel and its liveViewCellControl, and attaches touch,
 * collapse, PTZ and door remote-control handlers. Door state lives in
 * viewModel.accessRemoteControl: the handlers here change its door list, selected door, door
 * status and button status, and the layout reads those values through data binding. All wiring
 * happens once in onCreateView, which needs viewModel.device to be non-null before anything else
 * runs. After a lock or unlock succeeds, a short timer resets the remote button and hides its
 * layout.
 */
package com.telvelia.vortex.singlechannel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.amplifyframework.datastore.generated.model.Source
import com.telvelia.vortex.R
import com.telvelia.vortex.accessremotecontrol.AccessDeviceStatus
import com.telvelia.vortex.accessremotecontrol.DoorPickerActivity
import com.telvelia.vortex.accessremotecontrol.RemoteControlButtonStatus
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.CameraType
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.extension.setImageWithGlide
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.main.message.AccessControlManager
import com.telvelia.vortex.main.message.DoorItem
import com.telvelia.vortex.widget.CommonGestureListener
import com.telvelia.vortex.widget.TouchListeners
import com.telvelia.vortex.widget.ViewCellOnTouchListener
import com.telvelia.vortex.databinding.FragmentLiveBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLiveBinding
    private val featureToggle = FeatureToggle.shared()
    private val accessControlManager = AccessControlManager.shared()
    /**
     * Scoped to the host activity, so this fragment shares the same view model instance with that
     * activity.
     */
    private val viewModel: SingleChannelViewModel by activityViewModels()
    private val mCollapseController = LiveCollapseController()
    /**
     * Set as the first step of onCreateView, because the binding is given this object straight
     * after.
     */
    private lateinit var standardControl: StandardControl
    /**
     * Stays null when the view model has no deviceMQTT, so no joystick listeners are attached.
     */
    private var ptzControl: PTZControl? = null

    /**
     * Runs on the main dispatcher. Any exception from the fetch marks the door as
     * ConnectionFailed, and the alert appears only while the fragment still has a context.
     */
    private fun handleSelectedDoorStatus() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                viewModel.accessRemoteControl.fetchSelectedDoorStatus()
            } catch (e: Exception) {
                viewModel.accessRemoteControl.selectedDoorStatus.value = AccessDeviceStatus.ConnectionFailed
                context?.let { AlertUtility.showFailedGetDoorData(it) }
            }
        }
    }

    /**
     * A zero width or height returns early and leaves the current translation unchanged. Otherwise
     * the view model computes a (x, y) pair, which is applied to the view cell.
     */
    internal fun onViewCellSizeChanged(newWidth: Int, newHeight: Int, oldX: Float, oldY: Float, parentWidth: Int, parentHeight: Int) {
        if (newWidth == 0 || newHeight == 0)
            return

        viewModel.calculateTranslationOnViewCellSizeChanged(newWidth, newHeight, oldX, oldY, parentWidth, parentHeight).let {
            binding.viewCellLayout.viewCell.translationX = it.first
            binding.viewCellLayout.viewCell.translationY = it.second
        }
    }

    /**
     * With the default of 2000 ms and a 1000 ms interval, onTick runs at about 0 and 1000 ms and
     * does nothing. onFinish then runs at 2000 ms, sets the button back to None and closes the
     * unlock layout.
     */
    private fun startSuccessLock(millisInFuture: Long = 2000) {

        object : CountDownTimer(millisInFuture, 1000) {
            override fun onFinish() {
                viewModel.accessRemoteControl.remoteButtonStatus.value =
                    RemoteControlButtonStatus.None
                viewModel.accessRemoteControl.showRemoteUnlockLayout.value = false
            }

            override fun onTick(millisUntilFinished: Long) {

            }
        }.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The !! makes the whole screen require a device. Without one, this line throws before
        // inflation.
        standardControl = StandardControl(viewModel.device!!, true)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false)
        // Lets LiveData used in the layout expressions update the views during this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.viewCellControl = viewModel.liveViewCellControl
        binding.collapseController = mCollapseController
        binding.standardControl = standardControl
        binding.featureToggle = featureToggle

        // This is null when there is no device, and then the door setup below is skipped.
        viewModel.accessRemoteControl.bindingDoors =
            viewModel.device?.let { accessControlManager.getBindingDoorsByThingName(it.thingName) }

        viewModel.accessRemoteControl.bindingDoors?.also {
            if (it.isNotEmpty()) {

                // Sorts the list in place by doorName, so index 0 is the alphabetically first
                // door. For example, doors "B", "A" become "A", "B" and "A" is selected.
                if (it.size > 1) {
                    it.sortBy { item -> item.doorName }
                }

                it[0].selected = mutableStateOf(true)

                // The selected door is a new DoorItem built from the first entry, not the list
                // element itself.
                viewModel.accessRemoteControl.selectedDoor.value =
                    DoorItem(it[0].doorName, it[0].doorID, mutableStateOf(true))


                // The picker arrow shows only for more than one door: 3 doors gives true and 1
                // door gives false.
                viewModel.accessRemoteControl.isShowDoorArrowDown.value = it.size != 1
            }
        }


        binding.remoteControlKey.setOnDebounceClick {
            // Flips the unlock layout and fetches the door status only when the layout opens. The
            // !! throws if the value was never set.
            viewModel.accessRemoteControl.showRemoteUnlockLayout.value = !viewModel.accessRemoteControl.showRemoteUnlockLayout.value!!

            if (viewModel.accessRemoteControl.showRemoteUnlockLayout.value!!) {
                handleSelectedDoorStatus()
            }
        }

        // Registered during onCreateView, before the fragment is started, which the Activity
        // Result API requires.
        val doorPickerLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {

                val data = result.data!!

                // Falls back to index 0 when the extra is missing. The index then selects from
                // bindingDoors, so a value outside the list throws.
                viewModel.accessRemoteControl.selectedDoorIndex = data.getIntExtra("selectDoorIndex", 0)

                viewModel.accessRemoteControl.selectedDoor.value = viewModel.accessRemoteControl.bindingDoors!![viewModel.accessRemoteControl.selectedDoorIndex]

                handleSelectedDoorStatus()

            }
        }

        binding.remoteControlLayout.doorStatusLayout.setOnDebounceClick {

            // If there is only one door, showDoorArrowDown == false
            if (viewModel.accessRemoteControl.isShowDoorArrowDown.value != false) {
                // The picker stays closed while a lock or unlock request is running.
                if (viewModel.accessRemoteControl.remoteButtonStatus.value != RemoteControlButtonStatus.ActiveLoading) {
                    val intent = Intent(requireContext(), DoorPickerActivity::class.java)
                    intent.putExtra("bindingDoor", viewModel.accessRemoteControl.bindingDoors)
                    // Uses the same "selectDoorIndex" key that the result handler above reads
                    // back.
                    intent.putExtra("selectDoorIndex", viewModel.accessRemoteControl.selectedDoorIndex)
                    doorPickerLauncher.launch(intent)
                }
            }

        }

        // Sets the button to ActiveLoading, then acts on the current door status: Locked tries to
        // unlock and Unlocked tries to lock. Success updates selectedDoorStatusDisplay rather than
        // selectedDoorStatus and starts the reset timer. Failure sets the button back to Normal
        // and shows an alert. Any other status, such as ConnectionFailed, takes no action beyond
        // setting the loading state.
        binding.remoteControlLayout.remoteControlButton.setOnClickListener {

            Analytics.track("view:click_remote_unlock", mapOf("type" to "viewcell"))

            CoroutineScope(Dispatchers.Main).launch {

                viewModel.accessRemoteControl.remoteButtonStatus.value = RemoteControlButtonStatus.ActiveLoading

                when (viewModel.accessRemoteControl.selectedDoorStatus.value!!) {
                    AccessDeviceStatus.Locked -> {

                        if (viewModel.accessRemoteControl.unlockDoor()) {
                            viewModel.accessRemoteControl.selectedDoorStatusDisplay.value = AccessDeviceStatus.Unlocked
                            viewModel.accessRemoteControl.remoteButtonStatus.value = RemoteControlButtonStatus.ActiveSuccess
                            startSuccessLock()
                        } else {
                            viewModel.accessRemoteControl.remoteButtonStatus.value = RemoteControlButtonStatus.Normal
                            context?.let { AlertUtility.showFailUnlockDoor(it) }
                        }
                    }
                    AccessDeviceStatus.Unlocked -> {

                        if (viewModel.accessRemoteControl.lockDoor()) {
                            viewModel.accessRemoteControl.selectedDoorStatusDisplay.value = AccessDeviceStatus.Locked
                            viewModel.accessRemoteControl.remoteButtonStatus.value = RemoteControlButtonStatus.ActiveSuccess
                            startSuccessLock()
                        } else {
                            viewModel.accessRemoteControl.remoteButtonStatus.value = RemoteControlButtonStatus.Normal
                            context?.let { AlertUtility.showLockDoor(it) }
                        }

                    }
                    else -> {}
                }
            }
        }

        // TouchListeners combines these listeners. The common gesture listener always toggles the
        // operation controls.
        val listener = mutableListOf<View.OnTouchListener>()
        listener.add(CommonGestureListener(requireContext()) {
            viewModel.toggleOperation()
        })

        // Fisheye cameras get the fisheye gesture controller on the view cell itself. Other
        // cameras get ViewCellOnTouchListener on the outer frame instead.
        if (viewModel.device!!.cameraType == CameraType.Fisheye) {
            listener.add(FisheyeGestureController(requireActivity().application, viewModel.liveViewCellControl, viewModel.device!!.online))
            binding.viewCellLayout.viewCell.setOnTouchListener(TouchListeners(listener))
        }
        else {
            listener.add(ViewCellOnTouchListener(requireContext(), binding.viewCellLayout))
            binding.viewCellLayout.viewCellOuterFrame.setOnTouchListener(TouchListeners(listener))
        }

        binding.viewCellLayout.thumbnailImageView.setImageWithGlide(requireContext(), viewModel.device!!.getLatestThumbnailGlideModel(), R.drawable.black)
        viewModel.liveViewCellControl.apply {
            val viewCell = binding.viewCellLayout.viewCell
            val device = viewModel.device!!

            // When the flag is true, the view cell is hidden. When it is false, the current stream
            // is attached: a CLOUD playback source uses setCloudSource, whose callback passes a
            // surface back to setSurface on the control, and any other source uses setSource.
            hideViewCell.observe(viewLifecycleOwner) {
                if (it) {
                    viewCell.hide()
                }
                else {
                    val stream = streamingViewHandle
                    val isCloudSource = (playbackSource.value == Source.CLOUD)
                    val isFisheye = (device.cameraType == CameraType.Fisheye)

                    when (isCloudSource) {
                        true -> viewCell.setCloudSource(stream, isFisheye) {
                            setSurface(it)
                        }
                        false -> viewCell.setSource(stream)
                    }
                }
            }

            // Sends each resolution change straight to the view cell.
            resolution.observe(viewLifecycleOwner) {
                viewCell.setResolution(it)
            }
        }


        // Recalculates the translation using the view cell's current size and position, with the
        // outer frame as the parent.
        viewModel.fitScreenWithRatio.observe(viewLifecycleOwner) {
            onViewCellSizeChanged(
                binding.viewCellLayout.viewCell.width,
                binding.viewCellLayout.viewCell.height,
                binding.viewCellLayout.viewCell.translationX,
                binding.viewCellLayout.viewCell.translationY,
                binding.viewCellLayout.viewCellOuterFrame.width,
                binding.viewCellLayout.viewCellOuterFrame.height
            )
        }

        // Records the size before toggling. The callback passes that earlier size first and the
        // view cell's size after the toggle in the parent-size arguments.
        binding.standardControlTitleLayout.getCollapseImage().setOnDebounceClick {
            val originalWidth = binding.viewCellLayout.viewCell.width
            val originalHeight = binding.viewCellLayout.viewCell.height

            mCollapseController.toggle(binding.liveLayout) {
                onViewCellSizeChanged(
                    originalWidth,
                    originalHeight,
                    binding.viewCellLayout.viewCell.translationX,
                    binding.viewCellLayout.viewCell.translationY,
                    binding.viewCellLayout.viewCell.width,
                    binding.viewCellLayout.viewCell.height
                )
            }
        }

        // A single PTZControl instance drives the inline joystick, the fullscreen joystick and the
        // home button, so all three control the same ptz object.
        viewModel.deviceMQTT?.also {
            ptzControl = PTZControl(it.ptz).also { control ->
                binding.layoutPtzControl.joystick.setListener(control)
                binding.ptzControlLayoutFullscreen.joystick.setListener(control)
                binding.ptzHome.setOnDebounceClick {
                    control.onHome()
                }
            }
        }

        return binding.root
    }

}
