package com.telvelia.vortex.common.extension

import androidx.navigation.NavOptions
import com.telvelia.vortex.R

/**
 * Default NavOptions for this project.
 */
fun defaultNavOptions() = NavOptions.Builder()
    .setEnterAnim(R.anim.slide_in_bottom)
    .setPopExitAnim(R.anim.slide_out_bottom) // leaving fragment
    .build()
