/*
 * Shows a red alert banner whenever some online cameras are not recording, driven by the shared
 * device list LiveData. The constructor inflates the banner layout and hides its close button.
 * Outside the layout editor it creates an observer that recounts the cameras on every list change;
 * in the editor it only reads a preview height. The observer is registered with observeForever, so
 * it runs regardless of any lifecycle. onDetachedFromWindow removes it and onAttachedToWindow adds
 * it again.
 */
package com.telvelia.vortex.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.Utils

class RecordingErrorBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private lateinit var mText: TextView
    private lateinit var mClose: ImageButton

    private var heightInEditMode: Int = 0
    private val deviceManager = DeviceManager.shared()
    private var deviceListObserver: Observer<Any?>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_banner, this)

        mText = findViewById(R.id.text)
        mClose = findViewById(R.id.close)

        gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        setPadding(Utils.dp2px(context, 17), 0, Utils.dp2px(context, 16), 0)
        mClose.visibility = GONE

        // In the layout editor no device data exists, so only the declared layout_height is read,
        // and a value of -1 is replaced with 40 dp.
        if (isInEditMode()) {
            val a = context.theme.obtainStyledAttributes(
                attrs, intArrayOf(android.R.attr.layout_height), defStyleAttr, defStyleRes
            )

            try {
                val h = a.getDimensionPixelSize(0, 40)
                heightInEditMode = if (h == -1) {
                    Utils.dp2px(context, 40)
                } else {
                    h
                }
            } finally {
                a.recycle()
            }
        } else {
            val observer = Observer<Any?> {
                // A null list leaves the bar's text and visibility as they were.
                if (deviceManager.deviceList.value == null) return@Observer
                // Example: three online cameras, one of them not recording, give the arguments "1"
                // and "3" and make the bar visible; with zero such cameras the bar is GONE.
                var problemDeviceNum = deviceManager.deviceList.value!!.count {
                    it.online && it.thingType == DeviceType.camera && !it.recording
                }
                var cameraNum = deviceManager.deviceList.value!!.count {
                    it.online && it.thingType == DeviceType.camera
                }
                background = ColorDrawable(context.getColor(R.color.alert))
                mText.text = context.getString(
                    R.string.no_recording_banner,
                    problemDeviceNum.toString(),
                    cameraNum.toString()
                )
                visibility = if (problemDeviceNum > 0) VISIBLE else GONE
            }
            deviceListObserver = observer
            deviceManager.deviceList.observeForever(observer)

        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        deviceListObserver?.let { deviceManager.deviceList.observeForever(it) }
    }

    /**
     * Removing the observer on detach stops updates to a view that is off screen.
     */
    override fun onDetachedFromWindow() {
        deviceListObserver?.let { deviceManager.deviceList.removeObserver(it) }
        super.onDetachedFromWindow()
    }
}
