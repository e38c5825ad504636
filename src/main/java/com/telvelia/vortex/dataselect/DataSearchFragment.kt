/*
 * Search screen that filters one list and hands the picked item back to the hosting activity; the
 * list is NVR devices, countries, device cities or device groups, chosen by the shared view
 * model's dataType. setupRecyclerView builds only the adapter for that type, and filter and the
 * click callbacks rely on that choice. Each query change is stored in viewModel.query and
 * re-filters the list. Results coming back from the camera information and delete screens run
 * filter again with the stored query. A selection either finishes the activity with an extra
 * straight away (editOnly) or first saves the change through the view model in a main-thread
 * coroutine.
 */
package com.telvelia.vortex.dataselect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.result.contract.ActivityResultContracts
import com.amplifyframework.datastore.generated.model.DeviceCity
import com.telvelia.vortex.R
import com.telvelia.vortex.camerainformation.CameraInformationActivity
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.PrivilegeAction
import com.telvelia.vortex.common.PrivilegeObject
import com.telvelia.vortex.common.PrivilegeProvider
import com.telvelia.vortex.common.isNeedWizard
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentDataSearchBinding
import com.telvelia.vortex.deletewarning.DeleteDeviceResult
import com.telvelia.vortex.deletewarning.DeleteWarningActivity
import com.telvelia.vortex.feedback.Country
import com.telvelia.vortex.nvr.wizard.WizardActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements each adapter's click listener so that the fragment itself is passed as the listener
 * when an adapter is built.
 */
class DataSearchFragment : Fragment(), TimeZoneAdapter.OnItemClickListener, MoveToGroupAdapter.OnItemClickListener,
    LocationAdapter.OnItemClickListener, NvrAdapter.OnItemClickListener {
    private lateinit var binding: FragmentDataSearchBinding
    /**
     * Scoped to the activity, so dataType, query, editOnly and the selected device or group are
     * shared with the activity's other fragments.
     */
    private val viewModel: DataSelectViewModel by activityViewModels()
    private val deviceManager = DeviceManager.shared()
    /**
     * The Boolean result is not inspected: any return from camera information refreshes the list
     * with the current query.
     */
    private val deviceInfoActivityResultLauncher =
        registerForActivityResult(CameraInformationActivity.StartActivityForResult()) { onDeviceInfoResult(it) }
    /**
     * After the wizard returns, the NVR list is rebuilt from filterNvr with empty text, whatever
     * the stored query is.
     */
    private val nvrWizard = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onNvrWizardResult(it)
    }
    private val deleteDevice = registerForActivityResult(DeleteWarningActivity.DeleteDevice()) {
        onDeleteResult(it)
    }
    /**
     * Only the adapter that matches dataType is ever assigned, so reading any other one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var timeZoneAdapter: TimeZoneAdapter
    private lateinit var moveToGroupAdapter: MoveToGroupAdapter
    private lateinit var locationAdapter: LocationAdapter
    private lateinit var nvrAdapter: NvrAdapter

    private fun handleBackClick(view: View) {
        // isSearching is cleared before popping so that the screen underneath sees the search as
        // ended.
        viewModel.isSearching.value = false
        findNavController().popBackStack()
    }

    fun onNvrWizardResult(result: ActivityResult) {
        nvrAdapter.submitList(viewModel.filterNvr(""))
    }

    private fun onSearchFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // findFocus returns the focused descendant inside the search view, which is the view
            // that gets the soft keyboard.
            val focusedView = view.findFocus()
            showKeyboard(focusedView)
        }
    }

    private fun scrollToCurrentCity(linearLayoutManager: LinearLayoutManager) {
        // Uses the enum ordinal as the adapter position. This lines up only when deviceCityList is
        // in declaration order, so a city with ordinal 5 scrolls to row 5.
        linearLayoutManager.scrollToPosition(viewModel.deviceCity.ordinal)
    }

    fun onDeviceInfoResult(result: Boolean) {
        filter(viewModel.query.value ?: "")
    }

    /**
     * A cancelled dialog, or a key that no longer matches a known device, ends here without any
     * message.
     */
    fun onDeleteResult(result: DeleteDeviceResult) {
        if (result.cancel) return
        val device = deviceManager.findDeviceByKey(result.devicePK) ?: return
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            try {
                viewModel.deleteDevice(device)
                // Filtering again with the stored query drops the deleted NVR from view while
                // keeping the user's search text.
                filter(viewModel.query.value ?: "")
            } catch (ex: Exception) {
                // The error is reported only while the fragment is still attached, because context
                // is null after detach.
                context?.let { ExceptionHandler.backendHandle(it, ex, it.getString(R.string.failed_to_delete)) }
            }
        }
    }

    fun filter(text: String) {
        // A null or unhandled dataType leaves the list unchanged.
        when (viewModel.dataType.value) {
            DataSelectType.Nvr -> nvrAdapter.submitList(viewModel.filterNvr(text))
            DataSelectType.Location -> locationAdapter.submitList(viewModel.filterLocation(text))
            DataSelectType.TimeZone -> timeZoneAdapter.submitList(viewModel.filterTimeZone(text))
            DataSelectType.DeviceGroup -> moveToGroupAdapter.submitList(viewModel.filterGroup(text))
            else -> {}
        }
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.dataSearchRecyclerView.layoutManager = linearLayoutManager
        when (viewModel.dataType.value) {
            DataSelectType.Nvr -> {
                nvrAdapter = NvrAdapter(requireContext(), this)
                // The first NVR list comes straight from the device manager sorted by name, not
                // through filterNvr.
                nvrAdapter.submitList(deviceManager.findNVRs().sortedBy { it.name })
                binding.dataSearchRecyclerView.adapter = nvrAdapter
            }
            DataSelectType.Location -> {
                locationAdapter = LocationAdapter(viewModel.country, this)
                locationAdapter.submitList(viewModel.countryList)
                binding.dataSearchRecyclerView.adapter = locationAdapter
            }
            DataSelectType.TimeZone -> {
                timeZoneAdapter = TimeZoneAdapter(requireContext(), viewModel.deviceCity, this)
                // The scroll runs in the commit callback because submitList diffs asynchronously.
                // Scrolling earlier could target rows that do not exist yet.
                timeZoneAdapter.submitList(viewModel.deviceCityList) {
                    scrollToCurrentCity(linearLayoutManager)
                }
                binding.dataSearchRecyclerView.adapter = timeZoneAdapter
            }
            DataSelectType.DeviceGroup -> {
                // groupId is the current group, presumably so the adapter can mark it. The list
                // comes from the device manager rather than from filterGroup.
                moveToGroupAdapter = MoveToGroupAdapter(viewModel.groupId, this)
                moveToGroupAdapter.submitList(deviceManager.generateSortedGroupList())
                binding.dataSearchRecyclerView.adapter = moveToGroupAdapter
            }
            else -> {}
        }
    }

    private fun showKeyboard(view: View) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupRecyclerView, which attaches the adapter to
        // binding.dataSearchRecyclerView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_data_search, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setupRecyclerView()

        binding.backButton.setOnDebounceClick { handleBackClick(it) }
        with(binding.searchView) {
            // Expanding the search view and requesting focus opens the screen ready for typing.
            isIconified = false
            requestFocus()
            setOnQueryTextFocusChangeListener { view, hasFocus -> onSearchFocusChange(view, hasFocus) }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // A null query becomes an empty string. It is stored before filtering so that
                    // later result callbacks can run the same filter again.
                    viewModel.query.value = newText ?: ""
                    filter(newText ?: "")
                    return false
                }
            })
            // The hint follows the same dataType choice as the adapter, and any other type gets no
            // hint.
            queryHint = when (viewModel.dataType.value) {
                DataSelectType.Nvr -> getString(R.string.Search_NVR)
                DataSelectType.Location -> getString(R.string.Search_location)
                DataSelectType.TimeZone -> getString(R.string.Search_time_zone)
                DataSelectType.DeviceGroup -> getString(R.string.search_site)
                else -> ""
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view. Unlike the back
        // button, it pops without resetting isSearching.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        return binding.root
    }

    override fun onDeleteClick(nvr: DeviceItem) {
        // key2 goes to the delete warning screen, and onDeleteResult later resolves the returned
        // devicePK through findDeviceByKey.
        deleteDevice.launch(nvr.key2)
    }

    override fun onGroupClick(groupId: String, groupName: String) {
        // In editOnly mode the chosen group is returned at once without being saved. Otherwise the
        // move is confirmed by an alert and saved first.
        if (viewModel.editOnly) {
            val intent = Intent().putExtra("groupName", groupName).putExtra("groupId", groupId)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        } else {
            AlertUtility.showMoveDeviceAlert(requireContext(), groupName) {
                val coroutineScope = CoroutineScope(Dispatchers.Main)
                coroutineScope.launch {
                    try {
                        // devicePK must be set when not in editOnly mode; the non-null assertion
                        // throws otherwise, and the catch block then reports it as a failed move.
                        viewModel.moveToGroup(viewModel.devicePK!!, groupId)
                        val intent = Intent().putExtra("groupName", groupName).putExtra("groupId", groupId)
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    } catch (ex: Exception) {
                        context?.let { ExceptionHandler.backendHandle(it, ex, it.getString(R.string.Failed_to_move)) }
                    }
                }
            }
        }
    }

    override fun onLocationItemClick(country: Country) {
        // Only the country's name is returned, under the "country" extra.
        val intent = Intent().putExtra("country", country.name)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun onNVRClick(nvr: DeviceItem) {
        // NVRs that still need the wizard open it only when the user may create GroupDevice
        // objects in the current organization. Users without that permission get a
        // setup-incomplete alert, and finished NVRs open camera information using key rather than
        // key2.
        if (isNeedWizard(nvr)) {
            val organizationId = OrganizationInfo.organizationId
            if (PrivilegeProvider.canDo(PrivilegeObject.GroupDevice.objectString(organizationId), PrivilegeAction.Create)) {
                val intent = Intent(context, WizardActivity::class.java)
                intent.putExtra("devicePK", nvr.key2)
                nvrWizard.launch(intent)
            } else {
                AlertUtility.showNVRSetupIncompleteAlert(context)
            }
        } else {
            deviceInfoActivityResultLauncher.launch(nvr.key)
        }
    }

    override fun onTimeZoneItemClick(deviceCity: DeviceCity) {
        if (viewModel.editOnly) {
            // editOnly returns the tapped city's name without saving it.
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("deviceCity", deviceCity.name))
            requireActivity().finish()
        } else {
            val coroutineScope = CoroutineScope(Dispatchers.Main)
            coroutineScope.launch {
                try {
                    viewModel.updateCity(deviceCity)
                    // The name returned is read back from viewModel.deviceCity after updateCity
                    // rather than from the tapped item.
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra("deviceCity", viewModel.deviceCity.name))
                    activity?.finish()
                } catch (ex: Exception) {
                    context?.let { ExceptionHandler.backendHandle(it, ex, it.getString(R.string.failed_to_save)) }
                }
            }
        }
    }
}
