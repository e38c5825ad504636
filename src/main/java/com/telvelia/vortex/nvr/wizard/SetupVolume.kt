/*
 * Shows a full-screen spinner with status text while the view model applies the volume setup, then
 * routes the wizard by the outcome. A single effect calls setVolume and sends the user to the
 * completion page on WizardFinished, or to the volume-issue page on any other result. A missing
 * password or an already finished wizard each reroute by exception. Any other failure shows an
 * alert and closes the activity.
 */
package com.telvelia.vortex.nvr.wizard

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import kotlin.coroutines.cancellation.CancellationException
import com.telvelia.vortex.R
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.device.PasswordNotSet
import com.telvelia.vortex.device.VolumeIssue
import com.telvelia.vortex.device.WizardAlreadyFinished

@Composable
fun SetupVolume(nav: NavHostController, activity: Activity, viewModel: WizardViewModel) {
    // Back navigation is disabled while the volume is being set up
    BackHandler(enabled = true) { }

    // Centres the spinner and both texts vertically and horizontally on the surface colour, with
    // 16dp padding around them.
    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.surface03))
            .padding(16.dp),
        Arrangement.Center,
        Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .width(44.dp)
                .height(44.dp),
            color = colorResource(id = R.color.loading),
        )
        Text(
            text = stringResource(id = R.string.Setting_up_volume),
            modifier = Modifier.padding(top = 24.dp),
            color = colorResource(id = R.color.text01),
            fontSize = 16.sp
        )
        Text(
            text = stringResource(id = R.string.Setting_up_volume_desc),
            modifier = Modifier.padding(top = 12.dp),
            color = colorResource(id = R.color.text04),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }

    // The context and alert title are read here because LocalContext and stringResource are
    // composable calls and cannot be made inside the effect's coroutine.
    val context = LocalContext.current
    val alertTitle = stringResource(R.string.Failed_to_apply)
    // Keyed on Unit, so setup starts once when this page enters composition and is not restarted
    // by recomposition; leaving the page cancels it.
    LaunchedEffect(Unit) {
        try {
            // Passes the effect's own coroutine scope to setVolume and branches on the returned
            // VolumeIssue value.
            when (viewModel.setVolume(this)) {
                VolumeIssue.WizardFinished -> nav.navigate(WizardActivity.Page.SetupComplete.route)
                else -> nav.navigate(WizardActivity.Page.VolumeIssue.route)
            }
        } catch (e: PasswordNotSet) {
            // PasswordNotSet sends the user to the password page instead of the issue page.
            nav.navigate(WizardActivity.Page.SetupPassword.route)
        } catch (e: WizardAlreadyFinished) {
            // WizardAlreadyFinished is treated like a successful result and goes to the completion
            // page.
            nav.navigate(WizardActivity.Page.SetupComplete.route)
        } catch (e: CancellationException) {
            // Leaving composition cancels setup; let the cancellation propagate.
            throw e
        } catch (e: Exception) {
            // Every other exception shows a backend alert titled Failed_to_apply, with finishing
            // the activity as its deferred action.
            ExceptionHandler.backendHandle(context, e, alertTitle, deferAction = {
                activity.finish()
            })
        }
    }
}
