/*
 * Shows the profile search results held in the activity-scoped ProfileSearchViewModel as a
 * horizontal pager, one page per record, each with a thumbnail section and a text description. The
 * visible page is written back to profileSearchRecordsSelectedIndex, and the playback and archive
 * buttons in the bottom bar read that index to choose their record. Playback looks up the record's
 * device and starts either MultiChannelActivity or SingleChannelActivity, depending on a feature
 * toggle, at the time of the first trajectory point. Archive opens a file-name dialog and then
 * calls createArchive on a main-thread coroutine, while a progress overlay reflects the view
 * model's archive state. ProfileInfoThumbnail puts the stored profile image beside a local
 * playback frame and, once that frame reports its size, draws the trajectory over it.
 */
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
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
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telvelia.vortex.common.cloudStorage.CloudStorageConfig
import com.telvelia.vortex.common.glide.CredentialType
import com.telvelia.vortex.common.glide.S3Model
import com.telvelia.vortex.common.thumbnail.ThumbnailSeparateInfo

/**
 * Fragment whose entire UI is Compose content placed inside a data-bound layout; it keeps no state
 * of its own beyond what the view model and remembered Compose state hold.
 */
class ProfileDetailInfoFragment : Fragment() {
    /**
     * Obtained with activityViewModels, so the result list, selected index and archive progress
     * are shared with anything else in the hosting activity that asks for the same view model, and
     * they outlive this fragment's view.
     */
    private val viewModel: ProfileSearchViewModel by activityViewModels()

    /**
     * The opt-in is needed because rememberPagerState and HorizontalPager are marked as
     * experimental foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        val binding = DataBindingUtil.inflate<FragmentProfileDetailInfoBinding>(
            inflater, R.layout.fragment_profile_detail_info, container, false
        )
        // Setting the lifecycle owner lets LiveData expressions in the layout update while the
        // fragment is active.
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
                    // The title is left empty, and the arrow pops this destination off the
                    // navigation back stack.
                    NavigationBar(
                        title = "",
                        isArrowIcon = true,
                        closeOnClick = {
                            findNavController().popBackStack()
                        }
                    )
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                    ) {
                        // Both the pages and the buttons index into this list with the pager page
                        // or the selected index, so those values must stay within its bounds.
                        val resultList = viewModel.profileSearchRecordsResultList
                        // Because the first page comes from the stored selected index, the pager
                        // opens on the record that was chosen before navigating here. The
                        // pageCount lambda reads the list size again whenever the pager asks for
                        // it.
                        val pagerState = rememberPagerState(
                            initialPage = viewModel.profileSearchRecordsSelectedIndex.value,
                            pageCount = {
                                viewModel.profileSearchRecordsResultList.size
                            }
                        )
                        // With beyondViewportPageCount = 1, one page on each side of the visible
                        // page is also composed, so thumbnail loading for the neighbouring records
                        // starts before the user swipes.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(),
                            beyondViewportPageCount = 1
                        ) {
                            // Keep the selected record index in sync with the visible page
                            LaunchedEffect(pagerState) {
                                // This effect sits inside the page content, so each composed page
                                // (up to three with the setting above) launches its own collector.
                                // Every collector writes the same currentPage value, which keeps
                                // the buttons below acting on the page in view.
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
                                // it is the page index passed in by the pager, and it is used
                                // directly as the index into the result list.
                                ProfileInfoThumbnail(requireActivity(), viewModel, it)
                                // The record's details are built with the current context so that
                                // its text can be resolved from resources.
                                DetailDescription(resultList[it].details(requireContext()))
                            }
                        }
                        // The flag is remembered outside the pager, so it is not reset by swipes.
                        // Because it uses remember rather than rememberSaveable, it does not
                        // survive a configuration change.
                        val openArchiveFileNameDialog = remember { mutableStateOf(false) }
                        // A 56 dp bar aligned to the bottom of the Box, drawn over the lower part
                        // of the pager.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(56.dp)
                                .align(Alignment.BottomStart)
                                .background(colorResource(id = R.color.surface03))
                        ) {
                            DetailButton(
                                painterResourceId = R.drawable.icon_general_playback_solid,
                                onClick = {
                                    resultList[viewModel.profileSearchRecordsSelectedIndex.value].also {
                                        // The device is found by the record's mac, with "none" as
                                        // the second key part, the same way the thumbnail
                                        // composable does it. If no device matches, the click does
                                        // nothing.
                                        val device =
                                            DeviceManager.shared().findDeviceByKey(
                                                DevicePrimaryKey(
                                                    it.source.mac,
                                                    "none"
                                                )
                                            )
                                        if (device != null) {
                                            // The toggle decides which activity opens. Both
                                            // branches start from StartFrom.DeepSearch at the
                                            // first trajectory point's time, so the record must
                                            // have at least one trajectory point.
                                            if (FeatureToggle.shared().enableNewSingleView()) {
                                                MultiChannelsInfo(
                                                    null,
                                                    device,
                                                    StartFrom.DeepSearch,
                                                    (it.source.trajectoryPoints[0].time).toInstant(),
                                                ).run {
                                                    val intent = Intent(
                                                        requireActivity(),
                                                        MultiChannelActivity::class.java
                                                    )
                                                    // The info object travels as an intent extra under a
                                                    // fixed key, so the receiving activity has to read
                                                    // that same key.
                                                    intent.putExtra("multiChannelsInfo", this)
                                                    startActivity(intent)
                                                }
                                            } else {
                                                // The single-channel path opens on the Playback tab,
                                                // and StreamLimitAction.Close is passed as the
                                                // action for a stream limit.
                                                SingleChannelInfo(
                                                    devicePK = device.key,
                                                    bottomNavigationTarget = BottomNavigation.Playback,
                                                    startFrom = StartFrom.DeepSearch,
                                                    playbackTime = (it.source.trajectoryPoints[0].time).toInstant(),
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
                            // The weighted spacer takes up the free width, which pushes the
                            // archive button to the far end of the bar.
                            Spacer(Modifier.weight(1F))
                            DetailButton(
                                painterResourceId = R.drawable.icon_general_archive_solid,
                                onClick = {
                                    openArchiveFileNameDialog.value = true
                                }
                            )
                        }
                        // This full-size row comes after the pager and the bar in the Box, so the
                        // progress indicator it holds is drawn on top of both.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .align(Alignment.TopStart),
                        ) {
                            // progressing and showArchiveSuccess come from the view model, which
                            // switches between the spinner and the Saved illustration as
                            // createArchive runs.
                            ProgressIndicator(
                                progressing = viewModel.progressing,
                                showSuccess = viewModel.showArchiveSuccess,
                                drawableId = R.drawable.illustration_success_dark,
                                stringId = R.string.Saved,
                            )
                        }
                        // The dialog is composed only while the flag is true; closing it removes
                        // this block, together with its remembered state, from the composition.
                        if (openArchiveFileNameDialog.value) {
                            // The default name is the first trajectory point's time, moved back
                            // two seconds and formatted as yyyyMMdd_HHmmss. For example, a first
                            // point at 14:03:05 gives a name ending in _140303.
                            val initFileName = "Archive_" + (resultList[viewModel.profileSearchRecordsSelectedIndex.value]
                                    .source.trajectoryPoints.first().time).toInstant().minusSeconds(2).toString("yyyyMMdd_HHmmss")
                            // The dialog block leaves the composition on close, so this state is
                            // created again on each open and shows the default name of the record
                            // selected at that moment.
                            val archiveFileName = remember { mutableStateOf(initFileName) }
                            // onConfirm closes the dialog before the archive starts, so the
                            // progress overlay stays visible and the dialog does not. The text it
                            // passes in is the edited file name.
                            EditTextDialog(
                                titleText = R.string.File_name,
                                dismissText = R.string.Cancel,
                                confirmText = R.string.save,
                                editText = archiveFileName,
                                onDismiss = { openArchiveFileNameDialog.value = false },
                                onConfirm = {
                                    openArchiveFileNameDialog.value = false
                                    CoroutineScope(Dispatchers.Main).launch {
                                        try {
                                            // createArchive runs in a CoroutineScope that is not
                                            // bound to the fragment's lifecycle, so it can keep
                                            // running after this view is destroyed. Any exception
                                            // it throws is caught below.
                                            viewModel.createArchive(it)
                                        } catch (e: Exception) {
                                            // If the fragment has been detached by the time the
                                            // failure arrives, context is null and no error is
                                            // shown.
                                            val ctx = context ?: return@launch
                                            // The failure goes to the shared backend handler
                                            // together with the localized Failed_to_archive
                                            // message.
                                            ExceptionHandler.backendHandle(
                                                ctx,
                                                e,
                                                ctx.getString(R.string.Failed_to_archive)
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
        // The root view is returned unattached, as required by the false flag at inflation.
        return binding.root
    }
}

/**
 * Draws one record's 4:3 thumbnail section: the stored profile image on the left, the playback
 * frame on the right, and, once that frame has loaded, the trajectory drawn in the frame's own
 * pixel space.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProfileInfoThumbnail(context: Context,
                         viewModel: ProfileSearchViewModel,
                         index: Int)
{
    // index must be a valid position in the result list, which the pager's pageCount guarantees.
    val profileSearchInfo = viewModel.profileSearchRecordsResultList[index]
    val devicePrimaryKey = DevicePrimaryKey(profileSearchInfo.source.mac, "none")
    // If the device is not found, the function returns before laying out anything, so the page
    // shows only its description.
    val deviceItem = DeviceManager.shared().findDeviceByKey(devicePrimaryKey) ?: return
    // The view model derives the base name of the local playback image for this record, and the
    // path built below adds .jpg to it.
    val playbackThumbnailFileName = viewModel.getPlaybackThumbnailFileName(profileSearchInfo)
    // A full-width box fixed at 4:3. Passing true makes the ratio take height constraints first.
    val profileThumbnailSection = Modifier
        .fillMaxWidth()
        .background(
            colorResource(R.color.surface02)
        )
        .aspectRatio(4f/3f, true)

    ConstraintLayout(modifier = profileThumbnailSection) {
        // These remembered values are written by the Glide listener below and read in the Canvas draw.
        // They keep 0 until the playback image reports its intrinsic size.
        var playbackThumbnailWidth by remember { mutableStateOf(0) }
        var playbackThumbnailHeight by remember { mutableStateOf(0) }
        // There are three references: the profile image, the playback image, and the trajectory
        // canvas that overlays the playback image.
        val (profileThumbnail, playbackThumbnail, trajectoryCanvas) = createRefs()
        val bucket = profileSearchInfo.source.s3Bucket
        val objectKey = profileSearchInfo.source.s3Key
        // The object name is the device's thumbnailKey, then a slash, then the record oid with
        // .jpg added.
        val thumbnailObject = "${deviceItem.thumbnailKey}/${profileSearchInfo.source.oid}${".jpg"}"
        val startPosition = profileSearchInfo.source.startPosition
        val length = profileSearchInfo.source.length
        // A length of 0 means no ThumbnailSeparateInfo is passed. Any other length wraps
        // startPosition and length for the S3 model.
        val separateInfo = when (length) {
            0L -> null
            else -> ThumbnailSeparateInfo(startPosition, length)
        }
        // The S3 model uses device credentials and the configured device storage region. Glide
        // uses it as the load model, so its equality decides cache hits.
        val awsAccount = S3Model(CredentialType.Device, CloudStorageConfig.deviceStorageRegion, bucket, objectKey,
            thumbnailObject, false,
            deviceItem.key2, separateInfo
        )
        // The profile image fills a third of the width, on black, at full height.
        val profileThumbnailConstraint = Modifier
            .fillMaxWidth(0.33f)
            .fillMaxHeight()
            .background(colorResource(R.color.black))
        // FillHeight scales the image to the section's height. The same drawable is shown while
        // loading and on error.
        GlideImage(
            model = awsAccount,
            contentDescription = "",
            modifier = profileThumbnailConstraint.constrainAs(profileThumbnail) {
                // The start is pinned to the parent and the end to the playback image, which
                // places the profile image on the left.
                this.start.linkTo(parent.start)
                this.end.linkTo(playbackThumbnail.start)
            },
            contentScale = ContentScale.FillHeight) {
                it.error(R.drawable.thumbnail_placeholder)
                    .placeholder(R.drawable.thumbnail_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(false)
            }
        // This stays false until the playback image reports a non-zero size, so the canvas is
        // never composed with zero dimensions.
        val drawTrajectory = remember {
            mutableStateOf(false)
        }
        // The playback image is a local file at filesDir/thumbnailKey/<name>.jpg, not an S3
        // object.
        val playbackThumbnailFilePath = context.filesDir.toString() + "/" + deviceItem.thumbnailKey + "/" +
                "$playbackThumbnailFileName.jpg"
        val playbackThumbnailConstraint = Modifier
            .fillMaxHeight()
            .background(colorResource(R.color.black))
        GlideImage(
            model = playbackThumbnailFilePath,
            contentDescription = "",
            modifier = playbackThumbnailConstraint.constrainAs(playbackThumbnail) {
                // The playback image runs from the profile image's end to the parent's end.
                // fillToConstraints makes it fill the remaining width.
                this.start.linkTo(profileThumbnail.end)
                this.end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            contentScale = ContentScale.Fit) {
                val rBuilder = it.error(R.drawable.thumbnail_placeholder)
                    .placeholder(R.drawable.thumbnail_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(false)
                // The listener records the decoded size and returns false in both callbacks, so
                // Glide still sets the image or the error drawable on the target itself.
                rBuilder.addListener(object: RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the stored sizes stay at 0, so no trajectory is drawn over
                        // the placeholder.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // These writes go to Compose state, so a recomposition picks up the new
                        // size.
                        playbackThumbnailWidth = resource?.intrinsicWidth ?: 0
                        playbackThumbnailHeight = resource?.intrinsicHeight ?: 0
                        // Only a size that is non-zero in both dimensions turns on the overlay.
                        if (playbackThumbnailWidth != 0 && playbackThumbnailHeight != 0) {
                            drawTrajectory.value = true
                        }
                        return false
                    }
                })
            }

        // The canvas uses the same constraints as the playback image, so it covers exactly the
        // same area.
        if (drawTrajectory.value) {
            val trajectoryConstraint = Modifier
                .fillMaxHeight()
                .background(colorResource(R.color.transparent))
            Canvas(
                modifier = trajectoryConstraint.constrainAs(trajectoryCanvas) {
                    this.start.linkTo(profileThumbnail.end)
                    this.end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                onDraw = {
                    val shiftAndScale = viewModel.calculateThumbnailScaleAndShift(
                        this.size.width,
                        this.size.height,
                        playbackThumbnailWidth,
                        playbackThumbnailHeight
                    )
                    // Trajectory coordinates are normalized to 0..10000 of the thumbnail size
                    for (i in 0 until profileSearchInfo.source.trajectoryPoints.size - 1) {
                        // Each normalised coordinate is first turned into image pixels and then
                        // scaled to the canvas. For example, x = 5000 on a 640 px wide image with
                        // scale 0.5 gives 5000/10000 × 640 × 0.5 = 160, and shiftWidth is added
                        // when the line is drawn.
                        val scaledStartX = (profileSearchInfo.source.trajectoryPoints[i].x / 10000F) * playbackThumbnailWidth * shiftAndScale.scale
                        val endX = (profileSearchInfo.source.trajectoryPoints[i + 1].x / 10000F) * playbackThumbnailWidth * shiftAndScale.scale
                        val scaledStartY = (profileSearchInfo.source.trajectoryPoints[i].y / 10000F) * playbackThumbnailHeight * shiftAndScale.scale
                        val endY = (profileSearchInfo.source.trajectoryPoints[i + 1].y / 10000F) * playbackThumbnailHeight * shiftAndScale.scale
                        // One segment is drawn per pair of consecutive points, so a single point
                        // draws no line but still gets the marker. The last point then gets a
                        // solid 12 px dot inside a 20 px halo at 0.4 alpha.
                        drawLine(
                            color = Color(0xFF66FFFF),
                            start = Offset(
                                x = scaledStartX + shiftAndScale.shiftWidth,
                                y = scaledStartY + shiftAndScale.shiftHeight
                            ), end = Offset(
                                x = endX + shiftAndScale.shiftWidth,
                                y = endY + shiftAndScale.shiftHeight
                            ), strokeWidth = 8F
                        )
                    }

                    val point = Offset( x = profileSearchInfo.source.trajectoryPoints[profileSearchInfo.source.trajectoryPoints.size - 1].x / 10000F * playbackThumbnailWidth * shiftAndScale.scale,
                        y = profileSearchInfo.source.trajectoryPoints[profileSearchInfo.source.trajectoryPoints.size - 1].y / 10000F * playbackThumbnailHeight * shiftAndScale.scale)
                    drawCircle(
                        color = Color(0xFF66FFFF),
                        radius = 12F,
                        center = Offset(
                            x = point.x + shiftAndScale.shiftWidth,
                            y = point.y + shiftAndScale.shiftHeight
                        )
                    )
                    drawCircle(
                        color = Color(0xFF66FFFF),
                        radius = 20F,
                        center = Offset(
                            x = point.x+ shiftAndScale.shiftWidth,
                            y = point.y+ shiftAndScale.shiftHeight
                        )
                    , alpha = 0.4F)
                }
            )
        }
    }
}
