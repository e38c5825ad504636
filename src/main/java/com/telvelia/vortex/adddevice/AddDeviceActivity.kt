/*
 * Shows the add-device layout and obtains an AddDeviceViewModel tied to this activity, unless a
 * crash was detected.
 */
package com.telvelia.vortex.adddevice

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseActivity

class AddDeviceActivity : BaseActivity() {

    private lateinit var mAddDeviceViewModel: AddDeviceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If it happened crash, then not continue.
        if (BaseActivity.isDetectCrash()) {
            // Returns before the layout and view model are set up, so mAddDeviceViewModel stays
            // uninitialized here and must not be read.
            return
        }
        setContentView(R.layout.activity_add_device)
        mAddDeviceViewModel = ViewModelProvider(this).get(AddDeviceViewModel::class.java)
    }

}
