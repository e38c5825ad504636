/*
 * Hosts a data selection screen whose mode and context arrive as Intent extras. onCreate copies
 * each present extra into the DataSelectViewModel before inflating the layout, leaving defaults
 * for absent ones. The nested contract launches the screen in Nvr mode and turns its result code
 * into a Boolean.
 */
package com.telvelia.vortex.dataselect

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.ViewModelProvider

import com.amplifyframework.datastore.generated.model.DeviceCity
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.feedback.Country

class DataSelectActivity : BaseActivity() {

  private lateinit var viewModel: DataSelectViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    val reLaunchIfCrash = true
    this.reLaunchIfCrash = reLaunchIfCrash
    super.onCreate(savedInstanceState)
    // When the base class reports a crash, setup stops before any extra is read.
    if (isDetectCrash) return

    viewModel = ViewModelProvider(this).get(DataSelectViewModel::class.java)

    // This is the only required extra: if it is missing, !! throws, and an unknown name makes
    // valueOf throw.
    viewModel.dataType.value = DataSelectType.valueOf(intent.getStringExtra("dataSelectType")!!)
    intent.getStringExtra("deviceName")?.let { viewModel.cameraName = it}
    intent.getStringExtra("deviceCity")?.let {
      viewModel.deviceCity = DeviceCity.valueOf(it)
    }
    intent.getStringExtra("groupId")?.let { viewModel.groupId = it}
    intent.getStringExtra("country")?.let {
      viewModel.country = Country.valueOf(it)
    }

    // The typed getParcelableExtra exists from Android 13 (TIRAMISU) on; older versions fall back
    // to the untyped call.
    val key: DevicePrimaryKey? =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
        "devicePK",
        DevicePrimaryKey::class.java
      )
      else intent.getParcelableExtra("devicePK")
    key?.let {
      viewModel.devicePK = it
    }
    viewModel.editOnly = intent.getBooleanExtra("editOnly", false)

    setContentView(R.layout.activity_data_select)
  }

  class StartNVRManagement: ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit): Intent {
      return Intent(context, DataSelectActivity::class.java).apply {
        putExtra("dataSelectType", DataSelectType.Nvr.name)
      }
    }

    /**
     * Any result code other than RESULT_OK, including cancellation, reads as false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
      return when(resultCode) {
        RESULT_OK -> true
        else -> false
      }
    }

  }
}
