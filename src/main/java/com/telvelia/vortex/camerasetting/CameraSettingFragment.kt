/*
 * A settings screen for one camera that binds its layout to two view models scoped to the hosting
 * activity, so other screens in that activity see the same device state. Each row either moves
 * through the navigation graph, opens another activity for a result, or asks for delete
 * confirmation. Results come back through two launchers registered when the fragment is built, and
 * through a fragment result listener that updates the shown device name. A confirmed delete runs
 * on the main thread and then finishes the activity with RESULT_OK.
 */
package com.telvelia.vortex.camerasetting

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.amplifyframework.datastore.generated.model.DeviceCity
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.common.extension.stringResourceId
import com.telvelia.vortex.databinding.FragmentCameraSettingBinding
import com.telvelia.vortex.dataselect.DataSelectActivity
import com.telvelia.vortex.deletewarning.DeleteWarningActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraSettingFragment : Fragment() {
    /**
     * One shared instance feeds both the layout binding and the power line row's visibility check.
     */
    private val featureToggle = FeatureToggle.shared()

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created. The returned "deviceCity" extra must hold a DeviceCity enum name: a
     * missing extra fails at the non-null assertion, and an unknown name makes valueOf throw.
     */
    private val dataSelectActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The city is stored on the device first, because the display text is then derived
                // from it; for example, a resource string "Asia/Tokyo" shows as "Tokyo", and a
                // string with no slash shows whole.
                cameraSettingViewModel.device.city =
                    DeviceCity.valueOf(result.data?.getStringExtra("deviceCity")!!)
                // Show only the last part of the "Region/City" time zone name
                cameraSettingViewModel.timeZoneDisplay.value =
                    requireContext().getString(
                        cameraSettingViewModel.device.city!!.stringResourceId()
                    ).split("/").last()
            }
        }

    /**
     * Takes the device's key2 through the DeleteDevice contract, and its result reports whether
     * the user cancelled.
     */
    private val deleteDevice: ActivityResultLauncher<DevicePrimaryKey2> =
        registerForActivityResult(DeleteWarningActivity.DeleteDevice()) { result ->
            if (result.cancel) {
                // On cancel nothing is deleted and the screen stays open.
                return@registerForActivityResult
            }

            // This scope is not tied to the fragment's lifecycle, so the delete keeps running even
            // if the view is destroyed.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    cameraSettingViewModel.deleteDevice()
                    // Reached only when deleteDevice returns without throwing.
                    finishActivity()
                } catch (e: Exception) {
                    // If the fragment is detached by the time the failure arrives, the error is
                    // dropped without a message.
                    val ctx = context ?: return@launch
                    ExceptionHandler.backendHandle(ctx, e, ctx.getString(R.string.failed_to_delete))
                }
            }
        }

    /**
     * RESULT_OK tells the caller the device was deleted; with no attached activity both calls do
     * nothing.
     */
    internal fun finishActivity() {
        activity?.setResult(RESULT_OK)
        activity?.finish()
    }

    /**
     * Scoped to the activity, so changes made here are seen by any fragment of the same activity
     * that asks for this type.
     */
    internal val cameraSettingViewModel: CameraSettingViewModel by activityViewModels()

    private val focusAdjustmentViewModel: FocusAdjustmentViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentCameraSettingBinding>(
            inflater,
            R.layout.fragment_camera_setting,
            container,
            false
        )
        // Needed so that observable values used in the layout refresh while the fragment is alive.
        binding.lifecycleOwner = this
        binding.viewModel = cameraSettingViewModel
        binding.focusAdjustmentViewModel = focusAdjustmentViewModel
        binding.featureToggle = featureToggle

        // Unlike finishActivity, this leaves the activity result unset.
        binding.close.setOnDebounceClick {
            activity?.finish()
        }
        binding.deviceNameLayout.setOnDebounceClick {
            // The last argument is passed as false; the edited name comes back through the
            // listener registered below.
            val action = CameraSettingFragmentDirections.actionCameraSettingFragmentToEditCameraNameFragment(
                cameraSettingViewModel.deviceNameDisplay.value.toString(),
                cameraSettingViewModel.device.mac,
                cameraSettingViewModel.device.derivant,
                false
            )
            findNavController().safeNavigate(action)
        }
        binding.firmwareVersionLayout.setOnDebounceClick {
            // The device type is sent only as an analytics property.
            val type = cameraSettingViewModel.device.deviceType()

            Analytics.track("dev:settings:firmware_update", mapOf("type" to type))

            findNavController().safeNavigate(R.id.action_cameraSettingFragment_to_firmwareVersionFragment)
        }
        // The current city goes out so the picker can start from it; the choice is handled by the
        // launcher above, and a null city fails here.
        binding.timeZoneLayout.setOnDebounceClick {
            val intent = Intent(context, DataSelectActivity::class.java)
            intent.putExtra("dataSelectType", "TimeZone")
            intent.putExtra("deviceName", cameraSettingViewModel.deviceNameDisplay.value.toString())
            intent.putExtra("devicePK", cameraSettingViewModel.device.key)
            intent.putExtra("deviceCity", cameraSettingViewModel.device.city!!.name)
            dataSelectActivityResultLauncher.launch(intent)
        }
        binding.focusAdjustment.setOnDebounceClick {
            Analytics.track("dev:settings:image_focus_adjustment")

            findNavController().safeNavigate(R.id.action_cameraSettingFragment_to_focusAdjustmentFragment)
        }
        binding.orientationLayout.setOnDebounceClick {
            Analytics.track("dev:settings:video_orientation")

            findNavController().safeNavigate(R.id.action_cameraSettingFragment_to_orientationFragment)
        }
        // Visibility is decided once, when the view is created, and is not rechecked later.
        binding.powerLineLayout.setSpecVisibility(featureToggle.canSetPowerLineFrequency(cameraSettingViewModel.device))
        binding.powerLineLayout.setOnDebounceClick {
            Analytics.track("dev:settings:powerline")

            findNavController().safeNavigate(R.id.action_cameraSettingFragment_to_powerLineFragment)
        }
        binding.rebootThisDeviceLayout.setOnDebounceClick {
            findNavController().safeNavigate(R.id.action_cameraSettingFragment_to_rebootCameraFragment)
        }
        binding.restoreSettingsLayout.setOnDebounceClick {
            findNavController().safeNavigate(R.id.action_cameraSettingFragment_to_restoreSettingsFragment)
        }
        binding.deleteDeviceButton.setOnDebounceClick {
            // The device is only deleted after the warning activity returns without cancelling.
            deleteDevice.launch(cameraSettingViewModel.device.key2)
        }
        // Bound to the view lifecycle so the callback is removed with the view. Back closes the
        // whole activity instead of popping the back stack.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            activity?.finish()
        }

        // Listens on the key "result" for a "name" string; a bundle without it leaves the shown
        // name unchanged.
        setFragmentResultListener("result") { _, bundle ->
            val result = bundle.getString("name")
            if (result != null) {
                cameraSettingViewModel.deviceNameDisplay.value = result
            }
        }

        return binding.root
    }
}
