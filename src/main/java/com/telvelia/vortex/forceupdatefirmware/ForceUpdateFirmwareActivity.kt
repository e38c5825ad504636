/*
 * Shows the force-update fragment full-screen and marks it as launched from the banner, so both of
 * its buttons simply close this activity.
 */
package com.telvelia.vortex.forceupdatefirmware

import android.os.Bundle
import com.telvelia.vortex.common.BaseActivity

class ForceUpdateFirmwareActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this check returns true, the method returns before any fragment is added.
        if (isDetectCrash()) {
            return
        }

        val forceUpdateFirmwareFragment = ForceUpdateFirmwareFragment()
        val bundle = Bundle()
        bundle.putBoolean("launchFromBanner", true)
        forceUpdateFirmwareFragment.arguments = bundle
        supportFragmentManager.beginTransaction().apply {
            replace(android.R.id.content, forceUpdateFirmwareFragment)
            commit()
        }
    }
}
