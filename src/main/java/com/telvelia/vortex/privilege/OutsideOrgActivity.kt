/*
 * Blocking screen with a single exit: back presses are swallowed, and tapping close signs out by
 * force and restarts the app behind a progress dialog.
 */
package com.telvelia.vortex.privilege

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.telvelia.vortex.R
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.ApplicationManager
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.extension.setOnDebounceClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OutsideOrgActivity : BaseActivity() {
    private val applicationManager = ApplicationManager.shared()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so it is already set while the base class's setup runs.
        super.ignoreObserve = true
        super.onCreate(savedInstanceState)
        if (isDetectCrash) return

        setContentView(R.layout.activity_outside_org)
        // An enabled callback with an empty body consumes every back press, so back does nothing
        // here.
        onBackPressedDispatcher.addCallback(this, true) {}
        findViewById<View>(R.id.close).setOnDebounceClick {
            CoroutineScope(Dispatchers.Main).launch {
                val progressDialog = AlertUtility.showProgress(this@OutsideOrgActivity, null)
                // Sign-out is forced, then the app restarts; the progress dialog stays up until
                // both calls return.
                applicationManager.signOut(force = true)
                applicationManager.restart(this@OutsideOrgActivity)
                progressDialog.dismiss()
            }
        }
    }
}
