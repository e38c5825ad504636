/*
 * Shows the profile search results as a two-column grid of face cards inside a Compose view hosted
 * by a data-bound fragment layout. The fragment inflates the layout, binds the activity-scoped
 * main view model, sets the side menu button to open the activity's drawer, and then sets the
 * Compose content. That content reads the refreshing flag, result text and result list from the
 * activity-scoped search view model. FaceProfileGridView draws one card per list entry, loading
 * the first thumbnail through Glide. A tapped card's position is sent to ProfileDetailActivity as
 * an intent extra.
 */
package com.telvelia.vortex.profilesearch

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.compose.SearchResultAndButtonRow
import com.telvelia.vortex.databinding.FragmentProfileListBinding
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager
import com.telvelia.vortex.main.MainViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telvelia.vortex.common.cloudStorage.CloudStorageConfig
import com.telvelia.vortex.common.glide.CredentialType
import com.telvelia.vortex.common.glide.S3Model
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ProfileListFragment : Fragment() {

    /**
     * Both view models are scoped to the hosting activity, so other fragments of that activity see
     * the same instances and the same search results.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    internal val profileSearchViewModel: ProfileSearchViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val binding = DataBindingUtil.inflate<FragmentProfileListBinding>(
            inflater,
            R.layout.fragment_profile_list,
            container,
            false
        ).apply {
            this.mainViewModel = this@ProfileListFragment.mainViewModel
            // A lifecycle owner lets LiveData expressions in the layout update the bound views
            // while this fragment is active.
            this.lifecycleOwner = this@ProfileListFragment
            this.outdatedFirmwareManager = OutdatedFirmwareManager
            // If the fragment is no longer attached, activity is null and the click does nothing.
            profileSearchCollapsingToolbar.sideMenuButton.setOnDebounceClick {
                // Opens the side menu drawer of the hosting activity
                activity?.findViewById<DrawerLayout>(R.id.drawerLayout)
                    ?.openDrawer(Gravity.START)
            }
            composeView.setContent {
                // The swipe state is remembered once but is reset to the view model's refreshing
                // flag each time this content recomposes, so only the view model drives the
                // indicator.
                val swipeRefreshState = rememberSwipeRefreshState(profileSearchViewModel.profileListSwipeRefreshing.value)
                val resultText = profileSearchViewModel.profileListResultText.value
                // Pull to refresh is turned off and onRefresh is empty, so the wrapper only shows
                // the refreshing indicator.
                SwipeRefresh(
                    state = swipeRefreshState,
                    onRefresh = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    swipeEnabled = false,
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .background(colorResource(id = R.color.surface02))
                    ) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(8.dp)
                        )
                        // Only the result text is shown here, because the search button is hidden.
                        SearchResultAndButtonRow(
                            searchResult = resultText,
                            showSearchButton = false
                        )
                        // The grid state is kept only across recompositions, so scroll position is
                        // not saved in instance state.
                        val gridState = rememberLazyGridState()
                        FaceProfileGridView(
                            viewModel = profileSearchViewModel,
                            lazyGridState = gridState,
                            cardOnClick = { index ->
                                Analytics.track("profiles:enter_profile")
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        ProfileDetailActivity::class.java
                                    ).apply {
                                        // The detail screen is given only this position, not a
                                        // profile object, so the extra refers to an entry of the
                                        // current result list.
                                        putExtra(
                                            "profileSearchResultIndex",
                                            index
                                        )
                                    }
                                )
                            }
                        )
                    }
                }
            }
        }
        return binding.root
    }
}

/**
 * Lays out the view model's current result list as fixed two-column cards of 181dp height, each
 * with a circular portrait, a status badge and a single-line name, and reports the tapped card's
 * index through cardOnClick.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun FaceProfileGridView(
    viewModel: ProfileSearchViewModel,
    lazyGridState: LazyGridState,
    cardOnClick: (number: Int) -> Unit
) {
    // The nested scroll interop connection passes the grid's scroll to the enclosing View
    // hierarchy, such as the collapsing toolbar layout in the fragment's binding.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .padding(
                horizontal = 8.dp,
                vertical = 0.dp
            )
            .nestedScroll(rememberNestedScrollInteropConnection()),
        state = lazyGridState
    ) {
        val profileList = viewModel.profileListResultList
        // One item per profile fills rows of two, so for example 5 profiles make 3 rows with a
        // single card in the last row.
        items(profileList.size) { number ->
            Card(
                onClick = { cardOnClick(number) },
                modifier = Modifier
                    .padding(8.dp)
                    .height(181.dp)
            ) {
                // The number handed to cardOnClick is this same list index.
                val profile = profileList[number]

                // Setting testTagsAsResourceId exposes tags such as profileName as resource ids to
                // UI tests that run outside Compose.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .semantics { testTagsAsResourceId = true }
                        .background(colorResource(id = R.color.surface02))
                ) {
                    val (profilePortrait, profileStatus, profileName) = createRefs()
                    // Each profile is expected to have at least one thumbnail, and only the first
                    // one is displayed.
                    val face = profile.thumbnails[0]
                    val regionId = face.s3Key
                    val bucketName = face.s3Bucket
                    // The image path is built from the thumbnail's oid, so an oid of abc gives
                    // faceProfile/abc.jpg.
                    val imagePath = "faceProfile/" + face.oid + ".jpg"

                    // A new model is built from the credential type, storage region, bucket, key
                    // and path each time the card composes. The trailing false and nulls are
                    // passed as they stand.
                    val s3model = S3Model(
                        CredentialType.FaceProfile,
                        CloudStorageConfig.deviceStorageRegion,
                        bucketName,
                        regionId,
                        imagePath,
                        false,
                        null,
                        null
                    )

                    // The same placeholder drawable is used while loading and on error, so a
                    // missing or failed image still shows a circle. Glide's disk cache and memory
                    // cache both stay enabled.
                    GlideImage(
                        model = s3model,
                        contentDescription = "",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .clip(CircleShape)
                            .height(141.dp)
                            .width(141.dp)
                            .background(colorResource(id = R.color.black))
                            .constrainAs(profilePortrait) {
                                // The three links pin the 141dp portrait to the top and center it
                                // horizontally in the card.
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        requestBuilderTransform = {
                            it.error(R.drawable.thumbnail_placeholder)
                                .placeholder(R.drawable.thumbnail_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                        }
                    )
                    // The 28dp badge is drawn over the portrait's bottom-end corner, inset 3dp on
                    // both sides, and tinted with the icon color.
                    Image(
                        painter = painterResource(id = R.drawable.icon_general_profile_solid),
                        contentDescription = "",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .clip(CircleShape)
                            .width(28.dp)
                            .height(28.dp)
                            .constrainAs(profileStatus) {
                                bottom.linkTo(profilePortrait.bottom, margin = 3.dp)
                                end.linkTo(profilePortrait.end, margin = 3.dp)
                            }
                            .background(colorResource(id = R.color.surface02)),
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.icon15))
                    )
                    // The name fills the band below the portrait, about 181 minus 141, or 40dp,
                    // and is cut to one line with an ellipsis.
                    Text(
                        text = profile.profileName,
                        modifier = Modifier
                            .wrapContentWidth()
                            .constrainAs(profileName) {
                                top.linkTo(profilePortrait.bottom)
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                            .testTag("profileName"),
                        color = colorResource(id = R.color.text02),
                        fontSize = 14.sp,
                        fontFamily = FontFamily.SansSerif,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
