/*
 * Banner that shows the organization's license state: an alert-coloured notice with a close button
 * during NoticePeriod, a danger-coloured grace message without one during GracePeriod, and nothing
 * in any other phase. All state is read from OrganizationInfo once, in the constructor. Tapping
 * the bar opens LicenseWarningActivity with the phase and license dates, and closing the notice
 * sets OrganizationInfo.dontShowLicenseBannerAgain and hides the bar. In the layout editor it
 * instead renders the notice at a fixed size.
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
import com.amplifyframework.datastore.generated.model.LicensePhase
import com.telvelia.vortex.R
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.Utils
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.licensewarning.LicenseInfo
import com.telvelia.vortex.licensewarning.LicenseWarningActivity

class LicenseBar : LinearLayout {
    private lateinit var mText: TextView
    private lateinit var mClose: ImageButton
    /**
     * Height reported by onMeasure, used only in the layout editor.
     */
    private var heightInEditMode = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.layout_banner, this)
        mText = findViewById(R.id.text)
        mClose = findViewById(R.id.close)

        // all the children are center aligned
        gravity = Gravity.CENTER
        setPadding(Utils.dp2px(context, 17), 0, Utils.dp2px(context, 16), 0)

        // Editor preview reads the declared layout_height, defaulting to 40 px when absent and
        // replacing -1 with 40 dp, then shows the notice look.
        if (isInEditMode) {
            context.theme.obtainStyledAttributes(
                attrs, intArrayOf(android.R.attr.layout_height), defStyleAttr, defStyleRes
            ).let {
                try {
                    val height = it.getDimensionPixelSize(0, 40)
                    heightInEditMode = if (height == -1) Utils.dp2px(context, 40) else height
                } finally {
                    it.recycle()
                }
            }
            setNotice()
        } else {
            // Neither setter below makes the bar visible again, so this flag hides it in both
            // phases.
            if (OrganizationInfo.dontShowLicenseBannerAgain) visibility = GONE
            // The phase captured here is what the click handler passes on, even if
            // OrganizationInfo changes later.
            val phase = OrganizationInfo.licensePhase
            when (OrganizationInfo.licensePhase) {
                LicensePhase.NoticePeriod -> setNotice()
                LicensePhase.GracePeriod -> setGrace()
                else -> visibility = GONE
            }
            // The click handler is attached whatever the phase is.
            this.setOnDebounceClick { onLicenseBannerClick(context, phase, it) }
        }
    }

    /**
     * No close button is shown in the grace period, so the bar cannot be dismissed there.
     */
    private fun setGrace() {
        background = ColorDrawable(context.getColor(R.color.danger))
        mText.text = context.getText(R.string.license_grace_banner)
        mClose.visibility = GONE
    }

    private fun setNotice() {
        background = ColorDrawable(context.getColor(R.color.alert))
        mText.text = context.getText(R.string.license_notice_banner)
        mClose.setOnDebounceClick { onNoticeClick(this, it) }
    }

    /**
     * In the editor the measured size is forced to 1080 px wide by the height read in the
     * constructor.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isInEditMode) {
            setMeasuredDimension(1080, heightInEditMode)
        }
    }

    companion object {
        private fun onNoticeClick(v: LicenseBar, view: View) {
            OrganizationInfo.dontShowLicenseBannerAgain = true
            v.visibility = GONE
        }

        /**
         * The LicenseInfo extra under the key "licenseInfo" carries the captured phase plus
         * OrganizationInfo's poolLicenseExpire and beginLicenseInvalid values as they are at click
         * time.
         */
        private fun onLicenseBannerClick(context: Context, phase: LicensePhase?, view: View) {
            val intent =
                Intent(context, LicenseWarningActivity::class.java).putExtra(
                    "licenseInfo",
                    LicenseInfo(
                        phase,
                        OrganizationInfo.poolLicenseExpire,
                        OrganizationInfo.beginLicenseInvalid
                    )
                )
            context.startActivity(intent)
        }
    }
}
