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

class AccessDetailActivity : BaseActivity() {

    internal val viewModel: AccessDetailViewModel by viewModels()

    /**
     * HorizontalPager and rememberPagerState are experimental Foundation APIs.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isDetectCrash() returns true, onCreate stops after super and no content is ever
        // set.
        if (isDetectCrash()) return

        // Captured here because inside the composable lambdas below `this` refers to layout
        // scopes, not the activity.
        val thisActivity = this
        val detailList: ArrayList<AccessControlDetail> = ArrayList()

        // Falls back to the first page when the extra is absent.
        val initPageNumber = intent.getIntExtra("accessDetailPageNumber", 0)
        // A missing array leaves detailList empty, so the pager has zero pages. Every element must
        // be an AccessControlDetail, or the cast throws ClassCastException.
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
                NavigationBar(
                    title = "",
                    false,
                    onBackPressed = { finish() },
                )
                // The page count is read from detailList, which is filled once before setContent
                // and never changed afterwards.
                val pagerState = rememberPagerState(
                    initialPage = initPageNumber,
                    initialPageOffsetFraction = 0f,
                ) { detailList.size }
                // All pages share one view model, and each page's content sets its device index
                // back to 0 before laying out.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                ) { page ->
                    viewModel.setDeviceIndex(0)
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()) {
                        // watchButton is only constrained for types with a thumbnail, yet
                        // detailInfo's bottom always links to it.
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
                            // Types with a thumbnail get the thumbnail pager, and all others get a
                            // static image view.
                            if (detailList[page].type.hasThumbnail)
                                AccessControlThumbnailPager(accessDetail = detailList[page], viewModel = viewModel)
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
                            AccessControlEventTitle(getString(detailList[page].type.nameRes))
                        }
                        ConstraintLayout(
                            Modifier
                                .fillMaxWidth()
                                .constrainAs(detailInfo) {
                                    top.linkTo(eventTitle.bottom)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    bottom.linkTo(watchButton.top)
                                    // Stretches detailInfo to fill the space between the title's
                                    // bottom and the watch button's top.
                                    height = Dimension.fillToConstraints
                                }) {
                            val provider = AccessControlManager.shared().provider
                            // Only "KISI" and "PDK" render details, so any other provider leaves
                            // this area empty.
                            if(provider == "KISI") {
                                AccessControlDetailInfoKISI(
                                    context = applicationContext,
                                    accessDetail = detailList[page]
                                )
                            } else if (provider == "PDK"){
                                AccessControlDetailInfoPDK(
                                    context = applicationContext,
                                    accessDetail = detailList[page]
                                )
                            }

                        }
                        // The 50dp watch button sits 16dp above the bottom, and only for types
                        // that have a thumbnail.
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
                                AccessControlWatchButton(
                                    activity = thisActivity,
                                    accessDetail = detailList[page],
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
