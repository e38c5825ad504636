package com.telvelia.vortex.upgradeorganization

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.compose.PrimaryNormalButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpgradeOrganizationActivity : BaseActivity() {
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This returns before any content is set, so the activity stays blank. It must follow
        // super.onCreate, because the base class's own setup runs first.
        if (isDetectCrash()) return

        val viewModel =
            ViewModelProvider(this)[UpgradeOrganizationViewModel::class.java]

        // The organization's SI list starts loading on the main thread without waiting. setContent
        // below composes right away, so the first frame is drawn before this call returns.
        CoroutineScope(Dispatchers.Main).launch { viewModel.listSIOfOrganization() }

        setContent {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(colorResource(R.color.surface02)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                NavigationBar(
                    title = stringResource(R.string.Upgrade_your_service),
                    hasBackButton = true,
                    onBackClicked = { finish() },
                )
                // The pager opens on the Paid page, and its page count is the number of
                // SolutionType entries. Each page index is also used for viewModel.solutions, so
                // that list must hold at least this many items, in SolutionType order.
                val pagerState =
                    rememberPagerState(initialPage = SolutionType.Paid.ordinal) { SolutionType.entries.size }

                // The 24dp side padding lets the neighbouring pages show at the edges.
                // beyondViewportPageCount = 1 keeps one extra page composed on each side, so a
                // swipe does not compose a page from scratch.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentPadding = PaddingValues(
                        horizontal = 24.dp
                    ),
                    pageSpacing = 12.dp,
                    verticalAlignment = Alignment.Top,
                    beyondViewportPageCount = 1,
                ) { page ->
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .semantics {
                                    // This exposes test tags as resource ids, so UI automation can
                                    // find the page contents.
                                    testTagsAsResourceId = true
                                },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
                        // The page runs from 0 to SolutionType.entries.size - 1. A shorter
                        // solutions list throws IndexOutOfBoundsException here.
                        SolutionDescription(viewModel.solutions[page])
                        Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
                        SolutionDetails(
                            uozViewModel = viewModel,
                            solution = viewModel.solutions[page]
                        )
                        Spacer(modifier = Modifier.fillMaxWidth().height(12.dp))
                        // The transparent colours, null elevation and zero padding make this
                        // button look like a bold text link. The whole 50dp row stays tappable.
                        Button(
                            onClick = {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://help.example/hc/en-001/articles/feature-comparison")
                                    )
                                )
                            },
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .height(50.dp),
                            colors =
                                ButtonDefaults.buttonColors(
                                    containerColor = colorResource(R.color.transparent),
                                    contentColor = colorResource(R.color.transparent),
                                ),
                            elevation = null,
                            contentPadding = PaddingValues(0.dp),
                            shape = RoundedCornerShape(10.dp, 10.dp, 10.dp, 10.dp),
                            content = {
                                Row(
                                    modifier =
                                        Modifier
                                            .fillMaxSize()
                                            .padding(horizontal = 20.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Center
                                ) {
                                    Text(
                                        text = stringResource(R.string.View_features_comparison),
                                        color = colorResource(R.color.primary),
                                        style = TextStyle(
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Bold,
                                            lineHeight = 21.sp
                                        )
                                    )
                                }
                            },
                        )
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth().height(8.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // This draws one dot per pager page, with the dot for currentPage in the
                    // primary colour. Three solution types give three 8dp dots with 4dp padding on
                    // each side.
                    repeat(pagerState.pageCount) { iteration ->
                        val color =
                            if (pagerState.currentPage == iteration) R.color.primary else R.color.unselect
                        Box(
                            modifier =
                                Modifier
                                    .padding(horizontal = 4.dp, vertical = 0.dp)
                                    .clip(CircleShape)
                                    .background(colorResource(color))
                                    .size(8.dp),
                        )
                    }
                }
                Spacer(modifier = Modifier.fillMaxWidth().height(25.dp))
                // The gap below the button sits inside this branch, so hiding the button also
                // removes its spacing.
                if (viewModel.showContactResellerButton.value) {
                    PrimaryNormalButton(
                        text = stringResource(R.string.Contact_reseller),
                        enabled = true,
                        onClick = {
                            Analytics.track("global:upgrade_contact_reseller")
                            if (viewModel.siService != null) {
                                // The deep search sheet is closed before the reseller sheet opens,
                                // so only one of the two sheets is shown at a time.
                                viewModel.showDeepSearchBottomSheet.value = false
                                viewModel.showContactResellerBottomSheet.value = true
                            } else {
                                // Without siService, the country code and locale are only written
                                // to the log. The link below opens the same general where-to-buy
                                // page in every region.
                                val telephonyManager =
                                    getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                                val countryCode = telephonyManager.networkCountryIso
                                Log.e("UpgradeOrganizationActivity", "countryCode: $countryCode")
                                Log.e(
                                    "UpgradeOrganizationActivity",
                                    "locale: ${resources.configuration.locales[0]}"
                                )
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://www.store.example/resource/where-to-buy")
                                    )
                                )
                            }
                        },
                    )
                    Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
                }

                // The sheet state is remembered outside the if. Its place in the composition then
                // stays fixed, and it is not created again each time the sheet is shown.
                val contactResellerBottomSheetState = rememberModalBottomSheetState()
                if (viewModel.showContactResellerBottomSheet.value) {
                    ContactResellerBottomSheet(
                        activity = this@UpgradeOrganizationActivity,
                        vm = viewModel,
                        contactResellerBottomSheetState = contactResellerBottomSheetState
                    )
                }

                // As above, this state is kept outside its visibility check, so toggling
                // showDeepSearchBottomSheet does not reset it.
                val deepSearchBottomSheet = rememberModalBottomSheetState()
                if (viewModel.showDeepSearchBottomSheet.value) {
                    DeepSearchBottomSheet(
                        vm = viewModel,
                        deepSearchBottomSheet = deepSearchBottomSheet,
                    )
                }
            }
        }
    }
}
