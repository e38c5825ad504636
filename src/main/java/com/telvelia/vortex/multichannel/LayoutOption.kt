/*
 * Each option's count equals row times column: 1×1 = 1, 2×2 = 4, 3×3 = 9, 4×4 = 16. icon and
 * textRes label the option, and analyticsValue is a short string built from the count, such as
 * 9ch.
 */
package com.telvelia.vortex.multichannel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telvelia.vortex.R

/**
 * The grid layouts of the multi-channel view: cells per page as rows x columns.
 */
enum class LayoutOption(
    val count: Int,
    val row: Int,
    val column: Int,
    @DrawableRes val icon: Int,
    @StringRes val textRes: Int,
    val analyticsValue: String,
) {
    Channel1(1, 1, 1, R.drawable.icon_general_layout_1ch_line, R.string.layout_1ch, "1ch"),
    Channel4(4, 2, 2, R.drawable.icon_general_layout_4ch_line, R.string.layout_4ch, "4ch"),
    Channel9(9, 3, 3, R.drawable.icon_general_layout_9ch_line, R.string.layout_9ch, "9ch"),
    Channel16(16, 4, 4, R.drawable.icon_general_layout_16ch_line, R.string.layout_16ch, "16ch"),
}
