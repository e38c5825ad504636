/*
 * Shows a red banner that opens the firmware update screen when some devices have outdated
 * firmware. The constructor inflates the shared banner layout, hides its close button and sets the
 * fixed text and color in every mode. Outside the layout editor it hides the bar when the outdated
 * list is empty and turns the whole bar into a debounced button that opens the update activity.
 * The list is checked only once, at construction, so later changes to it neither show nor hide the
 * bar.
 */
package com.telvelia.vortex.widget

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.telvelia.vortex.R
import com.telvelia.vortex.common.Utils
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.forceupdatefirmware.ForceUpdateFirmwareActivity
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager

class UpdateFirmwareBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private lateinit var mText: TextView
    private lateinit var mClose: ImageButton

    private var heightInEditMode: Int = 0
    private val outdatedFirmwareManager = OutdatedFirmwareManager.shared()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_banner, this)

        mText = findViewById(R.id.text)
        mClose = findViewById(R.id.close)

        gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        setPadding(Utils.dp2px(context, 17), 0, Utils.dp2px(context, 16), 0)

        // In the layout editor only the declared layout_height is read, with -1 replaced by 40 dp,
        // and onMeasure uses it as the preview height.
        if (this.isInEditMode()) {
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
            if (outdatedFirmwareManager.outdatedFirmwareDeviceList.isEmpty()) {
                visibility = GONE
            }
            // The click listener is set on the bar itself, not on a child view.
            setOnDebounceClick { openFirmwareUpdate(context, it) }
        }
        background = ColorDrawable(context.getColor(R.color.alert))
        mText.text = context.getText(R.string.force_update_firmware_title)
        mClose.visibility = GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Fixed size for the layout editor preview
        if (isInEditMode) {
            setMeasuredDimension(1080, heightInEditMode)
        }
    }

    companion object {
        fun openFirmwareUpdate(context: Context, view: View?) {
            context.startActivity(Intent(context, ForceUpdateFirmwareActivity::class.java))
        }
    }
}
