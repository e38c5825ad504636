/*
 * Shows archived recordings in a vertical list, holding either every file or only one device's
 * files, as chosen by the navigation argument. The list comes from
 * ArchiveFileProvider.successFiles and is observed for the life of the view; for a device list it
 * is filtered and sorted before it reaches the adapter. Tapping an item starts ExoplayerActivity
 * with that item's player info. Tapping "more" writes popup values into MainViewModel and stores
 * the chosen file in ArchiveViewModel. Both view models are activity-scoped, so other screens in
 * the same activity share these values.
 */
package com.telvelia.vortex.main.archive

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvelia.vortex.R
import com.telvelia.vortex.archive.ArchiveFile
import com.telvelia.vortex.archive.ArchiveFileProvider
import com.telvelia.vortex.archive.ArchivePlayerInfo
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentArchiveFileListBinding
import com.telvelia.vortex.exoplayer.ExoplayerActivity
import com.telvelia.vortex.main.MainViewModel

class ArchiveFileListFragment : Fragment(), ArchiveFileListAdapter.OnItemClickListener {
    private val mMainViewModel: MainViewModel by activityViewModels()
    private val archiveViewModel: ArchiveViewModel by activityViewModels()
    /**
     * Assigned in onCreateView and read later by the back-click handler; because it is lateinit,
     * reading it before onCreateView runs throws.
     */
    private lateinit var listType: ArchiveListType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentArchiveFileListBinding.inflate(inflater, container, false)
        val args: ArchiveFileListFragmentArgs by navArgs()
        listType = args.listType
        val deviceID = args.deviceID
        val deviceName = args.deviceName
        binding.lifecycleOwner = this
        binding.viewModel = archiveViewModel

        val adapter = ArchiveFileListAdapter(requireContext(), this)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.archiveFileListRecyclerView.adapter = adapter
        binding.archiveFileListRecyclerView.layoutManager = layoutManager
        binding.archiveFileListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })
        // The title is the string resource for AllFiles and the device name passed in the
        // arguments for any other list type.
        archiveViewModel.archiveFileListTitle.value = (
                if (listType == ArchiveListType.AllFiles) getString(R.string.All_files)
                else deviceName
                )


        ArchiveFileProvider.successFiles.observe(viewLifecycleOwner) {
            var list = it
            // AllFiles submits the provider list unchanged and in provider order; other types keep
            // only files whose deviceID matches the argument and put the newest first, so
            // createdAt values 5, 9, 7 become 9, 7, 5.
            if (listType != ArchiveListType.AllFiles) {
                list = it!!
                    .filter {
                        it.deviceID == deviceID
                    }
                    .sortedByDescending { it.createdAt }
            }
            adapter.submitList(list)
        }

        binding.archiveFileListBack.setOnDebounceClick {
            // AllFiles and DeviceFilesAndBackToArchiveMainPage go back to the archive main screen;
            // every other type goes back to the device files screen.
            when (listType) {
                ArchiveListType.AllFiles, ArchiveListType.DeviceFilesAndBackToArchiveMainPage -> {
                    findNavController().safeNavigate(R.id.action_archiveFileListFragment_to_archiveFragment)
                }
                else -> {
                    findNavController().safeNavigate(R.id.action_archiveFileListFragment_to_archiveDeviceFilesFragment)
                }
            }
        }
        return binding.root
    }

    override fun onArchiveClick(playerInfo: ArchivePlayerInfo) {
        val intent = Intent(requireContext(), ExoplayerActivity::class.java)
        // The player info is sent under the extra key archivePlayerInfo, so the code that reads it
        // must use the same key.
        intent.putExtra("archivePlayerInfo", playerInfo)
        startActivity(intent)
    }

    override fun onArchiveMoreClick(archiveFile: ArchiveFile) {
        // These values go on the activity-scoped MainViewModel, and the file goes into
        // ArchiveViewModel, where other screens in this activity can read which file was chosen.
        mMainViewModel.archivePopupState.value = 3
        mMainViewModel.archivePopupTitle.value = archiveFile.name
        archiveViewModel.currentArchiveFile = archiveFile
    }
}
