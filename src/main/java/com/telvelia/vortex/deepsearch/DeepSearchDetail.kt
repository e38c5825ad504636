/*
 * Shows deep-search results one per swipeable page, each with a device thumbnail, a path image
 * with the object's trajectory drawn over it, and a list of the result's details. The pager's
 * settled page is written back into the caller's currentIndex, and the bottom bar's playback and
 * archive actions read that index to pick their result. Playback opens the multi-channel or
 * single-channel screen depending on a feature toggle. Archive asks for a file name, then runs
 * ArchiveCoroutine, which drives the shared progress and success states. The trajectory overlay
 * waits until the path image has loaded and maps each point through
 * calculateThumbnailScaleAndShift.
 */
package com.telvelia.vortex.deepsearch

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.cloudStorage.CloudStorageConfig
import com.telvelia.vortex.common.glide.CredentialType
import com.telvelia.vortex.common.glide.S3Model
import com.telvelia.vortex.common.thumbnail.ThumbnailManager
import com.telvelia.vortex.common.thumbnail.ThumbnailSeparateInfo
import com.telvelia.vortex.common.toInstant
import com.telvelia.vortex.common.toString
import com.telvelia.vortex.compose.DetailButton
import com.telvelia.vortex.compose.DetailDescription
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.compose.progress.ProgressIndicator
import com.telvelia.vortex.compose.textfield.EditTextDialog
import com.telvelia.vortex.deepsearch.model.DeepSearchResult
import com.telvelia.vortex.main.message.DescriptionInfo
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
import java.time.Duration
import kotlin.math.ceil

/**
 * results and currentIndex belong to the caller: currentIndex sets the page shown first and is
 * then kept in step with the pager, so the caller sees which result was last on screen.
 */
@Composable
fun DeepSearchDetail(results: SnapshotStateList<DeepSearchResult>, currentIndex: MutableIntState, onBack: () -> Unit) {
    val context = LocalContext.current
    val manager = DeepSearchManager.shared()
    // Remembered so one ThumbnailManager survives recomposition and is shared by the thumbnail
    // fetches of every page.
    val thumbnailManager = remember {
        ThumbnailManager()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.surface02)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NavigationBar("", true, null, onBack)
        Box(modifier = Modifier.fillMaxSize()) {
            // initialPage is read only when the state is first created; pageCount is a lambda, so
            // the pager follows later changes to the size of results.
            val pagerState: PagerState = rememberPagerState(
                initialPage = currentIndex.intValue,
                pageCount = { results.size },
            )
            // Composing one extra page on each side starts the neighbours' thumbnail fetches
            // before the user swipes to them.
            HorizontalPager(
                modifier = Modifier
                    .fillMaxSize(),
                state = pagerState,
                beyondViewportPageCount = 1,
            ) { pageIndex ->
                val result = results[pageIndex]
                // Rebuilt on each composition of the page; the device, time and type rows always
                // appear, and the duration and attribute rows only when their data exists.
                val descriptions = ArrayList<DescriptionInfo>().apply {
                    // Falls back to the result's mac when no device is attached.
                    add(
                        DescriptionInfo(
                            title = R.string.Device,
                            content = result.device?.name ?: result.mac,
                        )
                    )
                    add(
                        DescriptionInfo(
                            title = R.string.client_time,
                            content = DeepSearchResult.dateTimeFormatter.format(result.timestamp),
                        )
                    )
                    if (result.trajectoryPoints.isNotEmpty()) {
                        // Point times are divided by 1000, so they are taken as milliseconds; e.g.
                        // first 1000 and last 3500 give 2.5 s, rounded up to a 3-second duration.
                        // A single point gives zero.
                        val secondsDouble = (result.trajectoryPoints.last().time - result.trajectoryPoints.first().time) / 1_000f
                        val duration = Duration.ofSeconds(ceil(secondsDouble).toLong())
                        val durationString = duration.toString(context)
                        add(
                            DescriptionInfo(
                                title = R.string.Duration,
                                content = durationString,
                            )
                        )
                    }
                    add(
                        DescriptionInfo(
                            title = R.string.Object_type,
                            content = result.type.name,
                        )
                    )
                    // Each optional attribute adds a row only when it is non-null; for the
                    // list-valued ones below, only the first entry is shown.
                    result.attributes?.gender?.let {
                        add(
                            DescriptionInfo(
                                title = R.string.Gender,
                                content = it.name,
                            )
                        )
                    }
                    result.attributes?.age?.let {
                        add(
                            DescriptionInfo(
                                title = R.string.Age,
                                content = it.name,
                            )
                        )
                    }
                    result.attributes?.upperColor?.firstOrNull()?.let {
                        add(
                            DescriptionInfo(
                                title = R.string.Upper_body_clothing_color,
                                content = it.name,
                            )
                        )
                    }
                    result.attributes?.lowerColor?.firstOrNull()?.let {
                        add(
                            DescriptionInfo(
                                title = R.string.Lower_body_clothing_color,
                                content = it.name,
                            )
                        )
                    }
                    result.attributes?.accessories?.firstOrNull()?.let {
                        add(
                            DescriptionInfo(
                                title = R.string.Accessories,
                                content = it.name,
                            )
                        )
                    }
                    result.attributes?.vehicleType?.let {
                        add(
                            DescriptionInfo(
                                title = R.string.Vehicle_type,
                                content = it.name,
                            )
                        )
                    }
                    result.attributes?.vehicleColor?.firstOrNull()?.let {
                        add(
                            DescriptionInfo(
                                title = R.string.Color,
                                content = it.name,
                            )
                        )
                    }
                    // The plate row comes from the license thumbnail, not from the attributes.
                    result.licenseThumbnail?.plateNumber?.let {
                        add(
                            DescriptionInfo(
                                title = R.string.License_plate,
                                content = it,
                            )
                        )
                    }
                }
                // Kept per page and empty until ThumbnailFetch writes the archived path image's
                // file name into it; that write recomposes the path image below.
                val archivedFilePath = remember {
                    mutableStateOf("")
                }
                // Mirrors the pager's current page into currentIndex, so the playback button and
                // archive dialog act on the visible result rather than the first one shown.
                LaunchedEffect(pagerState) {
                    snapshotFlow {
                        pagerState.currentPage
                    }.collect { currentIndex.value = it }
                }
                // Keyed on pageIndex, so the fetch starts when the page enters composition and
                // restarts only if this slot is given another index.
                LaunchedEffect(pageIndex) {
                    ThumbnailFetch(
                        result = result,
                        thumbnailManager = thumbnailManager,
                        context = context,
                        thumbnailFilePathName = archivedFilePath,
                    ).run()
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .semantics {
                            testTag = "DeepSearchDetail"
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Receives archivedFilePath as State, so a new file name reloads only the path
                    // image.
                    DeepSearchDetailThumbnail(
                        context = context,
                        result = result,
                        archivedFilePath = archivedFilePath,
                    )

                    DetailDescription(
                        descriptionInfoList = descriptions,
                    )
                }
            }

            // Held outside the pager so the dialog's visibility does not depend on which page is
            // composed.
            val openArchiveFileNameDialog = remember { mutableStateOf(false) }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .align(Alignment.BottomStart)
                    .background(color = colorResource(R.color.surface03)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                DetailButton(
                    painterResourceId = R.drawable.icon_general_playback_solid,
                ) {
                    // Reads currentIndex, which the pager collector keeps up to date, instead of
                    // asking the pager directly.
                    val result = results[currentIndex.intValue]

                    // With no device the button does nothing, since both screens need one.
                    result.device?.let { device ->
                        if (FeatureToggle.shared().enableNewSingleView()) {
                            val multiChannelsInfo = MultiChannelsInfo(
                                null,
                                device,
                                StartFrom.DeepSearch,
                                result.timestamp,
                            )
                            Analytics.track("deeps:playback")
                            // The info object is passed as an intent extra, so its type has to be
                            // one an Intent can carry.
                            val intent = Intent(context, MultiChannelActivity::class.java)
                            intent.putExtra("multiChannelsInfo", multiChannelsInfo)
                            context.startActivity(intent)
                        } else {
                            // The single-channel screen is opened straight on its playback tab at
                            // the result's timestamp.
                            val singleChannelInfo = SingleChannelInfo(
                                devicePK = result.device.key,
                                bottomNavigationTarget = BottomNavigation.Playback,
                                startFrom = StartFrom.DeepSearch,
                                playbackTime = result.timestamp,
                                streamLimitAction = StreamLimitAction.Close,
                            )
                            Analytics.track("deeps:playback")
                            val intent = Intent(context, SingleChannelActivity::class.java)
                            intent.putExtra("singleChannelInfo", singleChannelInfo)
                            context.startActivity(intent)
                        }
                    }
                }

                // The weighted spacer pushes the archive button to the far end of the bar.
                Spacer(modifier = Modifier.weight(1f))

                DetailButton(
                    painterResourceId = R.drawable.icon_general_archive_solid,
                ) {
                    // Only opens the name dialog; archiving starts from the dialog's save action.
                    openArchiveFileNameDialog.value = true
                }
            }

            // ArchiveCoroutine sets these two states, and ProgressIndicator shows them.
            val progressing = remember { mutableStateOf(false) }
            val showArchiveSuccess = remember { mutableStateOf(false) }

            // Placed after the bottom bar inside the Box, so the indicator draws on top of the
            // pager and the bar.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.TopStart),
            ) {
                ProgressIndicator(
                    progressing = progressing,
                    showSuccess = showArchiveSuccess,
                    drawableId = R.drawable.illustration_success_dark,
                    stringId = R.string.Saved,
                )
            }

            if (openArchiveFileNameDialog.value) {
                // Default file name starts two seconds before the first trajectory point
                val instant = results[currentIndex.intValue].trajectoryPoints.firstOrNull()?.time?.toInstant()?.minusSeconds(2L)
                // The pattern gives year, month and day, then hour, minute and second; with no
                // trajectory points the name is only the "Archive_" prefix.
                val defaultFileName = "Archive_" + (instant?.toString("yyyyMMdd_HHmmss") ?: "")
                // Remembered inside the if, so each opening of the dialog starts again from the
                // default, while edits persist across recompositions as long as the dialog stays
                // open.
                val fileName = remember { mutableStateOf(defaultFileName) }

                EditTextDialog(
                    R.string.File_name,
                    R.string.Cancel,
                    R.string.save,
                    fileName,
                    { openArchiveFileNameDialog.value = false },
                ) {
                    // Reads the result when save is pressed, so the archive is for the page shown
                    // at that moment.
                    val result = results[currentIndex.intValue]
                    openArchiveFileNameDialog.value = false
                    // Runs on the main dispatcher so the coroutine can update the Compose states
                    // directly; it is the file name confirmed in the dialog.
                    CoroutineScope(Dispatchers.Main).launch {
                        // The success image appears only when the archive is created, and hides
                        // after a second; a failure is reported and just hides the progress.
                        ArchiveCoroutine(progressing, manager, result, it, showArchiveSuccess, context).run()
                    }
                }
            }
        }
    }
}

/**
 * Lays out a 16:9 strip: the device thumbnail takes the left third, and the path image fills the
 * rest, with a Canvas on the same constraints for the trajectory overlay.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun DeepSearchDetailThumbnail(
    context: Context,
    result: DeepSearchResult,
    archivedFilePath: State<String>,
) {
    // Without a device the whole strip is left out, because both the storage key and the
    // credential come from the device.
    val device = result.device ?: return

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.surface02))
            .aspectRatio(16f / 9f, true),
    ) {
        val (thumbnailRef, pathRef, trajectoryRef) = createRefs()
        // The file name is the result's oId under the device's thumbnail key.
        val dataKey = "${device.thumbnailKey}/${result.oId}.jpg"

        GlideImage(
            model = S3Model(
                CredentialType.Device,
                CloudStorageConfig.deviceStorageRegion,
                CloudStorageConfig.deviceStorage,
                result.thumbnail.s3Key,
                dataKey,
                false,
                device.key2,
                if (result.thumbnail.length == 0L) null else ThumbnailSeparateInfo(
                    startPosition = result.thumbnail.startPosition,
                    length = result.thumbnail.length,
                )
            ),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(fraction = 0.33f)
                .fillMaxHeight()
                .background(color = colorResource(R.color.black))
                .constrainAs(thumbnailRef) {
                    start.linkTo(parent.start)
                    end.linkTo(pathRef.start)
                },
            contentScale = ContentScale.FillHeight,
        ) {
            // The placeholder and error drawables are the same, so a failed load looks like one
            // still in progress.
            it.placeholder(R.drawable.icon_thumbnail_video_lesscredit)
                .error(R.drawable.icon_thumbnail_video_lesscredit)
        }

        // Size of the loaded path image, used to map trajectory points onto the canvas
        var imageWidth by remember { mutableStateOf(0) }
        var imageHeight by remember { mutableStateOf(0) }
        // Becomes true once the path image has loaded and its size is known; until then the
        // overlay is not composed, so the scale is never computed from a zero-sized image.
        val reuseTrajectoryScale = remember { mutableStateOf(false) }

        // The model string changes when archivedFilePath is filled in, which makes Glide load the
        // new file.
        GlideImage(
            model = "${context.filesDir}/${archivedFilePath.value}",
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight()
                .background(color = colorResource(R.color.black))
                .constrainAs(pathRef) {
                    start.linkTo(thumbnailRef.end)
                    end.linkTo(parent.end)
                },
            contentScale = ContentScale.Fit,
        ) {
            it.listener(object : RequestListener<Drawable> {
                // Returning false leaves Glide's default failure handling in place, such as
                // showing an error drawable.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Records the drawable's intrinsic size, which the overlay multiplies the
                    // normalised point coordinates by.
                    imageWidth = resource?.intrinsicWidth ?: 0
                    imageHeight = resource?.intrinsicHeight ?: 0
                    // Set after the size so that, when the overlay composes, imageWidth and
                    // imageHeight already hold the loaded size.
                    reuseTrajectoryScale.value = true
                    return false
                }
            })
        }

        if (reuseTrajectoryScale.value) {
            // Has the same constraints and height as the path image, so it lies exactly over it.
            Canvas(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(color = colorResource(R.color.transparent))
                    .constrainAs(trajectoryRef) {
                        start.linkTo(thumbnailRef.end)
                        end.linkTo(parent.end)
                    }
            ) {
                val scaleAndShift = calculateThumbnailScaleAndShift(size.width, size.height, imageWidth, imageHeight)
                // u and v are fractions of the image's width and height; e.g. u = 0.5, imageWidth
                // = 640, scale = 0.5 and shiftWidth = 20 put the point at x = 180.
                val points = result.trajectoryPoints.map { point ->
                    Offset(
                        point.u * imageWidth * scaleAndShift.scale + scaleAndShift.shiftWidth,
                        point.v * imageHeight * scaleAndShift.scale + scaleAndShift.shiftHeight,
                    )
                }
                // Polygon mode joins consecutive points with line segments, so the trajectory is
                // drawn as a path in its original order.
                drawPoints(points, PointMode.Polygon, Color.Red, strokeWidth = 2.dp.toPx())
            }
        }
    }
}

/**
 * Finds the scale and centring offset that fit a przWidth × przHeight image inside a width ×
 * height area while keeping its aspect ratio, as ContentScale.Fit does for the path image, so
 * canvas points land on the displayed pixels.
 */
internal fun calculateThumbnailScaleAndShift(width: Float, height: Float, przWidth: Int, przHeight: Int): ThumbnailScaleAndShift {
    val targetAspectRatio = przWidth / przHeight.toFloat()
    val canvasAspectRatio = width / height
    // Equal ratios take this branch and need no shift. E.g. a 400×300 canvas with a 200×400 image:
    // 0.5 ≤ 1.33, so scale = 300/400 = 0.75, scaled width 150, shiftX = (400 − 150)/2 = 125.
    if (targetAspectRatio <= canvasAspectRatio) {
        // Target is 'slimmer', so match heights and center horizontally
        val scale = height / przHeight

        val scaledImageWidth = scale * przWidth
        val shiftX = (width - scaledImageWidth) / 2

        return ThumbnailScaleAndShift(scale, shiftX, 0f)
    } else {
        // Match width and center vertically.
        val scale = width / przWidth

        val scaledImageHeight = scale * przHeight
        val shiftY = (height - scaledImageHeight) / 2

        // E.g. a 400×300 canvas with an 800×200 image: ratio 4 > 1.33, so scale = 400/800 = 0.5,
        // scaled height 100, and shiftY = (300 − 100)/2 = 100.
        return ThumbnailScaleAndShift(scale, 0f, shiftY)
    }
}
