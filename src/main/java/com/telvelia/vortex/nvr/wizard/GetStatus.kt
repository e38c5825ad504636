/*
 * Shows a full-screen loading spinner while the wizard view model fetches the device's setup
 * status. It then navigates to the wizard page for the matching step: password, volume or
 * completion. The check runs once in a LaunchedEffect. Any failure other than cancellation goes to
 * ExceptionHandler.backendHandle, whose callback finishes the activity.
 */
package com.telvelia.vortex.nvr.wizard

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlin.coroutines.cancellation.CancellationException
import com.telvelia.vortex.R
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.device.WizardStatus

@Composable
fun GetStatus(
    nav: NavHostController,
    activity: Activity,
    viewModel: WizardViewModel,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.surface03))
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .width(44.dp)
                .height(44.dp),
            color = colorResource(id = R.color.loading)
        )
    }
    val context = LocalContext.current
    // Resolved here because stringResource is composable and cannot be called inside the effect's
    // coroutine, where the error handler needs it.
    val connectToServerFailTitle = stringResource(id = R.string.failed_to_connect_to_server)
    // Keyed on Unit, so the status check starts once when GetStatus enters composition and is not
    // restarted by recomposition.
    LaunchedEffect(Unit) {
        try {
            // The effect's coroutine scope is passed in; any status besides the three below leaves
            // the spinner showing with no navigation.
            when (viewModel.getStatus(this)) {
                WizardStatus.PasswordToDo -> {
                    nav.navigate(route = WizardActivity.Page.SetupPassword.route)
                }
                WizardStatus.VolumeToDo -> {
                    nav.navigate(route = WizardActivity.Page.SetupVolume.route)
                }
                WizardStatus.WizardFinished -> {
                    nav.navigate(route = WizardActivity.Page.SetupComplete.route)
                }
                else -> {
                }
            }
        } catch (e: CancellationException) {
            // Leaving composition cancels the check; let the cancellation propagate.
            throw e
        } catch (e: Exception) {
            ExceptionHandler.backendHandle(context, e, connectToServerFailTitle) {
                activity.finish()
            }
        }
    }
}
