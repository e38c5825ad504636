package com.telvelia.vortex.profilesearch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.toInstant
import com.telvelia.vortex.common.toString
import com.telvelia.vortex.compose.DetailButton
import com.telvelia.vortex.compose.DetailDescription
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.compose.progress.ProgressIndicator
import com.telvelia.vortex.compose.textfield.EditTextDialog
import com.telvelia.vortex.databinding.FragmentProfileDetailInfoBinding
import com.telvelia.vortex.multichannelv2.MultiChannelActivity
import com.telvelia.vortex.multichannelv2.MultiChannelsInfo
import com.telvelia.vortex.singlechannel.BottomNavigation
import com.telvelia.vortex.singlechannel.SingleChannelActivity
import com.telvelia.vortex.singlechannel.SingleChannelInfo
import com.telvelia.vortex.singlechannel.StartFrom
import com.telvelia.vortex.singlechannel.StreamLimitAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileDetailInfoFragment : Fragment() {
    /**
     * The view model is shared at activity scope, so the result list and selection come from the
     * search screen that opened this one.
     */
    private val viewModel: ProfileSearchViewModel by activityViewModels()

    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentProfileDetailInfoBinding>(
            inflater, R.layout.fragment_profile_detail_info, container, false
        )
        // This lets the binding observe LiveData only while the fragment is active.
        binding.lifecycleOwner = this
        binding.composeView.apply {
            setContent {
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(colorResource(id = R.color.surface02))
                ) {
                    // The title is left empty, and back pops the navigation stack.
                    NavigationBar(
                        title = "",
                        leftIcon = true,
                        onClickBack = {
                            findNavController().popBackStack()
                        }
                    )
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                    ) {
                        val resultList = viewModel.profileSearchRecordsResultList
                        // The start page comes from the index stored in the activity-scoped view
                        // model, so returning here reopens the last viewed record. The page count
                        // is read on each call and follows changes in list size.
                        val pagerState = rememberPagerState(
                            initialPage = viewModel.profileSearchRecordsSelectedIndex.value,
                            pageCount = {
                                viewModel.profileSearchRecordsResultList.size
                            }
                        )
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(),
                            beyondViewportPageCount = 1
                        ) {
                            // Keep the selected record index in sync with the visible page
                            LaunchedEffect(pagerState) {
                                // This collector is launched inside each composed page, and with
                                // one page kept beyond the viewport there can be several. They all
                                // write the same current page, so the repeats are harmless.
                                snapshotFlow { pagerState.currentPage }
                                    .collect { page -> viewModel.profileSearchRecordsSelectedIndex.value = page }
                            }
                            Column(
                                horizontalAlignment = Alignment.Start,
                                verticalArrangement = Arrangement.Top,
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .fillMaxWidth()
                                    .semantics { testTagsAsResourceId = true }
                            ) {
                                // The page index selects both the thumbnail and the details from
                                // the same list.
                                ProfileInfoThumbnail(requireActivity(), viewModel, it)
                                DetailDescription(resultList[it].details(requireContext()))
                            }
                        }
                        val openArchiveFileNameDialog = remember { mutableStateOf(false) }
                        // The pager fills the whole box, so this 56dp bar sits over the bottom of
                        // each page rather than below it.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(56.dp)
                                .align(Alignment.BottomStart)
                                .background(colorResource(id = R.color.surface03))
                        ) {
                            // The record is read from the shared selected index at click time, not
                            // from a page parameter. The pager's collector keeps that index on the
                            // settled page.
                            DetailButton(
                                id = R.drawable.icon_general_playback_solid,
                                onClick = {
                                    resultList[viewModel.profileSearchRecordsSelectedIndex.value].also {
                                        // The device is looked up by the record's source MAC with
                                        // "none" as the second key part. If no device matches, the
                                        // click does nothing.
                                        val device =
                                            DeviceManager.shared().findDeviceByKey(
                                                DevicePrimaryKey(
                                                    it.source.mac,
                                                    "none"
                                                )
                                            )
                                        if (device != null) {
                                            // The feature toggle decides which viewer opens. Both
                                            // start in DeepSearch mode at the same instant.
                                            if (FeatureToggle.shared().enableNewSingleView()) {
                                                // This takes the first trajectory point as the
                                                // playback start, so the record must have at least
                                                // one point. An empty list throws here.
                                                MultiChannelsInfo(
                                                    null,
                                                    device,
                                                    StartFrom.DeepSearch,
                                                    toInstant(
                                                        it.source.trajectoryPoints[0].time
                                                    ),
                                                ).run {
                                                    val intent = Intent(
                                                        requireActivity(),
                                                        MultiChannelActivity::class.java
                                                    )
                                                    intent.putExtra("multiChannelsInfo", this)
                                                    startActivity(intent)
                                                }
                                            } else {
                                                // This path closes the stream when the stream limit
                                                // is hit, and opens in the playback tab.
                                                SingleChannelInfo(
                                                    deviceKey = device.key,
                                                    initMode = BottomNavigation.Playback,
                                                    startFrom = StartFrom.DeepSearch,
                                                    initDate = toInstant(
                                                        it.source.trajectoryPoints[0].time
                                                    ),
                                                    streamLimitAction = StreamLimitAction.Close,
                                                ).run {
                                                    val intent = Intent(
                                                        requireActivity(),
                                                        SingleChannelActivity::class.java
                                                    )
                                                    intent.putExtra("singleChannelInfo", this)
                                                    startActivity(intent)
                                                }
                                            }
                                        }
                                    }
                                }
                            )
                            Spacer(Modifier.weight(1F))
                            DetailButton(
                                id = R.drawable.icon_general_archive_solid,
                                onClick = {
                                    openArchiveFileNameDialog.value = true
                                }
                            )
                        }
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .align(Alignment.TopStart),
                        ) {
                            // This row is declared after the pager and the button bar, so the
                            // progress and success overlay is drawn above both.
                            ProgressIndicator(
                                progressing = viewModel.progressing,
                                success = viewModel.showArchiveSuccess,
                                successImageId = R.drawable.illustration_success_dark,
                                successMsgId = R.string.Saved,
                            )
                        }
                        if (openArchiveFileNameDialog.value) {
                            // The default name uses the first trajectory point's time minus two
                            // seconds, formatted as yyyyMMdd_HHmmss. A first point at 14:00:01
                            // gives a name ending in _135958, and a point just after midnight
                            // rolls the date part back a day.
                            val initFileName = "Archive_" + toInstant(
                                resultList[viewModel.profileSearchRecordsSelectedIndex.value]
                                    .source.trajectoryPoints.first().time
                            ).minusSeconds(2).toString("yyyyMMdd_HHmmss")
                            // The dialog branch leaves composition when it closes, so this state
                            // is discarded. Each opening builds the name again from the record
                            // selected at that moment.
                            val archiveFileName = remember { mutableStateOf(initFileName) }
                            EditTextDialog(
                                hintId = R.string.File_name,
                                dismissTextId = R.string.Cancel,
                                doneTextId = R.string.save,
                                text = archiveFileName,
                                onDismiss = { openArchiveFileNameDialog.value = false },
                                onDone = {
                                    openArchiveFileNameDialog.value = false
                                    CoroutineScope(Dispatchers.Main).launch {
                                        // The archive runs in a new main-thread scope rather than
                                        // the composition's scope. Closing the dialog first
                                        // therefore does not cancel it.
                                        try {
                                            viewModel.createArchive(it)
                                        } catch (e: Exception) {
                                            // Any exception from archiving is reported through the
                                            // shared backend handler with the archive-failed
                                            // message, and is not rethrown.
                                            ExceptionHandler.backendHandle(
                                                requireContext(),
                                                e,
                                                getString(R.string.Failed_to_archive)
                                            )
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
        return binding.root
    }
}
