/*
 * Shows the organization info layout after creating its view model with this activity as owner,
 * which is the same instance activityViewModels returns to fragments.
 */
package com.telvelia.vortex.organizationInfo

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseActivity

class OrganizationInfoActivity: BaseActivity() {
    private lateinit var mViewModel: OrganizationInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skips all setup when isDetectCrash is true.
        if(isDetectCrash)
            return
        mViewModel = ViewModelProvider(this).get(OrganizationInfoViewModel::class.java)
        setContentView(R.layout.activity_organization_info)
    }
}
