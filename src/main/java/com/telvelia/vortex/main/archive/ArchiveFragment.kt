/*
 * Shows the archive main page: a short list of archived files and a list of devices with archives,
 * both filled from ArchiveFileProvider's shared LiveData. onCreateView registers the observers,
 * inflates the data-bound layout, then creates the adapters that those observers write into. The
 * fragment is the click listener for both adapters, so item taps come back here to start playback,
 * open a popup or navigate. Pull-to-refresh fetches again through the provider and toggles the
 * provider's fetching flag around the fetch.
 */
package com.telvelia.vortex.main.archive

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.archive.ArchiveFile
import com.telvelia.vortex.archive.ArchiveFileProvider
import com.telvelia.vortex.archive.ArchivePlayerInfo
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentArchiveBinding
import com.telvelia.vortex.exoplayer.ExoplayerActivity
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager
import com.telvelia.vortex.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArchiveFragment : Fragment(), ArchiveFileListAdapter.OnItemClickListener, ArchiveDeviceFilesAdapter.OnItemClickListener {

    /**
     * Both view models are scoped to the activity, so state set here, such as the current archive
     * file, stays readable by other fragments in the same activity after navigation.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val archiveViewModel: ArchiveViewModel by activityViewModels()

    private lateinit var archiveFileListAdapter: ArchiveFileListAdapter
    private lateinit var archiveDeviceFilesAdapter: ArchiveDeviceFilesAdapter

    /**
     * Logs an analytics event, then opens ExoplayerActivity with the player info as an extra under
     * the "archivePlayerInfo" key.
     */
    override fun onArchiveClick(playerInfo: ArchivePlayerInfo) {
        Analytics.track("archive:playback")
        val context = requireContext()
        val intent = Intent(context, ExoplayerActivity::class.java)
        intent.putExtra("archivePlayerInfo", playerInfo)
        startActivity(intent)
    }

    /**
     * Sets the activity-wide popup state and title, and stores the chosen file in ArchiveViewModel
     * so it is still available once this handler returns.
     */
    override fun onArchiveMoreClick(archiveFile: ArchiveFile) {
        mainViewModel.archivePopupState.value = 3
        mainViewModel.archivePopupTitle.value = archiveFile.name
        archiveViewModel.currentArchiveFile = archiveFile
    }

    override fun onDeviceEnterClick(device: DeviceItem) {
        val listType = ArchiveListType.DeviceFilesAndBackToArchiveMainPage
        // Passes the device's key2 as the device ID, with a list type that routes back to this
        // main page.
        val action = ArchiveFragmentDirections.actionArchiveFragmentToArchiveFileListFragment(deviceID = device.key2, listType = listType, deviceName = device.name)
        findNavController().safeNavigate(action)
    }

    override fun onDeviceClick(device: DeviceItem) {
        // no implementation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the first three archived files are shown on the main page
        ArchiveFileProvider.successFiles.observe(viewLifecycleOwner) { archiveFileList ->
            archiveFileListAdapter.submitList(archiveFileList.take(3))
        }
        // Device entries are submitted in full, with no limit.
        ArchiveFileProvider.successDevices.observe(viewLifecycleOwner) { archiveDeviceFilesList ->
            archiveDeviceFilesAdapter.submitList(archiveDeviceFilesList)
        }

        val binding = DataBindingUtil.inflate<FragmentArchiveBinding>(
            inflater,
            R.layout.fragment_archive,
            container,
            false
        )
        binding.apply {
            mainViewModel = this@ArchiveFragment.mainViewModel

            lifecycleOwner = this@ArchiveFragment

            outdatedFirmwareManager = OutdatedFirmwareManager

            // The safe calls make the tap do nothing if the fragment is detached or the activity
            // has no drawerLayout.
            archiveCollapsingToolbar.sideMenuButton.setOnDebounceClick {
                activity?.findViewById<DrawerLayout>(R.id.drawerLayout)?.openDrawer(Gravity.START)
            }

            archiveFileListAdapter = ArchiveFileListAdapter(requireContext(), this@ArchiveFragment)
            listAllFiles.layoutManager = LinearLayoutManager(context)
            listAllFiles.adapter = archiveFileListAdapter

            archiveDeviceFilesAdapter = ArchiveDeviceFilesAdapter(requireContext(), this@ArchiveFragment)
            listDeviceFiles.layoutManager = LinearLayoutManager(context)
            listDeviceFiles.adapter = archiveDeviceFilesAdapter

            archivingFilesLayout.setOnDebounceClick {
                findNavController().safeNavigate(R.id.action_archiveFragment_to_archivingFilesFragment)
            }

            allFilesText.setOnDebounceClick {
                // The all-files list uses a null device ID and an empty name because it is not
                // tied to one device.
                val action = ArchiveFragmentDirections.actionArchiveFragmentToArchiveFileListFragment(deviceID = null, listType = ArchiveListType.AllFiles, deviceName = "")
                findNavController().safeNavigate(action)
            }

            archiveSwipeRefreshLayout.setOnRefreshListener {
                // The fetching flag is set to true before the fetch starts and back to false after
                // fetchArchiveFiles returns, all on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    ArchiveFileProvider.fetching.value = true
                    ArchiveFileProvider.fetchArchiveFiles()
                    ArchiveFileProvider.fetching.value = false
                }
            }

            moreByDevicesText.setOnDebounceClick {
                findNavController().safeNavigate(R.id.action_archiveFragment_to_archiveDeviceFilesFragment)
            }
        }
        return binding.root
    }
}
