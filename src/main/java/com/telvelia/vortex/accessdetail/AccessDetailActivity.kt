/*
 * Shows a swipeable detail screen for the access-control events passed in the intent, one event
 * per page of a Compose HorizontalPager. The activity reads the event array and the starting page
 * from intent extras. Each page stacks a thumbnail area, a title and a description list. The
 * thumbnail area is a pager of device snapshots loaded from cloud storage through Glide, or a
 * logo. The description list uses one of two provider layouts and may begin with a card-holder row
 * fetched from the backend. Events with thumbnails also get a playback button. The activity's view
 * model carries deviceIndex between composables: the outer pager resets it, the visible event's
 * thumbnail pager writes the selected source, and the watch button reads it to pick which device's
 * playback to open.
 */
package com.telvelia.vortex.accessdetail

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.main.message.AccessControlDetail
import com.telvelia.vortex.main.message.AccessControlManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.Visibility
import com.amplifyframework.datastore.generated.model.GetCardHolderInfoOutput
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.PrivilegeAction
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.cloudStorage.CloudStorageConfig
import com.telvelia.vortex.common.glide.CredentialType
import com.telvelia.vortex.common.glide.S3Model
import com.telvelia.vortex.common.toString
import com.telvelia.vortex.compose.PrimaryNormalButton
import com.telvelia.vortex.multichannelv2.MultiChannelActivity
import com.telvelia.vortex.multichannelv2.MultiChannelsInfo
import com.telvelia.vortex.singlechannel.BottomNavigation
import com.telvelia.vortex.singlechannel.SingleChannelActivity
import com.telvelia.vortex.singlechannel.SingleChannelInfo
import com.telvelia.vortex.singlechannel.StartFrom
import com.telvelia.vortex.singlechannel.StreamLimitAction
import java.time.Instant
import java.time.ZoneOffset
import kotlin.io.encoding.Base64

/**
 * Hosts the event pager. Per-page state lives either in the composables below or in the single
 * view model that every page shares.
 */
class AccessDetailActivity : BaseActivity() {

    /**
     * Scoped to the activity by viewModels(), so every page and every nested thumbnail pager reads
     * and writes the same instance and the same deviceIndex.
     */
    internal val viewModel: AccessDetailViewModel by viewModels()

    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here skips setContent, so the activity shows no content in that case.
        if (isDetectCrash()) return

        // Inside the Compose lambdas `this` is a layout scope, not the activity. The activity is
        // captured here so the watch button can start other activities from an activity context.
        val thisActivity = this
        val detailList: ArrayList<AccessControlDetail> = ArrayList()

        // Defaults to the first event when the extra is absent.
        val initPageNumber = intent.getIntExtra("accessDetailPageNumber", 0)
        // Every element of the extra must be an AccessControlDetail, or the cast below throws. A
        // missing array leaves the list empty and the pager with zero pages.
        val array = intent.getParcelableArrayExtra("accessDetail")
        if (array != null) for (i in array.indices) {
            detailList.add(array[i] as AccessControlDetail)
        }
        setContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(colorResource(R.color.surface02)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Closing the bar finishes the activity; the title is left empty because each page
                // shows its own event title.
                NavigationBar(
                    title = "",
                    false,
                    closeOnClick = { finish() },
                )
                // The page count is taken from detailList.size. For example, three events with
                // accessDetailPageNumber 2 open on the last event.
                val pagerState = rememberPagerState(
                    initialPage = initPageNumber,
                    initialPageOffsetFraction = 0f,
                ) { detailList.size }
                // All pages share one view model, and the current page's content sets its device
                // index back to 0 before laying out.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                ) { page ->
                    if (page == pagerState.currentPage) viewModel.deviceIndex = 0
                    // Chains four areas top to bottom: thumb at the parent top, eventTitle under
                    // thumb, and detailInfo stretched under the title down to the watch button or
                    // the parent bottom.
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()) {
                        // watchButton is only constrained for types with a thumbnail, so
                        // detailInfo's bottom links to it only then.
                        val (thumb, eventTitle, detailInfo, watchButton) = createRefs()
                        ConstraintLayout(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .constrainAs(thumb) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                }) {
                            // The event type decides between the device snapshot pager and a
                            // static logo. isCurrentPage is true only for the settled page, which
                            // limits writes to deviceIndex to the event the user is looking at.
                            if (detailList[page].type.hasThumbnail)
                                AccessControlThumbnailPager(detail = detailList[page], viewModel = viewModel, isCurrentPage = page == pagerState.currentPage)
                            else AccessControlImageView()
                        }
                        ConstraintLayout(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .constrainAs(eventTitle) {
                                    top.linkTo(thumb.bottom)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                }) {
                            // The type's name resource is resolved through the activity, so it
                            // follows the activity's locale configuration.
                            AccessControlEventTitle(getString(detailList[page].type.nameRes))
                        }
                        ConstraintLayout(
                            Modifier
                                .fillMaxWidth()
                                .constrainAs(detailInfo) {
                                    top.linkTo(eventTitle.bottom)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    if (detailList[page].type.hasThumbnail) bottom.linkTo(watchButton.top)
                                    else bottom.linkTo(parent.bottom)
                                    // Stretches detailInfo to fill the space between the title's
                                    // bottom and the watch button's top, or the parent's bottom.
                                    height = Dimension.fillToConstraints
                                }) {
                            // The provider is read from the shared manager each time this page
                            // composes. Any value other than the two compared literals leaves
                            // detailInfo empty.
                            val provider = AccessControlManager.shared().provider
                            if(provider == "KISI") {
                                AccessControlDetailInfoKISI(
                                    context = applicationContext,
                                    detail = detailList[page]
                                )
                            } else if (provider == "PDK"){
                                AccessControlDetailInfoPDK(
                                    context = applicationContext,
                                    detail = detailList[page]
                                )
                            }

                        }
                        // This condition must match the one in detailInfo's bottom constraint
                        // above. The button is 50dp tall and sits 16dp above the parent bottom.
                        if (detailList[page].type.hasThumbnail) {
                            ConstraintLayout(
                                Modifier
                                    .fillMaxWidth()
                                    .height(50.dp)
                                    .constrainAs(watchButton) {
                                        bottom.linkTo(parent.bottom, margin = 16.dp)
                                        start.linkTo(parent.start)
                                        end.linkTo(parent.end)
                                    }) {
                                // Receives the activity rather than applicationContext, because
                                // the click handler calls startActivity on it.
                                AccessControlWatchButton(
                                    context = thisActivity,
                                    detail = detailList[page],
                                    viewModel = viewModel
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the card holder's photo, name and ID in a 152dp row. The photo is fetched once, when this
 * composable enters composition. Because the effect key is Unit, passing a different detail at the
 * same position does not refetch.
 */
@OptIn(kotlin.io.encoding.ExperimentalEncodingApi::class)
@Composable
fun AccessControlCardHolder(context: Context, detail: AccessControlDetail) {
    // Null until a photo decodes. remember keeps the bitmap across recompositions, but it is lost
    // when the row leaves composition, such as when its event page is disposed.
    var holderBitmap: Bitmap? by remember { mutableStateOf(null) }

    LaunchedEffect(Unit) {
        // Without an actor ID no request is made and the placeholder stays.
        if (detail.actorId == null) return@LaunchedEffect
        try {
            val backend = Backend()
            val holderInfo: GetCardHolderInfoOutput = backend.getCardHolderInfo(detail.actorId!!)
            if (holderInfo.userImage != null) {
                // The backend returns the photo as Base64 text, which is decoded to bytes and then
                // to a Bitmap. Invalid Base64 throws and is caught below. Bytes BitmapFactory
                // cannot decode yield null, which also keeps the placeholder.
                holderBitmap = BitmapFactory.decodeByteArray(kotlin.io.encoding.Base64.Default.decode(holderInfo.userImage), 0, Base64.decode(holderInfo.userImage).size)
            }
        } catch (e: Exception) {
            // Swallow exceptions; show placeholder
        }
    }

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(152.dp)
    ) {
        // The padding comes after the 120dp size and before the background, so the black area is
        // 104dp wide (120 − 16 start) and 88dp tall (120 − 16 top − 16 bottom).
        Box(
            modifier = Modifier
                .width(120.dp)
                .height(120.dp)
                .padding(top = 16.dp, end = 0.dp, start = 16.dp, bottom = 16.dp)
                .background(color = colorResource(R.color.black)),
            contentAlignment = Alignment.TopStart
        ) {
            // The placeholder is always drawn. When a photo exists it is drawn on top at full
            // size, covering the placeholder.
            Image(painterResource(R.drawable.illustration_profile), contentDescription = "placeholder image", Modifier.fillMaxSize())
            if (holderBitmap != null) {
                Image(holderBitmap!!.asImageBitmap(), contentDescription = "holder image", Modifier.fillMaxSize())
            }
        }
        // weight(1f) gives the text column all row width left after the 120dp photo box.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(bottom = 1.dp, top = 0.dp, end = 0.dp, start = 24.dp)
                .weight(1.0f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(context.getString(R.string.Card_holder), style = TextStyle(fontSize = 14.sp, color = colorResource(R.color.text04)), modifier = Modifier.padding(bottom = 8.dp))
            Text(detail.actorName.toString(), style = TextStyle(fontSize = 16.sp, color = colorResource(R.color.text01)), modifier = Modifier.padding(bottom = 8.dp))
            Text(context.getString(R.string.ID_x, detail.actorId.toString()), style = TextStyle(fontSize = 12.sp, color = colorResource(R.color.text04)))
        }
    }
}

/**
 * Lists title/content pairs from getDescriptionKISI. The list is preceded by the card-holder row
 * for event types with hasCardHolder. It scrolls vertically inside the space detailInfo gets from
 * fillToConstraints.
 */
@Composable
fun AccessControlDetailInfoKISI(context: Context, detail: AccessControlDetail) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 16.dp, top = 0.dp, end = 0.dp, start = 0.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The card-holder row comes first, so it scrolls together with the description rows.
        if (detail.type.hasCardHolder) {
            AccessControlCardHolder(context, detail)
        }

        // Each pair is one 36dp row. Weights split the width between title and content 1:2. For
        // example, a 360dp screen gives 120dp and 240dp before the 16dp/8dp side paddings.
        detail.getDescriptionKISI().forEach { it ->

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
            ) {

                // The title resource ID is resolved here. wrapContentHeight after fillMaxHeight
                // centres the text vertically within the 36dp row.
                Text(
                    stringResource(it.title),
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = 16.dp, end = 8.dp, top = 0.dp, bottom = 0.dp)
                        .weight(1.0f, true)
                        .wrapContentHeight(),
                    color = colorResource(R.color.text04),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // Content is plain text taken directly from the description item, with no resource
                // lookup.
                Text(
                    it.content,
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = 8.dp, end = 16.dp, top = 0.dp, bottom = 0.dp)
                        .weight(2.0f, true)
                        .wrapContentHeight(),
                    color = colorResource(R.color.text01),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 6
                )
            }
        }
    }
}

/**
 * Same layout as AccessControlDetailInfoKISI. Only the source of the rows differs:
 * getDescriptionPDK.
 */
@Composable
fun AccessControlDetailInfoPDK(context: Context, detail: AccessControlDetail) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 16.dp, top = 0.dp, end = 0.dp, start = 0.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The card-holder row is shown for the same event types as in the other provider layout.
        if (detail.type.hasCardHolder) {
            AccessControlCardHolder(context, detail)
        }

        // One 36dp row per description item, title and content in a 1:2 width split.
        detail.getDescriptionPDK().forEach { it ->

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
            ) {

                Text(
                    stringResource(it.title),
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = 16.dp, end = 8.dp, top = 0.dp, bottom = 0.dp)
                        .weight(1.0f, true)
                        .wrapContentHeight(),
                    color = colorResource(R.color.text04),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                Text(
                    it.content,
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = 8.dp, end = 16.dp, top = 0.dp, bottom = 0.dp)
                        .weight(2.0f, true)
                        .wrapContentHeight(),
                    color = colorResource(R.color.text01),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 6
                )
            }
        }
    }
}

/**
 * The row is fixed at 64dp with 16dp padding on all sides, leaving 32dp of height for the 24sp
 * title.
 */
@Composable
fun AccessControlEventTitle(type: String) {
    Text(
        type,
        style = TextStyle(fontSize = 24.sp, color = colorResource(R.color.text01)),
        modifier = Modifier
            .height(64.dp)
            .padding(16.dp)
    )
}

/**
 * Shown for event types without thumbnails: a black box in the same 4:3 proportion as the snapshot
 * pager, with a 160×106dp logo centred in it. For example, a 360dp width gives a 270dp height.
 */
@Composable
fun AccessControlImageView() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.black))
            .aspectRatio(4f / 3f, matchHeightConstraintsFirst = true),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.logo_product_vertical),
            null,
            modifier = Modifier
                .width(160.dp)
                .height(106.dp)
                .align(Alignment.Center)
        )
    }
}

/**
 * Renders the snapshot of one source device of the event, with overlays for device name, page
 * position and arrows. The storage object is thumbnailKey/access_control_thumbnail/ followed by
 * the event time formatted as yyyyMMdd-HHmmss in UTC and ".jpg".
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun AccessControlThumbnail(detail: AccessControlDetail, pageIndex: Int) {
    // Events with null sources count as zero pages.
    val pageCount = detail.sources?.size ?: 0
    // The left arrow shows from the second page on, and the right arrow until the last page. With
    // three sources, page 0 shows only the right arrow, page 1 shows both and page 2 shows only
    // the left.
    val leftArrowVisibility = if (pageIndex + 1 > 1) Visibility.Visible else Visibility.Invisible
    val rightArrowVisibility = if (pageIndex + 1 < pageCount) Visibility.Visible else Visibility.Invisible
    // pageIndex comes from the enclosing pager, so it is within 0 until sources.size.
    val devicePrimaryKey = detail.sources?.get(pageIndex)
    // A key not found in DeviceManager yields a null device. The thing name and derivant then fall
    // back to empty strings.
    val deviceItem = DeviceManager.shared().findDeviceByKey(devicePrimaryKey!!)
    val s3Dir = deviceItem?.thingName ?: ""
    val s3Derivant = deviceItem?.derivant ?: ""
    // createdTime must be an ISO-8601 instant, or Instant.parse throws. Formatting in UTC makes
    // the file name independent of the phone's time zone.
    val fileName = "${Instant.parse(detail.createdTime).toString("yyyyMMdd-HHmmss", ZoneOffset.UTC)}.jpg"
    val path = "${deviceItem?.thumbnailKey}/access_control_thumbnail/${fileName}"
    val key = "${deviceItem?.thumbnailKey}/access_control_thumbnail/${fileName}"

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.surface02))
            .aspectRatio(4f / 3f, matchHeightConstraintsFirst = true)
    ) {
        val (leftArrow, pageNumber, deviceName, rightArrow) = createRefs()

        // Device credentials plus the region and bucket from CloudStorageConfig identify where
        // Glide fetches the object. The device's thing name and derivant are passed in as
        // DevicePrimaryKey2. The model is rebuilt on each recomposition.
        val s3Model = S3Model(
            CredentialType.Device,
            CloudStorageConfig.deviceStorageRegion,
            CloudStorageConfig.deviceStorage,
            key,
            path,
            false,
            DevicePrimaryKey2(thingName = s3Dir, derivant = s3Derivant),
            null
        )
        // ContentScale.Fit keeps the whole snapshot visible inside the 4:3 area. Any letterbox
        // area shows the black background.
        GlideImage(
            model = s3Model,
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.black)),
            contentScale = ContentScale.Fit,
            requestBuilderTransform = ThumbnailRequestOptions
        )

        // The device name sits at the top-start corner, the page number at the top-end corner,
        // and the arrows are centred vertically at the sides.
        ConstraintLayout(modifier = Modifier
            .wrapContentHeight()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
            .wrapContentWidth()
            .background(color = Color.Black.copy(alpha = 0.5f), shape = RoundedCornerShape(4.dp))
            .constrainAs(deviceName) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }) {
            // Shows the raw thing name, or nothing when the device was not found.
            Text(deviceItem?.thingName ?: "", color = Color.White)
        }

        // The arrows are only visual hints; swiping is done by the enclosing pager.
        // Visibility.Invisible hides an arrow while keeping its constraints.
        ConstraintLayout(modifier = Modifier
            .size(20.dp, 20.dp)
            .background(color = Color.Black.copy(alpha = 0.5f), shape = RoundedCornerShape(4.dp))
            .constrainAs(leftArrow) {
                start.linkTo(parent.start, margin = 16.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                visibility = leftArrowVisibility
            }) {
            Text("<", color = Color.White)
        }

        ConstraintLayout(modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .padding(top = 8.dp, end = 16.dp)
            .background(color = Color.Black.copy(alpha = 0.5f), shape = RoundedCornerShape(4.dp))
            .constrainAs(pageNumber) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }) {
            // The label is one-based. For example, pageIndex 0 of 3 sources reads "1/3".
            Text("${pageIndex + 1}/${pageCount}", color = Color.White)
        }

        ConstraintLayout(modifier = Modifier
            .size(20.dp, 20.dp)
            .background(color = Color.Black.copy(alpha = 0.5f), shape = RoundedCornerShape(4.dp))
            .constrainAs(rightArrow) {
                end.linkTo(parent.end, margin = 16.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                visibility = rightArrowVisibility
            }) {
            Text(">", color = Color.White)
        }
    }
}

/**
 * Pages through the source devices of one event, starting at the first source whenever the pager
 * state is created.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AccessControlThumbnailPager(
    detail: AccessControlDetail,
    viewModel: AccessDetailViewModel,
    isCurrentPage: Boolean = true
) {
    // The page count is read from sources each time it is needed. Null sources give zero pages and
    // an empty 4:3 area.
    val state = rememberPagerState(initialPage = 0, pageCount = { detail.sources?.size ?: 0 })

    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .aspectRatio(4f / 3f, matchHeightConstraintsFirst = true)
            .background(color = colorResource(R.color.surface02))
    ) {
        // The content lambda runs for each composed page, including neighbours during a swipe. All
        // of them write the same state.currentPage, so the value does not depend on which page
        // composed last.
        HorizontalPager(state = state) { i ->
            // Only the shown event's pager sets the shared index, so a neighbouring event
            // composing while the user swipes does not overwrite it.
            if (isCurrentPage) viewModel.deviceIndex = state.currentPage
            // i, not state.currentPage, picks the source, so each page shows its own device.
            AccessControlThumbnail(detail, i)
        }
    }
}

/**
 * Opens playback for the source at viewModel.deviceIndex. Callers must pass events with non-null
 * sources, and deviceIndex must lie within them; the activity only shows this button for thumbnail
 * types.
 */
@Composable
fun AccessControlWatchButton(context: Context, detail: AccessControlDetail, viewModel: AccessDetailViewModel) {
    // The device is looked up at composition time. It decides whether the button is enabled and
    // which device the multi-channel branch opens.
    val deviceItem = DeviceManager.shared().findDeviceByKey(detail.sources!![viewModel.deviceIndex])

    PrimaryNormalButton(
        stringResource(R.string.Watch_playback),
        FeatureToggle.shared().canGroupPlayback(deviceItem, PrivilegeAction.Read),
        onClick = {
            if (FeatureToggle.shared().enableNewSingleView()) {
                // Carries the device found at composition and the event time, so the multi-channel
                // screen can open at the moment of the event.
                val info = MultiChannelsInfo(null, deviceItem, StartFrom.Message, Instant.parse(detail.createdTime))
                val intent = Intent(context, MultiChannelActivity::class.java)
                intent.putExtra("multiChannelsInfo", info)
                context.startActivity(intent)
            } else {
                // Re-reads deviceIndex at click time and wraps the raw source key. The screen
                // opens on the playback tab at the event time, and Close is the action taken when
                // a stream limit is reached.
                val info = SingleChannelInfo(
                    DevicePrimaryKey(detail.sources!![viewModel.deviceIndex]),
                    BottomNavigation.Playback,
                    StartFrom.Message,
                    Instant.parse(detail.createdTime),
                    streamLimitAction = StreamLimitAction.Close
                )
                val intent = Intent(context, SingleChannelActivity::class.java)
                intent.putExtra("singleChannelInfo", info)
                context.startActivity(intent)
            }
        })
}
