/*
 * Opens a debug screen for one device, found through the parcelable "devicePK" extra, and shows
 * how long each stage of starting its stream takes. A ViewCellControl built for that device is
 * shared with StreamingTestViewModel and bound into the layout, so its LiveData can be sent to the
 * view cell and the view model. The view model must get its device and controller before any
 * button or observer can call into it. Leaving the activity stops the stream.
 */
package com.telvelia.vortex.debug

import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.amplifyframework.datastore.generated.model.Source
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.CameraType
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.ActivityStreamingTestBinding
import com.telvelia.vortex.singlechannel.VideoQualityType
import com.telvelia.vortex.singlechannel.ViewCellControl
import com.telvelia.vortex.singlechannel.ViewCellControlFactory

class StreamingTestActivity : BaseActivity() {
  private val deviceManager = DeviceManager.shared()

  private var viewModel: StreamingTestViewModel? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // When isDetectCrash() is true, setup stops here and viewModel stays null, so onDestroy's
    // null-safe call does nothing.
    if (isDetectCrash()) return

    // API 33 and later use the typed getParcelableExtra, and older levels use the deprecated one.
    // If the extra is missing, the non-null cast throws before the device lookup.
    val key = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableExtra(
        "devicePK",
        DevicePrimaryKey::class.java
      )
    } else {
      @Suppress("DEPRECATION") intent.getParcelableExtra<DevicePrimaryKey>("devicePK")
    } as DevicePrimaryKey
    val device = deviceManager.findDeviceByKey(key)

    // An unknown key ends the screen before any view model or layout is created.
    if (device == null) {
      finish()
      return
    }

    // The view model is kept across recreation, but its device is assigned again on every create.
    val viewModel = ViewModelProvider(this)[StreamingTestViewModel::class.java]
    this.viewModel = viewModel
    viewModel.device = device

    val factory = ViewCellControlFactory(application, device, VideoQualityType.SD)
    val viewModelProvider = ViewModelProvider(this, factory)
    // The fixed key stores one control in this activity's ViewModelStore, built once by the
    // factory at SD quality.
    val viewCellControl = viewModelProvider["viewCellControl", ViewCellControl::class.java]
    viewModel.setController(viewCellControl)

    val binding = DataBindingUtil.setContentView<ActivityStreamingTestBinding>(
      this, R.layout.activity_streaming_test
    )
    // Without a lifecycle owner, the bound LiveData would not update the layout.
    binding.lifecycleOwner = this
    binding.viewCellControl = viewCellControl
    binding.viewModel = viewModel

    binding.connectDevice.textTV.setTextColor(getColor(R.color.text_primary))
    binding.connectDevice.descTV.setTextColor(getColor(R.color.text_primary))

    binding.connectStreaming.textTV.setTextColor(getColor(R.color.text_primary))
    binding.connectStreaming.descTV.setTextColor(getColor(R.color.text_primary))

    binding.navBar.close.setOnDebounceClick {
      finish()
    }

    binding.navBar.action.setOnDebounceClick {
      viewModel.clear()
    }

    val viewCell = binding.viewCellLayout.viewCell
    // true hides the cell. false attaches the control's current handle. Cloud playback also passes
    // the fisheye flag and a callback that returns the created surface to the control.
    viewCellControl.hideViewCell.observe(this) {
      if (it) {
        viewCell.hide()
      } else {
        val handle = viewCellControl.streamingViewHandle
        val isCloudPlayback = (viewCellControl.playbackSource.value == Source.CLOUD)
        val isFisheye = (device.cameraType == CameraType.Fisheye)
        if (isCloudPlayback) {
          viewCell.setCloudSource(handle, isFisheye) { surface ->
            viewCellControl.setSurface(surface)
          }
        } else {
          viewCell.setSource(handle)
        }
      }
    }
    // The view model turns each status into a button state and ends the run on Connected.
    viewCellControl.streamingStatus.observe(this) {
      viewModel.onStreamingStatus(it)
    }

    viewCellControl.resolution.observe(this) { viewCell.setResolution(it) }
  }

  override fun onDestroy() {
    // This also runs when the activity is recreated, so streaming and every Odyssey session stop
    // then too.
    viewModel?.stopStreaming()
    super.onDestroy()
  }
}
