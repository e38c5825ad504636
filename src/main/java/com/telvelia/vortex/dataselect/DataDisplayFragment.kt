/*
 * Shows one pickable list for a data-selection activity, picking the list kind from the shared
 * view model's dataType: NVRs, countries, device cities for time zone, or device groups. A pick is
 * handed back to the caller as the activity result and the activity finishes. Outside edit-only
 * mode, time zone and group picks are first saved through the view model. NVR rows open a setup
 * wizard, an information screen or a delete warning, and each return reloads the NVR list and sets
 * refreshParent so that closing reports RESULT_OK. The lateinit adapters are assigned only in
 * setupRecyclerView, which onCreateView runs before any row can be clicked.
 */
package com.telvelia.vortex.dataselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.createsite.CreateSiteActivity
import com.telvelia.vortex.databinding.FragmentDataDisplayBinding
import com.telvelia.vortex.deletewarning.DeleteWarningActivity
import com.telvelia.vortex.feedback.Country
import com.telvelia.vortex.feedback.DividerItemDecoration
import com.telvelia.vortex.nvr.wizard.WizardActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements four adapter listener interfaces, but only the adapter for the current dataType is
 * created, so only that adapter's callbacks can fire.
 */
class DataDisplayFragment : Fragment(), TimeZoneAdapter.OnItemClickListener, MoveToGroupAdapter.OnItemClickListener, LocationAdapter.OnItemClickListener, NvrAdapter.OnItemClickListener {

    private lateinit var binding : FragmentDataDisplayBinding
    private val deviceManager = DeviceManager.shared()

    /**
     * Scoped to the activity, so dataType, editOnly and the current selections are shared with the
     * search fragment reached from the search bar.
     */
    val viewModel: DataSelectViewModel by activityViewModels()

    private lateinit var timeZoneAdapter: TimeZoneAdapter
    private lateinit var moveToGroupAdapter: MoveToGroupAdapter
    private lateinit var locationAdapter: LocationAdapter
    private lateinit var nvrAdapter: NvrAdapter
    var selection: HashSet<Int> = HashSet()
    /**
     * Set only by refreshNVR, so a close after no NVR change leaves the activity result at its
     * default.
     */
    private var refreshParent = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_data_display, container, false)
        // Needed so the layout's expressions on viewModel LiveData keep updating with the view's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setupRecyclerView()

        val searchLayout = binding.searchLayout

        searchLayout.searchView.setOnDebounceClick {
            findNavController().safeNavigate(R.id.action_dataDisplayFragment_to_dataSearchFragment)
        }
        // A null or unlisted dataType leaves the search hint empty.
        searchLayout.searchHint.text = when(viewModel.dataType.value) {
            DataSelectType.Nvr -> getString(R.string.Search_NVR)
            DataSelectType.Location -> getString(R.string.Search_location)
            DataSelectType.TimeZone -> getString(R.string.Search_time_zone)
            DataSelectType.DeviceGroup -> getString(R.string.search_site)
            else -> ""
        }

        binding.createNewGroupButton.setOnDebounceClick {
            Intent(context, CreateSiteActivity::class.java).also {
                // Started without a result callback; in group mode, a newly created group reaches
                // the list through the groupList observer in setupRecyclerView.
                it.putExtra("scenarioType", if (viewModel.editOnly) "FromAddDevicePage" else "FromMoveDevicePage")

                activity?.startActivity(it)
            }


        }

        binding.dataSelectNavBar.close.setOnDebounceClick {
            finishActivity()
        }

        // Back presses go through finishActivity so the refresh result is still set; binding to
        // viewLifecycleOwner removes the callback when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this.viewLifecycleOwner) {
            finishActivity()
        }

        return binding.root
    }

    private fun finishActivity() {
        if (refreshParent) {
            activity?.setResult(Activity.RESULT_OK)
        }
        activity?.finish()
    }

    /**
     * Uses the enum ordinal as the row index, so it lands on the selected city only while
     * deviceCityList holds all values in declaration order.
     */
    fun scrollToDeviceCity(manager: LinearLayoutManager) {
        manager.scrollToPosition(viewModel.deviceCity.ordinal)
    }

    fun scrollToCountry(manager: LinearLayoutManager) {
        manager.scrollToPosition(viewModel.country.ordinal)
    }

    private fun setupRecyclerView() {
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.dataDisplayRecyclerView.layoutManager = manager

        // Exactly one branch runs, which leaves the other three adapters unassigned.
        when (viewModel.dataType.value) {
            DataSelectType.Nvr -> {
                nvrAdapter = NvrAdapter(requireContext(), this)
                binding.dataDisplayRecyclerView.adapter = nvrAdapter
                binding.title = getString(R.string.NVR)
                binding.icEmpty = R.drawable.illustration_device
                binding.emptyText = getString(R.string.nvr_management_empty)

                // Runs again on every device list change, rebuilding the NVR list sorted by name.
                deviceManager.deviceList.observe(viewLifecycleOwner) {
                    val nvrList = deviceManager.findNVRs().sortedBy { it.name }.map {
                        it.copy()
                    }

                    // The empty hint is shown only while the list is empty.
                    if (nvrList.isEmpty()) {
                        binding.emptyHint.visibility = View.VISIBLE
                    } else {
                        binding.emptyHint.visibility = View.GONE
                    }
                    nvrAdapter.submitList(nvrList)
                }
            }
            DataSelectType.Location -> {
                locationAdapter = LocationAdapter(viewModel.country, this)
                // Scrolling waits for the commit callback because the rows do not exist until the
                // list has been applied.
                locationAdapter.submitList(viewModel.countryList) {
                    scrollToCountry(manager)
                }

                binding.dataDisplayRecyclerView.addItemDecoration(DividerItemDecoration(requireContext()))
                binding.dataDisplayRecyclerView.adapter = locationAdapter
                binding.title = getString(R.string.location_picker_title)
            }
            DataSelectType.TimeZone -> {
                timeZoneAdapter = TimeZoneAdapter(requireContext(), viewModel.deviceCity, this)
                val cityList = viewModel.deviceCityList
                timeZoneAdapter.submitList(cityList) {
                    scrollToDeviceCity(manager)
                }
                binding.dataDisplayRecyclerView.adapter = timeZoneAdapter
                binding.title = getString(R.string.time_zone)
            }
            DataSelectType.DeviceGroup -> {
                moveToGroupAdapter = MoveToGroupAdapter(viewModel.groupId, this)
                // Submitted once at once and again on each groupList change below.
                moveToGroupAdapter.submitList(deviceManager.generateSortedGroupList())
                binding.dataDisplayRecyclerView.adapter = moveToGroupAdapter
                binding.title = getString(R.string.Move_to)
                binding.subtitleTextView.visibility = View.VISIBLE
                binding.subTitle = getString(R.string.Will_be_moved_to)

                // Set only for group selection; no other list type offers creating a new group.
                viewModel.showCreateNewGroup.value = true

                deviceManager.groupList.observe(viewLifecycleOwner) {
                    moveToGroupAdapter.submitList(deviceManager.generateSortedGroupList())
                }
            }
            else -> {}
        }
    }

    /**
     * In edit-only mode the city name is returned without saving. Otherwise updateCity runs first,
     * and the name is read back from viewModel.deviceCity after the update. If the update throws,
     * an error is shown and the activity stays open.
     */
    override fun onTimeZoneItemClick(deviceCity: DeviceCity) {
        if (viewModel.editOnly) {
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("deviceCity", deviceCity.name))
            requireActivity().finish()
        } else {
            // Uses activity?/context? because the fragment may be detached by the time the save
            // returns.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    viewModel.updateCity(deviceCity)
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra("deviceCity", viewModel.deviceCity.name))
                    activity?.finish()
                } catch (e: Exception) {
                    context?.let { ExceptionHandler.backendHandle(it, e, it.getString(R.string.failed_to_save)) }
                }
            }
        }
    }

    override fun onLocationItemClick(country: Country) {
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("country", country.name))
        activity?.finish()
    }

    /**
     * In edit-only mode the group id and name are returned at once. Otherwise the user must
     * confirm the move alert before the device is moved and the same extras are returned.
     */
    override fun onGroupClick(groupId: String, groupName: String) {
        if (viewModel.editOnly) {
            activity?.setResult(
                Activity.RESULT_OK,
                Intent().putExtra("groupName", groupName)
                    .putExtra("groupId", groupId)
            )
            activity?.finish()
        } else {
            AlertUtility.showMoveDeviceAlert(requireContext(), groupName) {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // Requires devicePK to be set in this mode. A null value throws
                        // NullPointerException, which the catch below reports as a failed move.
                        viewModel.moveToGroup(viewModel.devicePK!!, groupId)

                        activity?.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("groupName", groupName)
                                .putExtra("groupId", groupId)
                        )
                        activity?.finish()
                    } catch (e: Exception) {
                        context?.let { ExceptionHandler.backendHandle(it, e, it.getString(R.string.Failed_to_move)) }
                    }
                }
            }
        }
    }

    /**
     * An NVR that still needs its wizard opens it only if the user may create GroupDevice objects
     * in the current organization; otherwise an incomplete-setup alert is shown. A finished NVR
     * opens its information screen with key, while the wizard receives key2.
     */
    override fun onNVRClick(nvr: DeviceItem) {
        if (nvr.isNeedWizard()) {
            val organizationId = OrganizationInfo.organizationId
            if (PrivilegeProvider.canDo(PrivilegeObject.GroupDevice.objectString(organizationId), PrivilegeAction.Create)) {
                val intent = Intent(context, WizardActivity::class.java)
                intent.putExtra("devicePK", nvr.key2)
                nvrWizard.launch(intent)
            }
            else {
                AlertUtility.showNVRSetupIncompleteAlert(context)
            }
        } else {
            deviceInfoActivityResultLauncher.launch(nvr.key)
        }
    }

    /**
     * The warning screen gets key2; its result carries the devicePK used to look up the device to
     * delete.
     */
    override fun onDeleteClick(nvr: DeviceItem) {
        deleteDevice.launch(nvr.key2)
    }

    /**
     * Repeats the observer's list rebuild for returns from other screens, and also marks that the
     * caller must refresh.
     */
    fun refreshNVR() {
        val nvrList = deviceManager.findNVRs().sortedBy { it.name }.map {
            it.copy()
        }
        nvrAdapter.submitList(nvrList)
        if (nvrList.isEmpty()) binding.emptyHint.visibility = View.VISIBLE
        else binding.emptyHint.visibility = View.GONE
        refreshParent = true
    }

    /**
     * Registered as a field initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires. The result value is ignored and the list is always
     * reloaded.
     */
    private val deviceInfoActivityResultLauncher =
        registerForActivityResult(CameraInformationActivity.StartActivityForResult()) {
            refreshNVR()
        }

    /**
     * The wizard's result code is ignored; any return reloads the NVR list.
     */
    private val nvrWizard = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        refreshNVR()
    }

    /**
     * Does nothing if the user cancelled or the device is no longer in the device manager.
     * Otherwise it deletes the device, then reloads the list. On failure an error is shown and the
     * list is not reloaded.
     */
    private val deleteDevice = registerForActivityResult(DeleteWarningActivity.DeleteDevice()) { result ->
        if (result.cancel) return@registerForActivityResult
        val device = deviceManager.findDeviceByKey(result.devicePK) ?: return@registerForActivityResult
        CoroutineScope(Dispatchers.Main).launch {
            try {
                viewModel.deleteDevice(device)
                refreshNVR()
            } catch (e: Exception) {
                context?.let { ExceptionHandler.backendHandle(it, e, it.getString(R.string.failed_to_delete)) }
            }
        }
    }
}
