/*
 * Shows the settings layout and creates SetupMFAViewModel and SnoozeNotificationViewModel scoped
 * to this activity, so they live in its ViewModelStore.
 */
package com.telvelia.vortex.settings

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseActivity

class MyAccountActivity : BaseActivity() {

    private lateinit var mSetupMFAViewModel: SetupMFAViewModel
    private lateinit var mSnoozeNotificationViewModel: SnoozeNotificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isDetectCrash reports true, it returns before creating the view models or setting
        // any content.
        if (BaseActivity.isDetectCrash()) {
            return
        }

        mSetupMFAViewModel = ViewModelProvider(this).get(SetupMFAViewModel::class.java)
        mSnoozeNotificationViewModel = ViewModelProvider(this).get(SnoozeNotificationViewModel::class.java)

        setContentView(R.layout.activity_settings)
    }

}
