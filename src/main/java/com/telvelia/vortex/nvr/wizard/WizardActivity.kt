/*
 * Hosts a device setup wizard: reads a device key from the launching intent, finds that device and
 * builds one view model that every wizard page shares. Compose navigation starts on the status
 * page and passes the nav controller to each page except the last. Loading and error dialogs are
 * drawn from view model state.
 */
package com.telvelia.vortex.nvr.wizard

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.compose.ExceptionDialog
import com.telvelia.vortex.compose.progress.ProgressDialog
import com.telvelia.vortex.deletewarning.DeleteIntentExtras

class WizardActivity : BaseActivity() {
    private lateinit var viewModel: WizardViewModel
    private val deviceManager = DeviceManager.shared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the crash check is true, this returns before anything else runs, so viewModel is
        // never initialized and no content is set.
        if (isDetectCrash()) return

        // On API 33 and up the key comes from the helper; older versions read the "devicePK" extra
        // directly.
        val parcelable: Parcelable? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                DeleteIntentExtras.getDevicePrimaryKey(intent)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("devicePK")
            }
        // A missing extra, or one of another type, throws here instead of finishing the activity.
        val devicePrimaryKey = parcelable!! as DevicePrimaryKey2

        // An unknown key closes the activity and returns before the view model or content is
        // created.
        val device = deviceManager.findDeviceByKey(devicePrimaryKey) ?: run {
            finish()
            return
        }

        // The factory hands the found device to the view model.
        viewModel = ViewModelProvider(this, WizardViewModelFactory(device))[WizardViewModel::class.java]

        setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = Page.GetStatus.route) {
                composable(route = Page.GetStatus.route) { backStackEntry ->
                    GetStatus(navController, this@WizardActivity, viewModel)
                }
                composable(route = Page.SetupPassword.route) { backStackEntry ->
                    SetupPassword(navController, this@WizardActivity, viewModel)
                }
                composable(route = Page.SetupVolume.route) { backStackEntry ->
                    SetupVolume(navController, this@WizardActivity, viewModel)
                }
                composable(route = Page.VolumeIssue.route) { backStackEntry ->
                    VolumeIssuePage(navController, this@WizardActivity, viewModel)
                }
                composable(route = Page.SetupComplete.route) { backStackEntry ->
                    SetupComplete(this@WizardActivity, viewModel)
                }
            }
            // Called after NavHost, so these dialogs are drawn over whichever page is current.
            ProgressDialog(viewModel.isLoading)
            ExceptionDialog(viewModel.exceptionState)
        }
    }

    /**
     * NavHost registers each page under its route string, so these strings must stay distinct.
     */
    sealed class Page(val route: String) {
        data object GetStatus : Page("get_status")
        data object SetupPassword : Page("setup_password")
        data object SetupVolume : Page("setup_volume")
        data object VolumeIssue : Page("volume_issue")
        data object SetupComplete : Page("setup_complete")
    }
}
