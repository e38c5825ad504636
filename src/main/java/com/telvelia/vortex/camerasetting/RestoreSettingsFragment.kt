/*
 * Builds the screen that restores a device to factory defaults. The restore row asks for
 * confirmation, then calls restoreCamera on the view model shared with the host activity and
 * closes the activity when it succeeds. On failure, the error goes to
 * ExceptionHandler.backendHandle with a callback that finishes the activity unless the device's
 * thingType is nvr. The back row navigates to the camera setting screen.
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
import com.telvelia.vortex.databinding.FragmentRestoreCameraBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RestoreSettingsFragment : Fragment() {
    /**
     * Scoped to the activity, so any fragment of the same activity that asks for
     * CameraSettingViewModel gets this same instance and its device.
     */
    private val mViewModel by activityViewModels<CameraSettingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentRestoreCameraBinding>(
            inflater, R.layout.fragment_restore_camera, container, false
        ).apply {
            // Without a lifecycle owner, LiveData expressions in the bound layout would not
            // refresh.
            lifecycleOwner = this@RestoreSettingsFragment
            viewModel = mViewModel

            restoreSettingsToFactoryDefaultLayout.apply {
                setOnDebounceClick {
                    AlertUtility.showRestoreThisDeviceAlert(requireContext()) {
                        // The activity and device are captured before the coroutine starts, so the
                        // failure path can still use them after restoreCamera suspends, even if
                        // the fragment has detached and activity would then be null.
                        val activityContext = activity
                        val device = mViewModel.device
                        // This scope is not tied to the fragment's lifecycle, so the restore keeps
                        // running after the view is destroyed.
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                mViewModel.restoreCamera()
                                // Null-checked because the fragment may no longer be attached to
                                // an activity when restoreCamera returns.
                                activity?.finish()
                            } catch (e: Exception) {
                                activityContext?.let {
                                    ExceptionHandler.backendHandle(
                                        activityContext,
                                        e,
                                        true,
                                        ""
                                    ) {
                                        // Only non-NVR devices close the screen after a failure
                                        if (device.thingType != DeviceType.nvr) {
                                            activityContext.finish()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            back.apply {
                setOnDebounceClick {
                    // safeNavigate is passed only the action id, so no deviceCity argument is
                    // built here.
                    this@RestoreSettingsFragment.findNavController().safeNavigate(
                        R.id.action_restoreSettingsFragment_to_cameraSettingFragment
                    )
                }
            }
        }

        return binding.root
    }
}
