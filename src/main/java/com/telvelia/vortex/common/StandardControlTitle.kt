/*
 * A title bar view that inflates its data-bound layout into itself when constructed and takes its
 * title from the styled attributes. collapsed() and expand() swap the arrow between two drawables,
 * and getCollapseImage hands that arrow ImageView to callers.
 */
package com.telvelia.vortex.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.telvelia.vortex.R
import com.telvelia.vortex.databinding.LayoutStandardControlTitleBinding

class StandardControlTitle : ConstraintLayout {

    private val binding: LayoutStandardControlTitleBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_standard_control_title, this, true)

        val definedStyle = context.theme.obtainStyledAttributes(attrs, R.styleable.StandardControlTitle, 0, 0)

        // Reads index 1 of the StandardControlTitle styleable array; when that attribute is unset,
        // the layout's own title text is kept.
        definedStyle.getString(1)?.let { binding.titleText.text = it }
        // The TypedArray has to be recycled once its values are read.
        definedStyle.recycle()
    }

    fun collapsed() {
        binding.collapseImage.setImageResource(R.drawable.icon_general_arrow_top_solid)
    }

    fun expand() {
        binding.collapseImage.setImageResource(R.drawable.icon_general_arrow_bottom_solid)
    }

    fun getCollapseImage(): ImageView {
        return binding.collapseImage
    }
}
