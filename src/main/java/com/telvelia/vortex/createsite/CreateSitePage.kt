/*
 * Builds the screen for creating a site. CreateSitePage wires a CreateSiteViewModel and a
 * navigation controller into CreateSiteScreenView, which draws a navigation bar, a name field, an
 * optional location row and a progress dialog. The name field writes straight into
 * viewModel.siteName, and the location row reads viewModel.deviceSiteLocation to choose its text
 * and color. Tapping the create action launches a coroutine that runs createSite and then sends
 * analytics events. Tapping the location row navigates to "mapPage", and back finishes the hosting
 * Activity.
 */
package com.telvelia.vortex.createsite

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.compose.TitleRow
import com.telvelia.vortex.compose.progress.ProgressDialog
import com.telvelia.vortex.compose.textfield.TextField2
import kotlinx.coroutines.launch

@Composable
fun CreateSitePage(
    viewModel: CreateSiteViewModel,
    navController: NavHostController
) {
    // The safe cast leaves activity null when the context is not an Activity, so back then does
    // nothing instead of throwing.
    val activity = (LocalContext.current as? Activity)
    // Coroutines launched in this scope are cancelled when the page leaves composition, so a
    // createSite call still running at that point can be interrupted.
    val scope = rememberCoroutineScope()

    // The toggle is read again on every recomposition of this page, and it alone decides whether
    // the location row is shown.
    val enableLocation = FeatureToggle.shared().enableSiteLocation()

    CreateSiteScreenView(
        viewModel = viewModel,
        enableLocation,
        onSelectLocationClick = {
            navController.navigate("mapPage")
        },
        onBackClick = {
            activity?.finish()
        }, onCreateClick = {
            scope.launch {
                // Analytics are sent only after createSite returns; if it throws, neither event is
                // tracked.
                viewModel.createSite()
                // A null or empty source type falls back to the move-device page type. For
                // example, a sourcePage whose type is "" is reported as FromMoveDevicePage.type.
                val eventStr = viewModel.sourcePage.type.let {
                    if (it.isNullOrEmpty()) {
                        SourcePage.FromMoveDevicePage.type
                    } else {
                        it
                    }
                }
                Analytics.track(
                    "dev:create_group",
                    mapOf("type" to eventStr)
                )
                // The location event is sent only when a location was set, checked after
                // createSite has returned.
                if (viewModel.deviceSiteLocation != null) {
                    Analytics.track(
                        "dev:add_location",
                        mapOf("type" to "add")
                    )
                }
            }
        })
}

@Composable
fun CreateSiteScreenView(
    viewModel: CreateSiteViewModel,
    enableSiteLocation: Boolean,
    onSelectLocationClick: () -> Unit,
    onBackClick: () -> Unit = {},
    onCreateClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(id = R.color.surface02))
            .semantics(mergeDescendants = false) {
                // This exposes testTag values such as "siteName" and "location" as resource ids to
                // UI test tools.
                testTagsAsResourceId = true
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val nameRowTitle = stringResource(id = R.string.create_site)
        val nameRowAction = stringResource(id = R.string.create)
        // The create action stays enabled whatever the name field holds.
        NavigationBar(
            title = nameRowTitle,
            isArrowIcon = true,
            actionText = nameRowAction,
            closeOnClick = onBackClick,
            actionOnClick = onCreateClick,
            isEnableActionClick = true
        )

        //Name
        TitleRow(title = stringResource(id = R.string.Name))

        // The field reads and writes the same viewModel.siteName state, so typed text reaches the
        // view model at once and drives the field's next recomposition.
        TextField2(
            modifier = Modifier
                .testTag("siteName")
                .padding(horizontal = 0.dp, vertical = 0.dp),
            valueState = viewModel.siteName,
            placeholder = stringResource(id = R.string.site),
            onValueChange = { value -> viewModel.siteName.value = value })

        //Location
        if (enableSiteLocation) {
            TitleRow(title = stringResource(id = R.string.location_optional))

            // remember keeps one interaction source across recompositions, so the ripple state is
            // not reset while the row is pressed.
            val interactionSource = remember {
                MutableInteractionSource()
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(colorResource(id = R.color.surface03))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(),
                        onClick = { onSelectLocationClick() }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // A null location and an empty address both show the placeholder. For example, a
                // location whose address is "" still shows enter_address_or_location.
                val textToShow = if (viewModel.deviceSiteLocation?.address.isNullOrEmpty()) {
                    stringResource(id = R.string.enter_address_or_location)
                } else {
                    // This branch runs only when the check above found a non-empty address.
                    viewModel.deviceSiteLocation?.address!!
                }

                // The same condition picks text06 for the placeholder and text01 for a real
                // address, keeping color and text in step.
                val textColor = if (viewModel.deviceSiteLocation?.address.isNullOrEmpty())
                    colorResource(id = R.color.text06)
                else
                    colorResource(id = R.color.text01)

                // weight(1f) gives the text all the width the arrow does not use, and the
                // single-line ellipsis shortens long addresses instead of pushing the arrow out.
                Text(
                    text = textToShow,
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .padding(start = 16.dp, end = 16.dp)
                        .testTag("location"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = textColor,
                        fontSize = 17.sp
                    )
                )

                // The fixed 20dp arrow sits after the weighted text, so it stays at the row's
                // right edge.
                Image(
                    painter = painterResource(id = R.drawable.icon_general_arrow_right_solid),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(20.dp)
                        .align(Alignment.CenterVertically),
                    colorFilter = ColorFilter.tint(
                        colorResource(id = R.color.icon15)
                    )
                )
            }
        }

        // Whether the dialog shows follows viewModel.isProcessing(), which is read each time this
        // column recomposes.
        ProgressDialog(viewModel.isProcessing())
    }
}
