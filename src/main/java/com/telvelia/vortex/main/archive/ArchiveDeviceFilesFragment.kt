/*
 * Lists the activity's shared viewList in a ViewAdapter with the group and more icons hidden, as a
 * device picker for archive files. Each change to viewList is resubmitted to the adapter as a list
 * of copied items. Tapping a device navigates to the archive file list with that device's key2,
 * the DeviceFiles list type and its name. Expanding or collapsing a group asks MainViewModel to
 * rebuild its list. The close button navigates to the archive screen.
 */
package com.telvelia.vortex.main.archive

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.GroupItem
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentArchiveDevicefilesBinding
import com.telvelia.vortex.main.MainViewModel
import com.telvelia.vortex.main.view.ViewAdapter
import com.telvelia.vortex.main.view.ViewOnItemClickHandler

class ArchiveDeviceFilesFragment : Fragment(), ViewOnItemClickHandler {
    
    // MARK: Data binding:
    private val mainViewModel: MainViewModel by activityViewModels()

    // MARK: UI control:
    private lateinit var viewAdapter: ViewAdapter

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This observer is registered before viewAdapter is assigned. That only works because
        // LiveData calls observers once the view lifecycle is started, which is after onCreateView
        // has returned. Moving this code after the view is started would risk touching viewAdapter
        // before it is initialized.
        mainViewModel.viewList.observe(viewLifecycleOwner) {
            // submit copies of the items so the adapter receives new instances
            val snapshot = mainViewModel.viewList.value
            // Calls copy() on each element so the adapter receives new item instances rather than
            // the ones the view model holds.
            val deepCopy = snapshot?.map { it.copy() }
            viewAdapter.submitList(deepCopy)
        }
        val binding: FragmentArchiveDevicefilesBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_archive_devicefiles, container, false)
        val context = requireContext()
        // view adapter
        viewAdapter = ViewAdapter(context, this).apply {
            showGroupIcon = false
            showMoreIcon = false
        }
        // view
        val deviceFilesRecyclerView = binding.deviceFilesRecyclerView
        deviceFilesRecyclerView.apply {
            // use a linear layout manager
            layoutManager = LinearLayoutManager(context)
            // specify an view adapter
            adapter = viewAdapter
        }
        // button
        binding.imgClose.setOnDebounceClick(::onCloseClicked)

        return binding.root
    }

    private fun onCloseClicked(view: View) {
        findNavController().safeNavigate(R.id.action_archiveDeviceFilesFragment_to_archiveFragment)
    }

    // MARK: ViewOnItemClickHandler
    override fun onGroupNameClick(group: GroupItem) {
        // DO NOTHING
    }

    /**
     * Expand and collapse both call the same updateModelList on the shared view model.
     */
    override fun onGroupExpand(group: GroupItem) {
        mainViewModel.updateModelList()
    }

    override fun onGroupCollapse(group: GroupItem) {
        mainViewModel.updateModelList()
    }

    override fun onDeviceClick(device: DeviceItem) {
        // The destination receives the device key2, ArchiveListType.DeviceFiles and the display
        // name as navigation arguments.
        findNavController().safeNavigate(ArchiveDeviceFilesFragmentDirections.actionArchiveDeviceFilesFragmentToArchiveFileListFragment(
            device.key2, ArchiveListType.DeviceFiles, device.name
        ))
    }

    /**
     * Left empty because the more icon is hidden on this adapter.
     */
    override fun onDeviceMoreClick(device: DeviceItem) {
    }
}
