/*
 * Shows a Compose feedback form whose fields live in an activity-scoped FeedbackViewModel. Text
 * edits re-check the send button state through the view model. Location comes back from
 * DataSelectActivity through an activity result launcher, category is chosen on a separate
 * navigation destination, and device keys come back from DevicePickerFragment through a fragment
 * result listener. The send button runs sendFeedback in a coroutine, then navigates to the success
 * screen or shows a failure alert.
 */
package com.telvelia.vortex.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.BaseFragment
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.extension.defaultNavOptions
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.map.IntentExtras
import com.telvelia.vortex.compose.BasicRow
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.compose.NavBarBack
import com.telvelia.vortex.compose.TitleRow
import com.telvelia.vortex.compose.button.PrimarySolidLargeButton
import com.telvelia.vortex.compose.clickableNoIndication
import com.telvelia.vortex.compose.progress.ProgressDialog
import com.telvelia.vortex.compose.textfield.TextField2
import com.telvelia.vortex.compose.textfield.TextFieldBox
import com.telvelia.vortex.dataselect.DataSelectActivity
import com.telvelia.vortex.databinding.FragmentComposeBinding
import com.telvelia.vortex.widget.DevicePickerFragment
import kotlinx.coroutines.launch

class FeedbackFragment : BaseFragment() {
    /**
     * Scoped to the hosting activity rather than this fragment, so the entered subject, names,
     * location, category and device outlive this fragment's view while the category or device
     * picker is on screen.
     */
    private val viewModel: FeedbackViewModel by activityViewModels()
    /**
     * The same shared instance both lists the devices offered in the picker and resolves the keys
     * the picker returns.
     */
    val deviceManager = DeviceManager.shared()

    /**
     * Registered in a property initializer because result launchers must be registered before the
     * fragment reaches the started state; launching later from the location row's click is then
     * allowed.
     */
    private val locationActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        handleLocationResult(this, result)
    }

    /**
     * Used as the click handler on both the outer and the scrolling column, so tapping empty space
     * dismisses the soft keyboard; HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with
     * SHOW_FORCED.
     */
    private fun hideKeyboard() {
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned view is ignored; this fragment supplies its own root from the compose
        // binding.
        super.onCreateView(inflater, container, savedInstanceState)
        // Runs on every view creation, not once per fragment instance, so it fires again whenever
        // this view is rebuilt.
        Analytics.trackStart("help:send_feedback")
        val binding = FragmentComposeBinding.inflate(inflater, container, false)
        binding.composeView.setContent {
            val scope = rememberCoroutineScope()
            Column(
                Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.surface02))
                    .semantics {
                        // Exposes the testTag values below as resource IDs so UI Automator tests
                        // can find these nodes.
                        testTagsAsResourceId = true
                    }
                    .testTag("fragmentFeedback")
                    .clickableNoIndication(onClick = ::hideKeyboard),
                Arrangement.Top,
                Alignment.Start
            ) {
                NavBarBack(stringResource(R.string.send_feedback), testTag = "close") {
                    findNavController().popBackStack()
                }
                // weight(1f) gives this scrolling column all height left over after the nav bar
                // and the send button, so the button stays pinned at the bottom while the form
                // scrolls.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .clickableNoIndication(onClick = ::hideKeyboard),
                    Arrangement.Top,
                    Alignment.Start
                ) {
                    TitleRow(stringResource(R.string.subject_label))
                    // Every text field's change callback asks the view model to re-evaluate the
                    // send button state, so the button tracks the current form contents.
                    TextField2(
                        Modifier.testTag("subject"),
                        viewModel.subject,
                        stringResource(R.string.subject_hint)
                    ) { viewModel.checkSendButtonStatus() }
                    TitleRow(stringResource(R.string.user_label))
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(colorResource(R.color.surface03)),
                        Arrangement.Top,
                        Alignment.Start
                    ) {
                        TextField2(
                            Modifier.testTag("firstName"),
                            viewModel.firstName,
                            stringResource(R.string.first_name_hint)
                        ) { viewModel.checkSendButtonStatus() }
                        Divider()
                        TextField2(
                            Modifier.testTag("lastName"),
                            viewModel.lastName,
                            stringResource(R.string.last_name_hint)
                        ) { viewModel.checkSendButtonStatus() }
                    }
                    TitleRow(stringResource(R.string.location_label))
                    // Reading through the delegate subscribes this composition to the country
                    // state, so the row's description updates when handleLocationResult writes a
                    // new value.
                    val country by viewModel.country
                    BasicRow(
                        title = stringResource(R.string.location_hint),
                        description = country.string,
                        showDivider = false,
                        testTag = "location"
                    ) {
                        // The current country is sent as its toString text; the result handler
                        // converts the returned "country" extra back with Country.valueOf.
                        val intent = Intent(requireContext(), DataSelectActivity::class.java)
                        intent.putExtra("dataSelectType", "Location")
                        intent.putExtra("country", viewModel.country.value.toString())
                        locationActivityResultLauncher.launch(intent)
                    }
                    TitleRow(stringResource(R.string.category_label))
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(colorResource(R.color.surface03)),
                        Arrangement.Top,
                        Alignment.Start
                    ) {
                        // Reading category.value during composition makes this block recompose
                        // when the category changes, which also shows or hides the device row
                        // below.
                        BasicRow(
                            title = stringResource(R.string.category_hint),
                            description = viewModel.category.value.getString(),
                            showDivider = false,
                            testTag = "category"
                        ) {
                            findNavController().navigate(
                                R.id.action_feedbackFragment_to_categoryPickerFragment,
                                null, defaultNavOptions()
                            )
                        }
                        // The device row and its divider exist only while the category is Device;
                        // other categories show just the category row.
                        if (viewModel.category.value == FeedbackViewModel.Category.Device) {
                            Divider()
                            val device by viewModel.device
                            // With no device chosen yet, the row falls back to the hint text as
                            // its description.
                            val deviceName = device?.name
                                ?: stringResource(R.string.device_hint)
                            // Resolved here because stringResource is composable and cannot be
                            // called inside the click lambda that builds the picker arguments.
                            val devicePickerTitle = stringResource(R.string.device_hint)
                            BasicRow(
                                title = stringResource(R.string.device_hint),
                                description = deviceName,
                                showDivider = false,
                                testTag = "device"
                            ) {
                                // The predicate accepts every device, so the picker lists all
                                // devices the manager returns.
                                val devices = deviceManager.findDevices { true }
                                val args = DevicePickerFragment.arguments(
                                    devicePickerTitle,
                                    devices
                                )
                                // The picker's choice comes back through the
                                // "DevicePickerFragment" fragment result registered further down.
                                findNavController().navigate(
                                    R.id.action_devicePickerFragment,
                                    args, defaultNavOptions()
                                )
                            }
                        }
                    }
                    TitleRow(stringResource(R.string.description_label))
                    TextFieldBox(
                        Modifier.testTag("description"),
                        viewModel.description,
                        stringResource(R.string.description_hint)
                    ) { viewModel.checkSendButtonStatus() }
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // The view model's sendButtonState decides how the button renders; the text fields
                // update it through checkSendButtonStatus.
                PrimarySolidLargeButton(
                    Modifier
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                        .testTag("send"),
                    text = stringResource(R.string.send),
                    progressText = stringResource(R.string.sending),
                    state = viewModel.sendButtonState.value
                ) {
                    // The scope comes from rememberCoroutineScope, so this send is cancelled if
                    // the composition leaves before sendFeedback returns.
                    scope.launch {
                        val sent = viewModel.sendFeedback()
                        // A true result moves to the success screen through safeNavigate; false
                        // keeps the form as entered and shows the failure alert.
                        if (sent)
                            findNavController().safeNavigate(
                                R.id.action_feedbackFragment_to_feedbackSuccessFragment,
                                null, defaultNavOptions()
                            )
                        else
                            AlertUtility.showSendFeedbackFailure(requireContext())
                    }
                }
            }
            rememberCoroutineScope()
            // The dialog's visibility follows viewModel.progress, independent of the button's own
            // progress text.
            ProgressDialog(viewModel.progress, stringResource(R.string.sending_dialog))
        }
        // The device picker returns the keys of the selected devices
        setFragmentResultListener("DevicePickerFragment") { _, bundle ->
            val keys = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getSelectedDeviceKeys(
                    bundle
                )
                else bundle.getParcelableArray("selection")
            )!!
            // Only the first device that matches the returned keys is kept; if none match, the
            // listener returns and the earlier selection stays.
            val device = deviceManager.findDevicesByKey(keys.toList() as List<DevicePrimaryKey?>).firstOrNull() ?: return@setFragmentResultListener
            // Writing the device to the view model updates the device row through its state
            // delegate.
            viewModel.saveDeviceSelection(device)
        }
        // The binding is local, so the fragment keeps no reference to it beyond this returned
        // root.
        return binding.root
    }

    companion object {
        /**
         * Takes the fragment as a parameter because the companion has no instance of its own; the
         * launcher callback passes the registering fragment.
         */
        private fun handleLocationResult(
            fragment: FeedbackFragment,
            result: ActivityResult
        ) {
            // Only RESULT_OK changes the country; a cancelled or failed pick leaves the previous
            // value in place.
            if (result.resultCode == Activity.RESULT_OK) {
                fragment.viewModel.country.value =
                    Country.valueOf(result.data?.getStringExtra("country")!!)
            }
        }
    }
}
