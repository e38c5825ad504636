/*
 * Shows a warning screen for a license state passed in the launching intent. onCreate reads a
 * LicenseInfo extra and builds the view model through a factory that receives it. It then renders
 * WarningPage from the view model's icon, title and description. The close button's action depends
 * on the license phase: it either signs out and restarts the app or just finishes.
 */
package com.telvelia.vortex.licensewarning

import android.os.Build
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider

import com.amplifyframework.datastore.generated.model.LicensePhase
import com.telvelia.vortex.R
import com.telvelia.vortex.common.ApplicationManager
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.map.IntentExtras
import com.telvelia.vortex.compose.WarningPage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LicenseWarningActivity : BaseActivity() {
    val applicationManager = ApplicationManager.shared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When isDetectCrash() is true, onCreate stops here and no content is set.
        if (isDetectCrash()) return

        // API 33 and later read the extra through IntentExtras; older versions use
        // getParcelableExtra with the key "licenseInfo".
        val licenseInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getLicenseInfo(intent) as LicenseInfo?
            else intent.getParcelableExtra<LicenseInfo>("licenseInfo")

        // The !! throws if the extra was missing, so the launching intent must always carry it.
        val viewModel = ViewModelProvider(
            this,
            LicenseWarningViewModelFactory(application, licenseInfo!!)
        ).get(LicenseWarningViewModel::class.java)

        setContent {
            // The trailing lambda handles the close button; button1's handler does nothing.
            WarningPage(
                iconId = viewModel.iconId,
                titleText = viewModel.title,
                descriptionText = viewModel.description,
                "",
                button2Text = getString(R.string.close),
                button1OnClick = { }) {
                // Overdue or invalid licenses sign the user out and restart the app.
                when (viewModel.licenseInfo.licensePhase) {
                    LicensePhase.RenewalOverdue, LicensePhase.Invalid -> {
                        // The restart happens only when signOut returns true; otherwise the
                        // activity stays open.
                        CoroutineScope(Dispatchers.Main).launch {
                            if (viewModel.signOut()) {
                                applicationManager.restart(applicationContext)
                            }
                        }
                    }
                    else -> finish()
                }
            }
        }
    }
}
