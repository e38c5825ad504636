/*
 * Compound button with three looks, Normal, Loading and Disable, each with its own text,
 * background and text color read from styled attributes. setStatus records the status, and a
 * private turnTo method applies the matching look to the inner Button and ProgressBar. Pressed
 * falls back to Normal. Clicks on the inner Button are debounced and passed, with this outer view
 * as the argument, to the listener set through setOnDebounceClick.
 */
package com.telvelia.vortex.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.setOnDebounceClick

class ButtonSolidLargePrimary : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The default style resource supplies any value the XML leaves out.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, R.style.Button_Solid_Large_Primary)
    /**
     * Property initializers run before this body, so the attribute values assigned here are not
     * overwritten by the declarations below.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        mStatus = ButtonStatus.Normal
        val view = LayoutInflater.from(context).inflate(R.layout.layout_button_solid_large_primary, this, true)
        mButton = view.findViewById(R.id.button)
        mLoading = view.findViewById(R.id.loading)
        context.theme.obtainStyledAttributes(attrs, R.styleable.ButtonSolidLargePrimary, defStyleAttr, defStyleRes).apply {
            // A missing text attribute becomes an empty string.
            loadingText = getString(R.styleable.ButtonSolidLargePrimary_bslpLoadingText) ?: ""
            normalText = getString(R.styleable.ButtonSolidLargePrimary_bslpNormalText) ?: ""
            disableText = getString(R.styleable.ButtonSolidLargePrimary_bslpDisableText) ?: ""
            mNormalBackground = getDrawable(R.styleable.ButtonSolidLargePrimary_bslpNormalBackground)
            mLoadingBackground = getDrawable(R.styleable.ButtonSolidLargePrimary_bslpLoadingBackground)
            mDisableBackground = getDrawable(R.styleable.ButtonSolidLargePrimary_bslpDisableBackground)
            // A missing color becomes 0, which is fully transparent.
            mNormalTextColor = getColor(R.styleable.ButtonSolidLargePrimary_bslpNormalTextColor, 0)
            mLoadingTextColor = getColor(R.styleable.ButtonSolidLargePrimary_bslpLoadingTextColor, 0)
            mDisableTextColor = getColor(R.styleable.ButtonSolidLargePrimary_bslpDisableTextColor, 0)
            mShowProgress = getBoolean(R.styleable.ButtonSolidLargePrimary_bslpShowProgress, false)
            // Defaults to true here, so the Loading look disables the button unless an attribute
            // says otherwise.
            mDisableInProgress = getBoolean(R.styleable.ButtonSolidLargePrimary_bslpDisableInProgress, true)
            recycle()
        }
        // The lambda reads mOnDebounceClick at click time, so a listener set later is still used,
        // and a null listener ignores the click.
        mButton.setOnDebounceClick { mOnDebounceClick?.onClick(this) }
        // Applies the Normal look at once, so the first draw matches the attributes.
        setStatus(mStatus)
    }

    /**
     * Changing these texts does not refresh the button; the new text shows on the next setStatus.
     */
    var loadingText: String = ""
    var normalText: String = ""
    var disableText: String = ""

    private lateinit var mStatus: ButtonStatus
    private lateinit var mButton: Button
    private lateinit var mLoading: ProgressBar
    private var mOnDebounceClick: OnClickListener? = null

    private var mNormalBackground: Drawable?= null
    private var mLoadingBackground: Drawable?= null
    private var mDisableBackground: Drawable?= null

    private var mNormalTextColor: Int = 0
    private var mLoadingTextColor: Int = 0
    private var mDisableTextColor: Int = 0

    private var mShowProgress: Boolean = false
    private var mDisableInProgress: Boolean = false

    private fun turnToDisable() {
        mButton.background = mDisableBackground
        mButton.setTextColor(mDisableTextColor)
        mButton.text = disableText
        mButton.isEnabled = false
        mLoading.visibility = View.GONE
    }

    private fun turnToLoading() {
        mButton.background = mLoadingBackground
        mButton.setTextColor(mLoadingTextColor)
        mButton.text = loadingText
        // When mDisableInProgress is false, the button stays clickable while loading.
        mButton.isEnabled = !mDisableInProgress
        // The spinner appears only in Loading and only when mShowProgress is set.
        mLoading.visibility = if (mShowProgress) View.VISIBLE else View.GONE
    }

    private fun turnToNormal() {
        mButton.background = mNormalBackground
        mButton.setTextColor(mNormalTextColor)
        mButton.text = normalText
        mButton.isEnabled = true
        mLoading.visibility = View.GONE
    }

    fun setOnDebounceClick(onClick: OnClickListener?) {
        mOnDebounceClick = onClick
    }

    fun setStatus(status: ButtonStatus) {
        mStatus = status
        // Pressed reaches the else branch and renders as Normal.
        when (status) {
            ButtonStatus.Loading -> turnToLoading()
            ButtonStatus.Disable -> turnToDisable()
            else -> turnToNormal()
        }
    }
}
