/*
 * Pairs an exception with a title string resource, defaulting to R.string.empty.
 */
package com.telvelia.vortex.compose

import androidx.annotation.StringRes
import com.telvelia.vortex.R

class ExceptionState(
    val exception: Throwable,
    @StringRes val title: Int = R.string.empty
)
