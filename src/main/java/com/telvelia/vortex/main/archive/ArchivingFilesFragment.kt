/*
 * Shows the provider's list of archiving files in a vertical RecyclerView and reacts to taps on
 * each row's button. onCreateView connects the provider's observed list to the adapter, and the
 * adapter reports button taps back through onArchivingFilesButtonClick. That handler writes popup
 * state and title into the activity-scoped MainViewModel and stores the tapped file in the
 * activity-scoped ArchiveViewModel, so other fragments of the same activity read the same values.
 */
package com.telvelia.vortex.main.archive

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
import com.telvelia.vortex.archive.ArchiveFile
import com.telvelia.vortex.archive.ArchiveFileProvider
import com.telvelia.vortex.archive.BaseArchiveFileProvider
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentArchivingFilesBinding
import com.telvelia.vortex.main.MainViewModel

class ArchivingFilesFragment : Fragment(), ArchivingFilesAdapter.OnItemClickListener {

    /**
     * Both view models are scoped to the host activity, so the values set here outlive this
     * fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val archiveViewModel: ArchiveViewModel by activityViewModels()
    private lateinit var archivingFilesAdapter: ArchivingFilesAdapter

    private fun navigateToArchive(fragment: Fragment, view: View) {
        fragment.findNavController().safeNavigate(
            R.id.action_archivingFilesFragment_to_archiveFragment
        )
    }

    override fun onArchivingFilesButtonClick(archiveFile: ArchiveFile) {
        // Only Archiving, Waiting and Failed rows react; any other action ignores the tap.
        when (archiveFile.archivingAction) {
            ArchiveAction.Archiving -> AlertUtility.showCancelArchivingAlert(context) {}
            ArchiveAction.Waiting -> {
                mainViewModel.archivingFilesWaitingPopupState.value = 3
                mainViewModel.archivingFilesWaitingPopupTitle.value = archiveFile.name
                // Kept after the popup values so the popup has a file to act on.
                archiveViewModel.currentArchiveFile = archiveFile
            }
            ArchiveAction.Failed -> {
                mainViewModel.archivingFilesFailedPopupState.value = 3
                mainViewModel.archivingFilesFailedPopupTitle.value = archiveFile.name
                archiveViewModel.currentArchiveFile = archiveFile
            }
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val archiveFileProvider: BaseArchiveFileProvider = ArchiveFileProvider
        // The lambda reads the lateinit adapter, which is safe because LiveData delivers only once
        // the view lifecycle is started, after onCreateView has assigned it.
        archiveFileProvider.archivingFiles.observe(viewLifecycleOwner) {
            archivingFilesAdapter.updateArchivingFilesList()
        }

        val binding = DataBindingUtil.inflate<FragmentArchivingFilesBinding>(
            inflater, R.layout.fragment_archiving_files, container, false
        )
        // Lets binding expressions observe LiveData for this fragment.
        binding.lifecycleOwner = this

        archivingFilesAdapter = ArchivingFilesAdapter(
            requireContext(),
            archiveFileProvider.archivingFiles,
            this
        )

        binding.archivingFilesRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@ArchivingFilesFragment.context)
            adapter = archivingFilesAdapter
        }

        // The back button returns to the archive screen through the navigation action, not the
        // back stack.
        binding.archivingFilesBack.setOnDebounceClick { view -> navigateToArchive(this, view) }

        return binding.root
    }
}
