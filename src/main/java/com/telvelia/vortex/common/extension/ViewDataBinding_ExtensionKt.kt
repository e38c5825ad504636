/*
 * Puts the debounced click handler on the binding's root view.
 */
@file:JvmName("ViewDataBinding_ExtensionKt")

package com.telvelia.vortex.common.extension

import android.view.View
import androidx.databinding.ViewDataBinding

fun ViewDataBinding.setOnDebounceClick(listener: (View) -> Unit) {
    return this.root.setOnDebounceClick(listener)
}
