/*
 * Shows the reboot screen, which shares the activity-scoped CameraSettingViewModel with the other
 * camera setting screens in the same activity. A debounced tap on the reboot row first asks for
 * confirmation. Confirming starts a main-thread coroutine that asks the view model to reboot the
 * camera and then closes the host activity. A failure goes to ExceptionHandler, whose callback
 * closes the activity unless the device is an NVR. The back control navigates to the camera
 * setting fragment.
 */
package com.telvelia.vortex.camerasetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.R
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentRebootCameraBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RebootCameraFragment : Fragment() {

    /**
     * Scoped to the host activity, so this fragment reads the same device and state as the other
     * fragments in that activity.
     */
    private val mViewModel: CameraSettingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentRebootCameraBinding>(
            inflater,
            R.layout.fragment_reboot_camera,
            container,
            false
        ).apply {
            // Lets the layout's bound expressions observe LiveData and stop when this fragment's
            // lifecycle ends.
            lifecycleOwner = this@RebootCameraFragment
            viewModel = mViewModel
            rebootThisDeviceLayout.setOnDebounceClick {
                AlertUtility.showRebootThisDeviceAlert(requireContext()) {
                    // Captured before the coroutine starts, so the error path uses the activity
                    // and device seen when the user confirmed.
                    val activity = activity
                    val device = mViewModel.device
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            mViewModel.rebootCamera()
                            // Ends the whole host activity, not just this screen; the activity is
                            // read again here, so nothing is finished if the fragment has
                            // detached.
                            this@RebootCameraFragment.activity?.finish()
                        } catch (exception: Exception) {
                            activity?.let {
                                ExceptionHandler.backendHandle(it, exception, true, "") {
                                    // NVRs keep the screen open after a failed reboot
                                    if (device.thingType != DeviceType.nvr) {
                                        it.finish()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            back.setOnDebounceClick {
                // Returns through an explicit navigation action instead of popping the back stack.
                findNavController().safeNavigate(R.id.action_rebootCameraFragment_to_cameraSettingFragment)
            }
        }

        return binding.root
    }
}
