/*
 * Builds the profile detail screen, hosting Compose content inside a data-binding layout. The
 * fragment reads the selected profile from the activity-scoped view model once, when its view is
 * created, and shows a header with that profile's circular thumbnail and name. Below the header, a
 * tab row switches between a records grid and a photos view. The tab index, result lists and
 * refresh flags all live in the shared view model, so these composables only read them and write
 * back the selected tab. Both tab bodies sit in a SwipeRefresh that the user cannot pull, so its
 * indicator follows only the view model's refreshing flags.
 */
package com.telvelia.vortex.profilesearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telvelia.vortex.R
import com.telvelia.vortex.common.cloudStorage.CloudStorageConfig
import com.telvelia.vortex.common.glide.CredentialType
import com.telvelia.vortex.common.glide.S3Model
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.databinding.FragmentProfileDetailBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.telvelia.vortex.compose.SearchResultAndButtonRow
import com.telvelia.vortex.compose.TitleRow

class ProfileDetailFragment : Fragment() {

    /**
     * activityViewModels gives every fragment in the same activity one shared instance, so the
     * list and selected index set by another screen are visible here.
     */
    private val viewModel: ProfileSearchViewModel by activityViewModels()

    /**
     * The opt-in is required because GlideImage is marked as an experimental API.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<FragmentProfileDetailBinding>(
            inflater,
            R.layout.fragment_profile_detail,
            container,
            false
        )
        // Binding expressions in the layout only track observable data while a lifecycle owner is
        // set.
        binding.lifecycleOwner = this

        // The selected index must already be inside the list bounds, or this throws
        // IndexOutOfBoundsException. The profile is read once, outside the composition, so the
        // header keeps showing it until the view is recreated.
        val info = viewModel.profileListResultList[viewModel.profileListSelectedIndex.value]

        binding.composeView.setContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(colorResource(id = R.color.surface02)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NavigationBar(
                    title = stringResource(id = R.string.Profile_detail),
                    isEnableActionClick = false,
                    closeOnClick = {
                        activity?.finish()
                    }
                )
                // The fixed height is the sum of its children: 16 dp spacer + 141 dp image + 40 dp
                // name = 197 dp.
                Column(
                    modifier = Modifier
                        .height(197.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp))
                    // Only the first thumbnail is used, so the profile must have at least one; an
                    // empty list throws here.
                    val s3Key = info.thumbnails[0].s3Key
                    val s3Bucket = info.thumbnails[0].s3Bucket
                    // The local file path comes from the thumbnail's oid; for example, an oid of
                    // "abc" gives "faceProfile/abc.jpg".
                    val localFile = "faceProfile/" + info.thumbnails[0].oid + ".jpg"
                    val model = S3Model(
                        CredentialType.FaceProfile,
                        CloudStorageConfig.deviceStorageRegion,
                        s3Bucket,
                        s3Key,
                        localFile,
                        false,
                        null,
                        null
                    )


                    // The same drawable is used for the error and placeholder states, so a failed
                    // load looks the same as one still loading. DiskCacheStrategy.ALL and
                    // skipMemoryCache(false) keep both the disk cache and the memory cache in use.
                    GlideImage(
                        model = model,
                        contentDescription = "",
                        modifier = Modifier
                            .clip(CircleShape)
                            .height(141.dp)
                            .width(141.dp)
                            .background(colorResource(id = R.color.black)),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit,
                        requestBuilderTransform = {
                            it
                                .error(R.drawable.thumbnail_placeholder)
                                .placeholder(R.drawable.thumbnail_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                        }
                    )

                    // The name is held to one line and ellipsized; wrapContentHeight centres it
                    // vertically in its 40 dp slot.
                    Text(
                        text = info.profileName,
                        modifier = Modifier
                            .height(40.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(align = Alignment.CenterVertically),
                        color = colorResource(id = R.color.text02),
                        fontSize = 14.sp,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The fragment is passed down so the Records tab can build its navigation and
                    // selection actions from it.
                    ProfileSearchTabRow(this@ProfileDetailFragment, viewModel)
                }
            }
        }

        return binding.root
    }
}

/**
 * Both tab bodies share this layout pattern: swipeEnabled is false, so the refresh indicator
 * appears only while profileSearchPhotosSwipeRefreshing is true.
 */
@Composable
fun PhotosView(viewModel: ProfileSearchViewModel) {
    SwipeRefresh(
        state = rememberSwipeRefreshState(viewModel.profileSearchPhotosSwipeRefreshing.value),
        onRefresh = PhotosViewNoOp,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        swipeEnabled = false
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(id = R.color.surface02)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike the fragment header, this reads the selection inside the composition, so it
            // is read again on each recomposition. It has the same bounds precondition.
            val info =
                viewModel.profileListResultList[viewModel.profileListSelectedIndex.value]
            TitleRow(stringResource(id = R.string.Reference_photo_for_AI_search))
            // Row content is built from the selected profile by ThumbnailsRowContent.
            LazyRow(
                modifier = Modifier
                    .height(140.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                content = ThumbnailsRowContent(info)
            )
            TitleRow(stringResource(id = R.string.Snapshot_within_1_month))
            // The nested-scroll interop connection lets this grid's scrolling work with the
            // enclosing View hierarchy that hosts the compose view.
            LazyVerticalGrid(
                state = rememberLazyGridState(),
                columns = GridCells.Fixed(3),
                modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                content = PhotosViewGridContent(viewModel)
            )
        }
    }
}

@Composable
fun ProfileSearchGridView(
    viewModel: ProfileSearchViewModel,
    lazyGridState: LazyGridState,
    cardOnClick: (Int) -> Unit,
) {
    // This is a two-column grid with 8 dp horizontal padding. The caller owns the scroll state.
    LazyVerticalGrid(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 0.dp)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        state = lazyGridState,
        columns = GridCells.Fixed(2),
        content = {
            val list = viewModel.profileSearchRecordsResultList
            items(
                count = list.size,
                itemContent = { ProfileSearchGridItem(cardOnClick, list)(this, it) }
            )
        }
    )
}

@Composable
fun ProfileSearchTabRow(
    fragment: Fragment,
    viewModel: ProfileSearchViewModel
) {
    // The tab order defines the indices: 0 is Records and 1 is Photos. The when block below must
    // match this order.
    val tabList = listOf(
        stringResource(id = R.string.Records),
        stringResource(id = R.string.Photos)
    )
    // The selected tab is state held in the view model, so it outlives this composable. Setting it
    // in onClick recomposes the row and swaps the body below.
    val tabIndex = viewModel.tabIndex
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TabRow(
            selectedTabIndex = tabIndex.value,
            modifier = Modifier.height(48.dp),
            backgroundColor = colorResource(id = R.color.transparent),
            contentColor = colorResource(id = R.color.primary),
            // The separator line is drawn by the Box below instead
            divider = {},
            tabs = {
                tabList.forEachIndexed { index, tabName ->
                    Tab(
                        selected = (tabIndex.value == index),
                        onClick = { tabIndex.value = index },
                        text = { ProfileSearchTabTitle(tabName)() },
                        selectedContentColor = colorResource(id = R.color.text_primary),
                        unselectedContentColor = colorResource(id = R.color.subtitle1)
                    )
                }
            }
        )
        // This 1 dp line sits under the tabs, across the full width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = colorResource(id = R.color.line01))
        )
        // Any index other than 0 or 1 falls to the else branch and shows no body.
        when (tabIndex.value) {
            0 -> {
                RecordsView(
                    fragment = fragment,
                    viewModel = viewModel
                )
            }
            1 -> {
                PhotosView(
                    viewModel = viewModel
                )
            }
            else -> {
                Unit
            }
        }
    }
}

@Composable
fun RecordsView(
    fragment: Fragment,
    viewModel: ProfileSearchViewModel
) {
    // Same setup as PhotosView, driven instead by profileSearchRecordsSwipeRefreshing.
    SwipeRefresh(
        state = rememberSwipeRefreshState(viewModel.profileSearchRecordsSwipeRefreshing.value),
        onRefresh = RecordsViewEmptyAction,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        swipeEnabled = false
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(id = R.color.surface02)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The result text comes straight from the view model; the button action is built from
            // the fragment.
            SearchResultAndButtonRow(
                searchResult = viewModel.profileSearchRecordsResultText.value,
                onClick = ProfileSearchNavigateAction(fragment)
            )
            // The grid state is remembered here, so the scroll position survives recomposition. It
            // resets when the user switches to Photos and back, because this composable then
            // leaves the composition.
            ProfileSearchGridView(
                viewModel = viewModel,
                lazyGridState = rememberLazyGridState(),
                cardOnClick = ProfileSearchRecordSelect(viewModel, fragment)
            )
        }
    }
}
