/*
 * Filter choices, each with a string resource label.
 */
package com.telvelia.vortex.deepsearch.model

import androidx.annotation.StringRes
import com.telvelia.vortex.R

enum class FilterTag(@StringRes val text: Int) {
	All(R.string.All),
	Face(R.string.Face),
	LicensePlate(R.string.LicensePlate),
}
