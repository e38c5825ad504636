/*
 * Shows the setup wizard's success page, marks the wizard complete on the view model, and closes
 * the hosting activity when the done button is tapped.
 */
package com.telvelia.vortex.nvr.wizard

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.page.AlertPage

@Composable
fun SetupComplete(activity: Activity, viewModel: WizardViewModel) {
    // Swallow back presses so the user can only leave via the done button
    BackHandler(true) {}
    AlertPage(
        R.drawable.illustration_success,
        R.string.NVR_settings_complete,
        R.string.Your_NVR_setup_was_successful,
        R.string.done,
        {
            activity.finish()
        })
    // Keyed on Unit, so markComplete runs once when this page enters composition, not again on
    // each recomposition.
    LaunchedEffect(Unit) {
        viewModel.markComplete()
    }
}
