/*
 * Shows an upgrade screen that compares service plans in a horizontal pager and lets the user
 * reach a reseller. The activity builds a view model, starts loading reseller data in the
 * background, and then composes the screen. Each pager page draws its plan with
 * SolutionDescription and SolutionDetails. Two Boolean flags in the view model choose which bottom
 * sheet, if any, is composed, and the code that raises one flag lowers the other first. The
 * deep-search sheet only starts UpgradeOrganizationDialogActivity and clears its own flag, while
 * the contact sheet offers email and phone actions built from siService.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Hosts the whole upgrade screen in one setContent block. All screen state is kept in
 * UpgradeOrganizationViewModel, so the pager, the contact button and both sheets read and write
 * the same flags on that one instance.
 */
class UpgradeOrganizationActivity : BaseActivity() {
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class must set itself up before the crash check and before any content is
        // attached.
        super.onCreate(savedInstanceState)

        // When isDetectCrash returns true, onCreate returns here. No view model is created, no
        // loading starts and no content is set.
        if (isDetectCrash()) return

        // ViewModelProvider scoped to this activity returns the same view model instance after a
        // configuration change, so the flags and loaded data outlive recreation.
        val viewModel =
            ViewModelProvider(this)[UpgradeOrganizationViewModel::class.java]

        // The load runs on the main dispatcher in a fire-and-forget coroutine, and setContent
        // below does not wait for it. Any composable that reads siService or
        // showContactResellerButton may first see their values from before the load.
        CoroutineScope(Dispatchers.Main).launch { viewModel.listSIOfOrganization() }

        // The content is a single full-size column: navigation bar, then a pager that takes the
        // remaining height, then the page dots and the optional contact button. The sheets are
        // composed at the end of the same column.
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
                // The close action finishes the activity and does not navigate anywhere else.
                NavigationBar(
                    title = stringResource(R.string.Upgrade_your_service),
                    isArrowIcon = true,
                    closeOnClick = { finish() },
                )
                // The pager opens on the page whose index equals SolutionType.Paid's ordinal and
                // has one page per SolutionType entry. Because page indexes go straight into
                // viewModel.solutions, that list must hold at least as many items as there are
                // SolutionType entries. Its order decides which solution appears on the opening
                // page.
                val pagerState =
                    rememberPagerState(initialPage = SolutionType.Paid.ordinal) { SolutionType.entries.size }

                // The 24dp horizontal content padding lets neighbouring pages show at the edges.
                // With beyondViewportPageCount set to 1, one extra page on each side of the
                // visible ones stays composed, so swiping does not wait for that page to compose.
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
                                    // Exposes Compose test tags as resource IDs so that UI
                                    // automation tools outside the app can find these nodes.
                                    testTagsAsResourceId = true
                                },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Each page stacks description card, details card and comparison link,
                        // separated by 24, 16 and 12 dp gaps.
                        Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
                        // SolutionDescription and SolutionDetails both index solutions by the same
                        // page, so the two cards always describe the same solution.
                        SolutionDescription(viewModel.solutions[page])
                        Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
                        SolutionDetails(
                            viewModel = viewModel,
                            solution = viewModel.solutions[page]
                        )
                        Spacer(modifier = Modifier.fillMaxWidth().height(12.dp))
                        // Uses a transparent, unelevated button as a text link. It fires an
                        // ACTION_VIEW intent, so whichever app handles web URLs opens the
                        // comparison page.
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
                                    // Only the text carries color, because both the container and
                                    // content colors of the button are set to transparent.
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
                // Draws one 8dp dot per pager page, and only the dot at currentPage uses the
                // primary color. For example, with three pages and currentPage equal to 1, the
                // middle dot is primary and the other two use the unselect color.
                Row(
                    modifier = Modifier.fillMaxWidth().height(8.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // The loop reads pageCount from the pager state rather than the enum, so the
                    // dot count always matches the page count.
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
                // Fixed 25dp gap between the page dots and the bottom button area.
                Spacer(modifier = Modifier.fillMaxWidth().height(25.dp))
                // The contact button and its trailing 16dp spacer appear only while this flag's
                // value is true. Both are reread on each composition of this column.
                if (viewModel.showContactResellerButton.value) {
                    PrimaryNormalButton(
                        text = stringResource(R.string.Contact_reseller),
                        isEnable = true,
                        onClick = {
                            Analytics.track("global:upgrade_contact_reseller")
                            if (viewModel.siService != null) {
                                // Lowering the deep-search flag before raising the contact flag
                                // keeps the two sheets from being requested at the same time.
                                viewModel.showDeepSearchBottomSheet.value = false
                                viewModel.showContactResellerBottomSheet.value = true
                            } else {
                                // TelephonyManager.networkCountryIso gives the ISO country code of
                                // the current mobile network. It may be empty when no network is
                                // registered.
                                val telephonyManager =
                                    getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                                val countryCode = telephonyManager.networkCountryIso
                                // The country code and the first configured locale are only
                                // written to the log. Nothing else in this method reads them.
                                Log.e("UpgradeOrganizationActivity", "countryCode: $countryCode")
                                Log.e(
                                    "UpgradeOrganizationActivity",
                                    "locale: ${resources.configuration.locales[0]}"
                                )
                                // This branch never composes a sheet, because it only launches an
                                // external viewer for the web page.
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://www.store.example/resource/where-to-buy")
                                    )
                                )
                            }
                        },
                    )
                    // Keeps a 16dp gap below the contact button. It is composed only together with
                    // the button.
                    Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
                }

                // The sheet state is remembered on every composition, outside the flag check. It
                // therefore keeps the same slot in composition whether or not the sheet is
                // currently shown.
                val contactResellerBottomSheetState = rememberModalBottomSheetState()
                // The sheet exists only while the flag is true. Dismissing it sets the flag to
                // false, which removes it from composition.
                if (viewModel.showContactResellerBottomSheet.value) {
                    ContactResellerBottomSheet(
                        activity = this@UpgradeOrganizationActivity,
                        viewModel = viewModel,
                        sheetState = contactResellerBottomSheetState
                    )
                }

                // Same unconditional remember pattern as the contact sheet's state, here for the
                // deep-search sheet.
                val deepSearchBottomSheet = rememberModalBottomSheetState()
                // The deep-search sheet clears this flag itself right after launching its
                // activity, so in practice it is composed only briefly.
                if (viewModel.showDeepSearchBottomSheet.value) {
                    DeepSearchBottomSheet(
                        viewModel = viewModel,
                        sheetState = deepSearchBottomSheet,
                    )
                }
            }
        }
    }
}

/**
 * Lists the reseller's email and phone from viewModel.siService as tappable rows. The activity is
 * passed in so its startActivity launches the mail chooser and the dialer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactResellerBottomSheet(activity: UpgradeOrganizationActivity, viewModel: UpgradeOrganizationViewModel, sheetState: SheetState) {
    // Swiping the sheet away or tapping outside it only lowers the flag, and the caller's if-check
    // then drops the sheet. Nothing here hides it directly.
    ModalBottomSheet(
        onDismissRequest = {
            viewModel.showContactResellerBottomSheet.value = false
        },
        sheetState = sheetState,
        containerColor = colorResource(id = R.color.surface04),
        content = {
            Text(
                text = stringResource(id = R.string.Contact_reseller),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .wrapContentHeight(),
                color = colorResource(id = R.color.text01),
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight.Medium,
                fontSize = 20.sp,
            )
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(22.dp))
            Text(
                text = stringResource(id = R.string.Your_reseller_will_assist_with_the_upgrade_process),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .wrapContentHeight(),
                color = colorResource(id = R.color.text02),
                fontFamily = FontFamily.SansSerif,
                fontSize = 17.sp,
            )
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(24.dp))
            Text(
                text = stringResource(id = R.string.Contact_information),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .wrapContentHeight(),
                color = colorResource(id = R.color.text01),
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight.Medium,
                fontSize = 15.sp,
            )
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(12.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(113.dp)
            ) {
                // The parent column is fixed at 113dp, which is two 56dp buttons plus the 1dp
                // spacer. If the phone row is hidden, the column keeps its height and leaves 56dp
                // of empty space.
                Button(
                    onClick = {
                        val selectorIntent = Intent(Intent.ACTION_SENDTO).apply {
                            // An ACTION_SENDTO selector with a bare mailto: URI limits the chooser
                            // to apps that handle email. The outer ACTION_SEND intent still
                            // carries the recipient extra.
                            data = Uri.parse("mailto:")
                        }

                        Intent(Intent.ACTION_SEND).apply {
                            // EXTRA_EMAIL expects a string array, so the single reseller address
                            // is wrapped in a one-element array.
                            putExtra(Intent.EXTRA_EMAIL, arrayOf(viewModel.siService?.email))
                            selector = selectorIntent
                            // The chooser is given an empty title, so the system chooser falls
                            // back to its default heading.
                            activity.startActivity(Intent.createChooser(this, ""))
                        }
                    },
                    shape = when (viewModel.siService?.phoneNumber != "") {
                        // Only the top corners are rounded here, because the phone button below
                        // supplies the rounded bottom corners. A null siService or a null
                        // phoneNumber also compares unequal to "", so this branch is chosen in
                        // those cases too.
                        true -> RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                        // When the phone number is exactly the empty string, the email button
                        // stands alone and gets all four corners rounded.
                        false -> RoundedCornerShape(10.dp)
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = R.color.surface05),
                        contentColor = colorResource(id = R.color.surface05)
                    ),
                    elevation = null,
                    border = null,
                    contentPadding = PaddingValues(all = 0.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(horizontal = 24.dp, vertical = 0.dp),
                    content = {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // An 18dp lead-in, then a 24dp icon, then text with 10dp side padding
                            // form the row layout. The phone button below repeats this layout.
                            Spacer(modifier = Modifier
                                .width(18.dp)
                                .fillMaxHeight())
                            // The icon is tinted with icon15 no matter what color the drawable
                            // has.
                            Image(
                                painter = painterResource(id = R.drawable.icon_general_mail_line),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(24.dp)
                                    .height(24.dp),
                                colorFilter = ColorFilter.tint(
                                    colorResource(id = R.color.icon15)
                                )
                            )
                            // A missing service or email shows an empty label, but the row itself
                            // is still drawn.
                            Text(
                                text = viewModel.siService?.email ?: "",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp, vertical = 0.dp)
                                    .wrapContentHeight(),
                                color = colorResource(id = R.color.text_primary),
                                fontFamily = FontFamily.SansSerif,
                                fontSize = 17.sp,
                            )
                        }
                    }
                )
                // The 1dp gap shows the sheet background between the two buttons, so the two rows
                // look like one split card.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp))
                // The phone row is shown unless the phone number equals the empty string.
                if (viewModel.siService?.phoneNumber != "") {
                    // No Row wraps this content, but Button lays out its content in a RowScope.
                    // The spacer, icon and text therefore still line up horizontally, like the
                    // email row.
                    Button(
                        onClick = {
                            val intent = Intent(Intent.ACTION_DIAL).apply {
                                // ACTION_DIAL opens the dialer with the number filled in but does
                                // not place the call, so no call permission is needed. A null
                                // number is concatenated into the URI as the text "null".
                                data = Uri.parse("tel:" + viewModel.siService?.phoneNumber)
                            }
                            activity.startActivity(intent)
                        },
                        shape = RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.surface05),
                            contentColor = colorResource(id = R.color.surface05)
                        ),
                        elevation = null,
                        border = null,
                        contentPadding = PaddingValues(all = 0.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .padding(horizontal = 24.dp, vertical = 0.dp),
                        content = {
                            Spacer(modifier = Modifier
                                .width(18.dp)
                                .fillMaxHeight())
                            Image(
                                painter = painterResource(id = R.drawable.icon_general_phone_line),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(24.dp)
                                    .height(24.dp),
                                colorFilter = ColorFilter.tint(
                                    colorResource(id = R.color.icon15)
                                )
                            )
                            Text(
                                text = viewModel.siService?.phoneNumber ?: "",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp, vertical = 0.dp)
                                    .wrapContentHeight(),
                                color = colorResource(id = R.color.text_primary),
                                fontFamily = FontFamily.SansSerif,
                                fontSize = 17.sp,
                            )
                        }
                    )
                }
            }
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(48.dp))
        }
    )
}

/**
 * This sheet has no visible content of its own. Its content starts
 * UpgradeOrganizationDialogActivity once when it first composes, then clears
 * showDeepSearchBottomSheet, using the composition's context rather than an activity parameter.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeepSearchBottomSheet(viewModel: UpgradeOrganizationViewModel, sheetState: SheetState) {
    // Uses the same dismiss handling and container color as the contact sheet. Its content
    // consists only of a side effect.
    ModalBottomSheet(
        onDismissRequest = {
            viewModel.showDeepSearchBottomSheet.value = false
        },
        sheetState = sheetState,
        containerColor = colorResource(id = R.color.surface04),
        content = {
            val context = LocalContext.current
            LaunchedEffect(Unit) {
                // The intent targets the dialog activity explicitly by class, using the context
                // taken from the composition rather than the activity instance.
                val intent = Intent(context, UpgradeOrganizationDialogActivity::class.java)
                context.startActivity(intent)
                // Lowering the flag removes this sheet from composition. The next time a help icon
                // raises the flag, the sheet composes again and LaunchedEffect(Unit) launches the
                // activity once more.
                viewModel.showDeepSearchBottomSheet.value = false
            }
        }
    )
}

/**
 * Draws the plan's title and description from string resource IDs on a rounded card. The Paid type
 * gets a surface17 background, and every other type gets surface04.
 */
@Composable
fun SolutionDescription(solution: Solution) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = if (solution.type == SolutionType.Paid) {
                    colorResource(id = R.color.surface17)
                } else {
                    colorResource(id = R.color.surface04)
                },
                shape = RoundedCornerShape(4.dp)
            )
    ) {
        // The title is capped at one line and ends in an ellipsis when it is too long. The
        // description below may wrap freely.
        Text(
            text = stringResource(id = solution.title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 0.dp)
                .wrapContentHeight(),
            color = colorResource(id = R.color.text01),
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.Medium,
            fontSize = 17.sp,
            maxLines = 1, overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = stringResource(id = solution.description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 12.0f.dp, end = 20.dp, bottom = 16.dp)
                .wrapContentHeight(),
            color = colorResource(id = R.color.text02),
            fontFamily = FontFamily.SansSerif,
            fontSize = 15.sp,
        )
    }
}

/**
 * Renders a plan's detail rows on a card colored like SolutionDescription. Each detail contributes
 * one row per entry in its descriptions list: an optional title on the left and a value pushed to
 * the right edge.
 */
@Composable
fun SolutionDetails(viewModel: UpgradeOrganizationViewModel, solution: Solution) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = if (solution.type == SolutionType.Paid) {
                    colorResource(id = R.color.surface17)
                } else {
                    colorResource(id = R.color.surface04)
                },
                shape = RoundedCornerShape(4.dp)
            )
    ) {
        // Matching 18dp spacers at the top and bottom pad the rows inside the card.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(18.dp))
        // Inside the nested forEachIndexed, "it" still refers to the outer detail, because the
        // inner lambda names its own parameters. For example, a detail with three descriptions
        // yields three rows, and only the first row shows the title.
        solution.details.forEach {
            it.descriptions.forEachIndexed { index, _ ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 20.dp, vertical = 6.dp)
                ) {
                    // The title is only shown on the first line of each detail
                    when (index == 0) {
                        true -> {
                            // The title may take its natural width but is limited to one line with
                            // an ellipsis. A long title can therefore squeeze the value on the
                            // right.
                            Text(
                                text = stringResource(id = it.title),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight(),
                                color = colorResource(id = R.color.text01),
                                fontFamily = FontFamily.SansSerif,
                                fontWeight = FontWeight.Medium,
                                fontSize = 15.sp,
                                maxLines = 1, overflow = TextOverflow.Ellipsis,
                            )
                        }
                        else -> {}
                    }
                    // The help icon depends only on the plan and detail types, not on the index.
                    // For a Paid DeepSearch detail with several descriptions, every row of that
                    // detail gets an icon.
                    when (solution.type == SolutionType.Paid && it.type == SolutionDetailType.DeepSearch) {
                        true -> {
                            Spacer(modifier = Modifier
                                .width(6.dp)
                                .wrapContentHeight())
                            // Tapping the icon lowers the contact flag before raising the
                            // deep-search flag. This makes the deep-search sheet compose, and it
                            // immediately launches the dialog activity.
                            Button(
                                onClick = {
                                    viewModel.showContactResellerBottomSheet.value = false
                                    viewModel.showDeepSearchBottomSheet.value = true
                                },
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = colorResource(id = R.color.transparent),
                                    contentColor = colorResource(id = R.color.transparent)
                                ),
                                elevation = null,
                                border = null,
                                contentPadding = PaddingValues(all = 0.dp),
                                modifier = Modifier
                                    .width(18.dp)
                                    .height(18.dp),
                                content = {
                                    Box(
                                        contentAlignment = Alignment.Center,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                    ) {
                                        // SrcIn blending with icon08 repaints the drawable's
                                        // opaque pixels in that color, whatever colors the
                                        // drawable has.
                                        Image(
                                            painter = painterResource(id = R.drawable.icon_general_askfill),
                                            contentDescription = "",
                                            modifier = Modifier.size(14.dp),
                                            alignment = Alignment.Center,
                                            contentScale = ContentScale.Crop,
                                            colorFilter = ColorFilter.tint(
                                                colorResource(id = R.color.icon08),
                                                BlendMode.SrcIn
                                            )
                                        )
                                    }
                                }
                            )
                        }
                        else -> {}
                    }
                    // The weighted spacer fills all the space left over, which pushes the value to
                    // the right edge whatever the title width.
                    Spacer(modifier = Modifier
                        .weight(1f, true)
                        .wrapContentHeight())
                    // For String details, the entry at the row's index is read as a string
                    // resource ID and drawn right-aligned.
                    when (it.descriptionType == SolutionDetailDescriptionType.String) {
                        true -> {
                            Text(
                                text = stringResource(id = it.descriptions[index]),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight(),
                                color = colorResource(id = R.color.text01),
                                fontFamily = FontFamily.SansSerif,
                                fontSize = 15.sp,
                                textAlign = TextAlign.End,
                            )
                        }
                        else -> {
                            // For Drawable details, the same entry is read as a drawable ID and
                            // tinted with the detail's descriptionDrawableColor. Any other
                            // descriptionType leaves the value slot empty.
                            when (it.descriptionType == SolutionDetailDescriptionType.Drawable) {
                                true -> {
                                    Image(
                                        painter = painterResource(id = it.descriptions[index]),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .width(18.dp)
                                            .height(18.dp),
                                        colorFilter = ColorFilter.tint(
                                            colorResource(id = it.descriptionDrawableColor)
                                        )
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
        // Bottom padding inside the card, matching the 18dp top spacer.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(18.0f.dp))
    }
}
