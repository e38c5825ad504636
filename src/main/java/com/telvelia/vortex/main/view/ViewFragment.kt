/*
 * Shows the camera and group list in a RecyclerView that switches between a vertical list and a
 * two-column grid, backed by a MainViewModel shared with the host activity. The fragment watches
 * the view model's list and refreshing flag. It copies the list items before handing them to the
 * adapter. Swipe-to-refresh, toolbar buttons and adapter clicks are routed back into the view
 * model or out to other activities. Device taps pass plan, privilege and wizard checks before a
 * single- or multi-channel viewer opens. Each activity started through a result launcher calls
 * updateModelList when it returns, so the list is rebuilt after the user comes back.
 */
package com.telvelia.vortex.main.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.archive.ArchiveFileProvider
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.GroupItem
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.PrivilegeAction
import com.telvelia.vortex.common.PrivilegeObject
import com.telvelia.vortex.common.PrivilegeProvider
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.common.isNeedWizard
import com.telvelia.vortex.common.minusMinutes
import com.telvelia.vortex.databinding.FragmentViewBinding
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager
import com.telvelia.vortex.main.MainViewModel
import com.telvelia.vortex.main.ViewMode
import com.telvelia.vortex.main.search.SearchDeviceActivity
import com.telvelia.vortex.multichannelv2.MultiChannelActivity
import com.telvelia.vortex.multichannelv2.MultiChannelsInfo
import com.telvelia.vortex.nvr.wizard.WizardActivity
import com.telvelia.vortex.singlechannel.BottomNavigation
import com.telvelia.vortex.singlechannel.SingleChannelActivity
import com.telvelia.vortex.singlechannel.SingleChannelInfo
import com.telvelia.vortex.singlechannel.StartFrom
import com.telvelia.vortex.singlechannel.StreamLimitAction
import java.time.Instant

class ViewFragment : Fragment(), ViewOnItemClickHandler {

    /**
     * These three are assigned in onCreateView and must not be read before it runs.
     */
    private lateinit var binding: FragmentViewBinding
    private lateinit var viewAdapter: ViewAdapter
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Scoped to the activity, so view mode, list and refresh state outlive this fragment's view
     * and are shared with the activity's other users of MainViewModel.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    private val deviceManager = DeviceManager.shared()

    private val featureToggle = FeatureToggle.shared()

    private val onSwipeToRefresh = SwipeRefreshLayout.OnRefreshListener {
        onSwipeRefresh()
    }

    /**
     * Result launchers are registered as field initializers because registerForActivityResult must
     * be called before the fragment is created.
     */
    private val singleChannelActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSingleChannelResult(it)
        }

    private val multiChannelActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onMultiChannelResult(it)
        }

    private val nvrWizard =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onNvrWizardResult(it)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both observers are registered before swipeRefreshLayout and viewAdapter are assigned.
        // LiveData only delivers to an owner that is at least started, and the view lifecycle
        // reaches that after onCreateView returns, so both fields exist by the first delivery.
        mainViewModel.isRefreshingViewList.observe(viewLifecycleOwner) {
            swipeRefreshLayout.isRefreshing = it
        }

        mainViewModel.viewList.observe(viewLifecycleOwner) {
            // Each item is copied so the adapter holds its own instances. onGroupExpand and
            // onGroupCollapse change groupExpanded on the view model's items in place. Without
            // copies, the adapter's previous list would already hold the changed objects, and a
            // comparison with the new list could find nothing to redraw.
            val list = mainViewModel.viewList.value?.map { item ->
                item.copy()
            }
            viewAdapter.submitList(list)
        }

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_view, container, false
        )
        binding.mainViewModel = mainViewModel
        binding.lifecycleOwner = this
        // Binds the OutdatedFirmwareManager object itself so the layout can read its state.
        binding.outdatedFirmwareManager = OutdatedFirmwareManager

        binding.viewCollapsingToolbar.sideMenuButton.setOnDebounceClick { onSideMenuClick(it) }
        binding.viewCollapsingToolbar.searchButton.apply {
            visibility = View.VISIBLE
            setOnDebounceClick { view -> onSearchClick(view) }
        }
        binding.viewCollapsingToolbar.viewModeButton.apply {
            visibility = View.VISIBLE
            // Inside apply, this is the ImageButton, so onViewModeClick can swap its icon.
            setOnDebounceClick { view -> onViewModeClick(this, view) }
        }

        viewAdapter = ViewAdapter(requireContext(), clickHandler = this)

        // The starting layout follows the mode kept in the shared view model, so a recreated view
        // keeps the user's last choice.
        if (mainViewModel.viewMode.value == ViewMode.List) {
            setViewRecyclerViewToList()
        } else {
            setViewRecyclerViewToGrid()
        }

        swipeRefreshLayout = binding.viewSwipeRefreshLayout.apply {
            setOnRefreshListener(onSwipeToRefresh)
        }

        return binding.root
    }

    private fun onSwipeRefresh() {
        mainViewModel.refreshGroupList()
    }

    private fun setViewRecyclerViewToGrid() {
        viewAdapter.viewMode = ViewMode.Grid
        binding.viewRecyclerView.apply {
            // The grid has two spans. Groups fill both spans and devices take one. For example, a
            // group followed by three devices lays out as a full-width header, a row of two
            // devices, then a single device.
            val layoutManager = GridLayoutManager(this@ViewFragment.context, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Span sizes are read from the adapter's list, so they match the positions
                    // it lays out.
                    val item = viewAdapter.currentList[position]
                    return if (item.type == ViewItemType.Group) 2 else 1
                }
            }
            this.layoutManager = layoutManager
            adapter = viewAdapter
        }
    }

    private fun setViewRecyclerViewToList() {
        viewAdapter.viewMode = ViewMode.List
        binding.viewRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@ViewFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = viewAdapter
        }
    }

    private fun onSideMenuClick(view: View) {
        // The drawer belongs to the host activity. If the fragment is detached or the activity has
        // no such view, the click does nothing.
        activity?.findViewById<DrawerLayout>(R.id.drawerLayout)?.openDrawer(GravityCompat.START)
    }

    private fun onSearchClick(view: View) {
        startActivity(Intent(context, SearchDeviceActivity::class.java))
    }

    /**
     * Toggles the mode and shows the icon of the mode the next tap would switch to. After
     * switching to Grid, the list icon is shown.
     */
    private fun onViewModeClick(imageButton: ImageButton, view: View) {
        if (mainViewModel.viewMode.value == ViewMode.List) {
            mainViewModel.viewMode.value = ViewMode.Grid
            imageButton.setImageResource(R.drawable.icon_general_list_solid)
            setViewRecyclerViewToGrid()
        } else {
            mainViewModel.viewMode.value = ViewMode.List
            imageButton.setImageResource(R.drawable.icon_general_grid_solid)
            setViewRecyclerViewToList()
        }
    }

    /**
     * The result content is ignored. Returning from any viewer or the wizard rebuilds the list so
     * state changed there shows up.
     */
    private fun onSingleChannelResult(result: ActivityResult) {
        mainViewModel.updateModelList()
    }

    private fun onMultiChannelResult(result: ActivityResult) {
        mainViewModel.updateModelList()
    }

    private fun onNvrWizardResult(result: ActivityResult) {
        mainViewModel.updateModelList()
    }

    /**
     * Returns without any feedback for unknown devices, for cameras on a free plan, and for
     * devices with an empty thingName.
     */
    override fun onDeviceClick(device: DeviceItem) {
        val context = activity ?: return

        if (device.thingType == DeviceType.unknownDevice ||
            (device.thingType == DeviceType.camera && OrganizationInfo.isFreePlan())
        ) {
            return
        }

        if (device.thingName.isEmpty()) {
            return
        }

        // Devices needing the wizard never reach a viewer. Users with create privilege on the
        // organization's group devices get the NVR wizard, and others get an alert.
        if (device.isNeedWizard()) {
            val orgId = OrganizationInfo.organizationId
            val canCreate =
                PrivilegeProvider.canDo(PrivilegeObject.GroupDevice.objectString(orgId), PrivilegeAction.Create)

            if (canCreate) {
                // If no matching NVR is found, nothing opens.
                val deviceInfo = deviceManager.findNVR(device) ?: return

                val intent = Intent(context, WizardActivity::class.java)
                intent.putExtra("devicePK", deviceInfo.key2)
                nvrWizard.launch(intent)
            } else {
                AlertUtility.showNVRSetupIncompleteAlert(context)
            }

            return
        }

        // Online devices open Live. Offline devices open Live on a free plan, and Playback when
        // the group grants playback read. Otherwise the tap does nothing.
        val bottomNavigation = if (device.online) {
            // online
            BottomNavigation.Live
        } else {
            // offline
            if (OrganizationInfo.isFreePlan()) {
                BottomNavigation.Live
            } else {
                val canRead =
                    PrivilegeProvider.canDo(PrivilegeObject.GroupDevicePlayback.objectString(device.groupId), PrivilegeAction.Read)
                if (canRead) {
                    BottomNavigation.Playback
                } else {
                    return
                }
            }
        }

        // Playback starts 30 minutes back; a tap at 10:00 starts at 09:30. This time reaches only
        // the new viewer, because the legacy viewer gets null and the Playback target instead.
        val startTime = if (bottomNavigation == BottomNavigation.Playback) {
            Instant.now().minusMinutes(30)
        } else {
            null
        }

        Analytics.track("view:click_single_view")

        if (featureToggle.enableNewSingleView()) {
            // The device's groupId must resolve to a known group, or the assertion throws.
            val groupItem = deviceManager.findGroupItemByGroupId(device.groupId)!!

            val bundle = MultiChannelsInfo(
                group = groupItem,
                device = device,
                startFrom = StartFrom.View,
                playbackTime = startTime
            )

            val intent = Intent(context, MultiChannelActivity::class.java)
            intent.putExtra("multiChannelsInfo", bundle)
            multiChannelActivityResultLauncher.launch(intent)
        } else {
            val intent = Intent(context, SingleChannelActivity::class.java)
            val bundle = SingleChannelInfo(
                devicePK = device.key,
                bottomNavigationTarget = bottomNavigation,
                startFrom = StartFrom.View,
                playbackTime = null,
                isArchiving = ArchiveFileProvider.hasAnyArchivingFile(device.key2),
                streamLimitAction = StreamLimitAction.Close
            )
            intent.putExtra("singleChannelInfo", bundle)
            singleChannelActivityResultLauncher.launch(intent)
        }
    }

    /**
     * The alert is shown when the wizard is needed and the user lacks create privilege. The more
     * sheet then opens in every case.
     */
    override fun onDeviceMoreClick(device: DeviceItem) {
        if (device.isNeedWizard()) {
            val orgId = OrganizationInfo.organizationId
            val canCreate =
                PrivilegeProvider.canDo(PrivilegeObject.GroupDevice.objectString(orgId), PrivilegeAction.Create)
            if (!canCreate) {
                AlertUtility.showNVRSetupIncompleteAlert(context)
            }
        }

        mainViewModel.openDeviceMoreSheet(device)
    }

    /**
     * Changes the first list entry whose group matches by groupId, then rebuilds. If nothing
     * matches, the list is still rebuilt unchanged.
     */
    override fun onGroupCollapse(group: GroupItem) {
        val item = mainViewModel.viewList.value?.firstOrNull { item ->
            item.groupItem?.groupId == group.groupId
        }
        item?.groupExpanded = false

        mainViewModel.updateModelList()
    }

    /**
     * Mirror of onGroupCollapse, marking the matching group entry expanded instead.
     */
    override fun onGroupExpand(group: GroupItem) {
        val item = mainViewModel.viewList.value?.firstOrNull { item ->
            item.groupItem?.groupId == group.groupId
        }
        item?.groupExpanded = true

        mainViewModel.updateModelList()
    }

    override fun onGroupNameClick(group: GroupItem) {
        val activity = activity ?: return

        Analytics.track("view:click_multi_view")

        // Both the new and legacy multi-view activities return through the same launcher. The new
        // one takes a MultiChannelsInfo with no device, and the legacy one takes the GroupItem
        // directly.
        if (featureToggle.enableNewMultiView()) {
            val bundle = MultiChannelsInfo(
                group = group,
                device = null,
                startFrom = StartFrom.View
            )
            val intent = Intent(activity, MultiChannelActivity::class.java)
            intent.putExtra("multiChannelsInfo", bundle)
            multiChannelActivityResultLauncher.launch(intent)
        } else {
            val intent =
                Intent(activity, com.telvelia.vortex.multichannel.MultiChannelActivity::class.java)
            intent.putExtra("group", group)
            multiChannelActivityResultLauncher.launch(intent)
        }
    }
}
