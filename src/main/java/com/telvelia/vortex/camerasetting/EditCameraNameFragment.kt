/*
 * Shows a screen for editing a camera name and hands the outcome back to the screen below it on
 * the back stack. onCreateView copies the navigation arguments into EditCameraNameViewModel, binds
 * the layout to that view model and wires the save, back, clear and system-back actions. Save
 * either returns the typed name at once (edit-only) or first awaits viewModel.saveCameraName in a
 * coroutine. Every exit goes through navigateToPreviousFragment, which posts a fragment result and
 * pops the back stack; a null name means the user left without saving.
 */
package com.telvelia.vortex.camerasetting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentEditCameraNameBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class EditCameraNameFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EditCameraNameViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<FragmentEditCameraNameBinding>(
            inflater,
            R.layout.fragment_edit_camera_name,
            container,
            false
        )

        viewModel = ViewModelProvider(this).get(EditCameraNameViewModel::class.java)

        val args: EditCameraNameFragmentArgs by navArgs()

        // Only a non-null name overwrites the view model's value, so its existing value stays
        // otherwise.
        args.cameraName?.let {
            viewModel.currentCameraName.value = it
        }

        // The device key is set only when both parts arrived; the !! follow this null check.
        if (args.mac != null && args.derivant != null) {
            viewModel.devicePK =
                DevicePrimaryKey(
                args.mac!!, args.derivant!!)
        }

        val isEditOnly = args.editOnly

        binding.viewModel = viewModel
        // Lets the layout's bound expressions observe view model data for as long as the fragment
        // is alive.
        binding.lifecycleOwner = this

        binding.cameraName.apply {
            filters = arrayOf(CameraNameInputFilter())

            // post defers focus and the keyboard until the field is attached; the cursor goes to
            // the end, e.g. after "Cam1" at index 4.
            post {
                binding.cameraName.requestFocus()
                setSelection(binding.cameraName.text.length)
                showKeyboard(binding.cameraName)
            }
        }

        binding.saveButton.setOnDebounceClick {
            hideKeyboard()
            binding.cameraName.clearFocus()

            // Edit-only mode returns the typed name without calling saveCameraName.
            if (isEditOnly) {
                navigateToPreviousFragment("${viewModel.currentCameraName.value}")
            }
            else {
                // Runs in the view's lifecycle scope, so the save is cancelled if the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        viewModel.saveCameraName()

                        // Reached only after saveCameraName returns normally; a failure skips this
                        // and keeps the screen open.
                        navigateToPreviousFragment("${viewModel.currentCameraName.value}")
                    }
                    catch (e: Exception) {
                        // Cancellation is rethrown so leaving the screen is not reported as a
                        // failed save.
                        if (e is CancellationException) throw e
                        ExceptionHandler.backendHandle(requireContext(), e, requireContext().getString(R.string.failed_to_save))
                    }
                }
            }
        }

        binding.back.setOnDebounceClick {
            // Back returns a null name, the same signal as the system back callback below.
            navigateToPreviousFragment(null)
        }

        binding.clearButton.setOnDebounceClick {
            // Clearing writes an empty string to the view model, which the binding shows in the
            // field.
            viewModel.currentCameraName.value = ""
        }

        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner
        ) {
            navigateToPreviousFragment(null)
        }

        return binding.root
    }

    private fun hideKeyboard() {
        with (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
            hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * The result is set before popping, so the previous fragment can read it under request key
     * "result" and bundle key "name".
     */
    internal fun navigateToPreviousFragment(cameraName: String?) {

        val result = bundleOf("name" to cameraName)

        setFragmentResult("result", result)

        findNavController().popBackStack()
    }

    private fun showKeyboard(view: View) {
        with (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
            // SHOW_IMPLICIT is a soft request that the system may decline.
            showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
