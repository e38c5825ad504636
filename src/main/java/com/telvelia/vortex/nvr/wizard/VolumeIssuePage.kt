/*
 * Shows the failure alert after volume setup, with its text chosen from the issue the view model
 * holds. Leave finishes the activity. Try again navigates to the setup route, whose effect calls
 * setVolume again when the page is composed.
 */
package com.telvelia.vortex.nvr.wizard

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.page.AlertPage
import com.telvelia.vortex.device.VolumeIssue

@Composable
fun VolumeIssuePage(nav: NavHostController, activity: Activity, viewModel: WizardViewModel) {
    // Back navigation is disabled on this page
    BackHandler(enabled = true) { }

    // Only VolumeNoDisk gets the missing-disk title and description; every other value gets the
    // generic configuration text.
    val (title, desc) = when (viewModel.volumeIssue.value) {
        VolumeIssue.VolumeNoDisk -> R.string.Hard_disk_not_found to R.string.Hard_disk_not_found_desc
        else -> R.string.Volume_configuration_issue to R.string.Volume_configuration_issue_desc
    }

    AlertPage(
        icon = R.drawable.illustration_alert,
        title = title,
        message = desc,
        neutralText = R.string.Leave,
        onNeutralClick = { activity.finish() },
        positiveText = R.string.try_again,
        onPositiveClick = { nav.navigate(WizardActivity.Page.SetupVolume.route) },
    )
}
