/*
 * Hosts the multichannel screen. It builds the shared MultiChannelViewModel for the group passed
 * in the "group" extra, then sets the layout, whose fragments reach that same instance through
 * activityViewModels.
 */
package com.telvelia.vortex.multichannel

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.GroupItem
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.debug.Monitor

class MultiChannelActivity : BaseActivity() {

  private lateinit var viewModel: MultiChannelViewModel

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // When set, nothing below runs, so no view model or content view is created.
    if (isDetectCrash) {
      return
    }
    val group = intent.getParcelableExtra<GroupItem>("group")!!
    val factory = MultiChannelViewModelFactory(application, group)
    viewModel = ViewModelProvider(this, factory).get(MultiChannelViewModel::class.java)
    setContentView(R.layout.activity_multi_channel)
    if (DeveloperOptions.STREAM_INFO) {
      Monitor.enable(true)
    }
  }
}
