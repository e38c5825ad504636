/*
 * A layout "collapsed" attribute on StandardControlTitle shows the collapsed arrow when true and
 * the expanded arrow when false.
 */
@file:JvmName("StandardControlTitleKt")

package com.telvelia.vortex.common

import androidx.databinding.BindingAdapter

@BindingAdapter("collapsed")
fun setStatus(view: StandardControlTitle, value: Boolean) {

    if (value)
        view.collapsed()
    else
        view.expand()
}
