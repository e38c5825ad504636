/*
 * Reads a device key, an epoch-second instant, a start point, a video quality and an action type
 * from the launching intent, then builds the range-picker view model and the view cell, message
 * range and timeline controls it drives. The view model is created first and given its controllers
 * before its range control is set up, and export preparation runs only after that. The activity
 * finishes with RESULT_OK when the view model reports archive or export success, and closes
 * without a result if the device is unknown or the connection limit alert is dismissed. Streaming
 * is stopped on every pause.
 */
package com.telvelia.vortex.playbackrangepicker

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.R
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.DownloadManager
import com.telvelia.vortex.common.timeline.MessageRangeControl
import com.telvelia.vortex.common.timeline.TimelineControl
import com.telvelia.vortex.common.timeline.TimelineControlFactory
import com.telvelia.vortex.singlechannel.AlertEvent
import com.telvelia.vortex.singlechannel.StartFrom
import com.telvelia.vortex.singlechannel.VideoQualityType
import com.telvelia.vortex.singlechannel.ViewCellControl
import com.telvelia.vortex.singlechannel.ViewCellControlFactory
import java.time.Instant

class PlaybackRangePickerActivity : BaseActivity() {
    private val deviceManager = DeviceManager.shared()
    /**
     * Assigned in onCreate only after the device lookup succeeds; the early finishActivity(false)
     * path runs before that and never reads it.
     */
    private lateinit var playbackRangePickerViewModel: PlaybackRangePickerViewModel

    /**
     * True returns RESULT_OK with the view model's action type, so the caller can tell archive
     * from export; false sets no result, leaving the Activity default of RESULT_CANCELED.
     */
    private fun finishActivity(result: Boolean) {
        if (result) {
            val intent = Intent().apply {
                putExtra("actionType", playbackRangePickerViewModel.actionType)
            }
            setResult(Activity.RESULT_OK, intent)
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When crash detection reports true, onCreate stops before reading extras, creating view
        // models or setting the content view.
        if (isDetectCrash()) {
            return
        }

        val intent = intent

        var devicePK: DevicePrimaryKey

        // API 33 and later use the typed getter and older versions the deprecated one; the !!
        // throws if the devicePK extra is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            devicePK = intent.getParcelableExtra("devicePK", DevicePrimaryKey::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            devicePK = intent.getParcelableExtra<DevicePrimaryKey>("devicePK")!!
        }

        // Read as epoch seconds for Instant.ofEpochSecond below; a missing extra gives 0, the
        // epoch itself.
        var instant: Long = intent.getLongExtra("instant", 0)

        var startFrom: StartFrom
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The non-null cast throws if the startFrom extra is missing, and the same holds for
            // quality and actionType below.
            startFrom = intent.getSerializableExtra("startFrom", StartFrom::class.java) as StartFrom
        } else {
            @Suppress("DEPRECATION")
            startFrom = intent.getSerializableExtra("startFrom") as StartFrom
        }

        var quality: VideoQualityType
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            quality = intent.getSerializableExtra("quality", VideoQualityType::class.java) as VideoQualityType
        } else {
            @Suppress("DEPRECATION")
            quality = intent.getSerializableExtra("quality") as VideoQualityType
        }

        var actionType: ActionType
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            actionType = intent.getSerializableExtra("actionType", ActionType::class.java) as ActionType
        } else {
            @Suppress("DEPRECATION")
            actionType = intent.getSerializableExtra("actionType") as ActionType
        }

        // The copy, not the object held by the manager, goes to every factory; an unknown key
        // finishes without a result and returns.
        val device = deviceManager.findDeviceByKey(devicePK)?.let {
            it.copy()
        } ?: let {
            finishActivity(result = false)
            return
        }

        val downloadManager = DownloadManager(this)
        val playbackRangePickerViewModelFactory =
            PlaybackRangePickerViewModelFactory(application, downloadManager, device, quality, actionType)
        playbackRangePickerViewModel = ViewModelProvider(this, playbackRangePickerViewModelFactory)[
                PlaybackRangePickerViewModel::class.java]
        // Set after creation because the factory does not take it; when ViewModelProvider returns
        // an existing model, this overwrites its value.
        playbackRangePickerViewModel.startFrom = startFrom

        // Only NVR channels stream at the requested quality, and every other device type uses
        // Fusion. The view model still receives the requested quality.
        val videoQualityType = if (device.thingType == DeviceType.nvrchannel) {
            quality
        } else {
            VideoQualityType.Fusion
        }
        val viewCellControlFactory = ViewCellControlFactory(application, device, videoQualityType)
        val viewCellControl = ViewModelProvider(this, viewCellControlFactory)[ViewCellControl::class.java]

        // Uses the default factory, unlike the other controls.
        val messageRangeControl = ViewModelProvider(this)[MessageRangeControl::class.java]

        // Built last because it takes both the view cell control and the message range control.
        val timelineControlFactory = TimelineControlFactory(application, viewCellControl, messageRangeControl, device)
        val timelineControl = ViewModelProvider(this, timelineControlFactory)[TimelineControl::class.java]

        // Must precede initRangeControl, which receives the start instant and the hover area width
        // in pixels from getDimension.
        playbackRangePickerViewModel.setController(viewCellControl, timelineControl)

        playbackRangePickerViewModel.initRangeControl(Instant.ofEpochSecond(instant),
            resources.getDimension(R.dimen.archive_hover_area_width))

        // Export preparation runs only for the Export action, after the range control exists.
        if (playbackRangePickerViewModel.actionType == ActionType.Export) {
            playbackRangePickerViewModel.prepareForExport()
        }

        playbackRangePickerViewModel.event.observe(this) {
            @Suppress("NAME_SHADOWING")
            it.getContentIfNotHandled()?.also() { eventType ->
                when (eventType) {
                    // Both success events close with RESULT_OK, and other event types are ignored
                    // here.
                    EventType.ArchiveSuccess -> finishActivity(result = true)
                    EventType.ExportSuccess -> finishActivity(result = true)
                    else -> {}
                }
            }
        }

        timelineControl.alertEvent.observe(this) {
            @Suppress("NAME_SHADOWING")
            it.getContentIfNotHandled()?.also() { event ->
                when (event) {
                    // The dialog callback closes the activity without a result.
                    AlertEvent.WebRtcLimit -> AlertUtility.showConnectionLimit(this) { _, _ ->
                        finishActivity(result = false) } 
                    else -> {}
                }
            }
        }

        // Called after every view model is in place, so they already exist when the layout is
        // inflated.
        setContentView(R.layout.activity_picker_playback_range)
    }

    override fun onPause() {
        super.onPause()
        // Nothing in this class restarts streaming on resume.
        playbackRangePickerViewModel.stopStreaming()
    }
}
