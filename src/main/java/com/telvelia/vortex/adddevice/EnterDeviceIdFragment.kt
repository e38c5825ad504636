/*
 * Collects the details of a device to add (its ID, name, time zone, group and whether to keep its
 * settings) in the activity-scoped AddDeviceViewModel and then submits them. Two result launchers
 * open DataSelectActivity to pick a time zone or a group, and write the choice back into the view
 * model. The new name comes back from the name editor as a fragment result. The add button logs an
 * analytics end event, calls addDeviceBy, and moves to the congratulation screen only if that call
 * does not throw.
 */
package com.telvelia.vortex.adddevice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.BaseFragment
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.common.extension.stringResourceId
import com.telvelia.vortex.databinding.FragmentEnterDeviceIdBinding
import com.telvelia.vortex.dataselect.DataSelectActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class EnterDeviceIdFragment : BaseFragment() {

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires. On
     * RESULT_OK it copies the picked group's name and id into the view model, and it expects a
     * groupId extra in that result.
     */
    private var moveToGroupActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), androidx.activity.result.ActivityResultCallback {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.deviceGroupDisplay.value = it.data?.getStringExtra("groupName")
                viewModel.deviceGroupId = it.data?.getStringExtra("groupId")!!
            }
        })

    private var dataSelectActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), androidx.activity.result.ActivityResultCallback {
            if (it.resultCode == Activity.RESULT_OK) {
                // The returned city string is turned back into the enum by constant name, so it
                // must match a constant of the deviceCity enum exactly.
                viewModel.deviceCity = enumValueOf(it.data?.getStringExtra("deviceCity")!!)
                // Show only the last part of the "Region/City" time zone name
                viewModel.timeZoneDisplay.value = requireContext()
                    .getString(viewModel.deviceCity.stringResourceId())
                    .split("/")
                    .last()
            }
        })

    /**
     * Shared with the other fragments of the same activity, so values set here remain after this
     * screen closes.
     */
    val viewModel: AddDeviceViewModel by activityViewModels()

    lateinit var binding: FragmentEnterDeviceIdBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val args: EnterDeviceIdFragmentArgs by navArgs()

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_enter_device_id, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // A device ID passed in the navigation arguments is shown but cannot be edited, and its
        // clear button is hidden.
        if (args.deviceId != null) {
            binding.deviceIdEditText.isEnabled = false
            viewModel.deviceIdEditText.value = args.deviceId
            viewModel.showClearDeviceIdEditTextButton.postValue(false)
        }

        binding.navBar.close.setOnDebounceClick {
            findNavController().popBackStack()
        }

        // Typed text goes through DeviceIdInputFilter and is then capped at 12 characters.
        binding.deviceIdEditText.filters = arrayOf(DeviceIdInputFilter(), InputFilter.LengthFilter(12))
        binding.addDeviceLayout.setOnFocusChangeListener { v, _ ->
            if (v.id != R.id.deviceIdEditText) {
                hideKeyboard()
            }
        }

        binding.retainDeviceOriginalSettingsLayout.switcher.setOnCheckedChangeListener { _, isChecked ->
            viewModel.retainDeviceOriginalSettings.value = isChecked
        }

        binding.deviceNameLayout.setOnDebounceClick {
            // The current name goes to the editor as text. The edited name comes back through the
            // "result" listener set up below.
            val action = EnterDeviceIdFragmentDirections
                .actionEnterDeviceIdFragmentToEditCameraNameFragment(
                    viewModel.deviceNameDisplay.value.toString(), null, null, true
                )
            findNavController().safeNavigate(action)
        }

        binding.timeZoneLayout.setOnDebounceClick {
            val intent = Intent(context, DataSelectActivity::class.java)
            intent.putExtra("dataSelectType", "TimeZone")
            // The current city's constant name is sent so that the picker receives the current
            // choice.
            intent.putExtra("deviceCity", viewModel.deviceCity.name)
            intent.putExtra("editOnly", true)
            dataSelectActivityResultLauncher.launch(intent)
        }

        binding.groupNameLayout.setOnDebounceClick {
            val intent = Intent(requireContext(), DataSelectActivity::class.java)
            intent.putExtra("dataSelectType", "DeviceGroup")
            intent.putExtra("groupId", viewModel.deviceGroupId)
            intent.putExtra("editOnly", true)
            moveToGroupActivityResultLauncher.launch(intent)
        }

        binding.addButton.setOnDebounceClick {
            // Example: again=false and qrCode=true log "dev:add_device" with type "scan". The
            // event is logged before the add is attempted, so it is recorded even when adding
            // fails.
            val type = if (args.again) "dev:add_another_device" else "dev:add_device"
            val qrcode = if (args.qrCode) "scan" else "input"
            Analytics.trackEnd(type, mapOf("type" to qrcode))
            // The coroutine is cancelled when the view is destroyed. Cancellation is rethrown so
            // that it is not reported as a failed add. Any other error shows the failed_to_add
            // message, and the user stays on this screen.
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    viewModel.addDeviceBy(binding.deviceIdEditText.text.toString())
                    findNavController().safeNavigate(R.id.action_enterDeviceIdFragment_to_congratulationFragment)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ExceptionHandler.backendHandle(requireContext(), e, requireContext().getString(R.string.failed_to_add))
                }
            }
        }

        // Only a non-null "name" entry replaces the displayed device name.
        setFragmentResultListener("result") { _, bundle ->
            val result = bundle.getString("name")
            if (result != null) {
                viewModel.deviceNameDisplay.value = result
            }
        }

        return binding.root
    }

    /**
     * HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
     */
    private fun hideKeyboard() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

}
