/*
 * Wraps a click listener so that repeat clicks within 1.2 seconds of the last accepted click are
 * ignored; a null listener just clears the click handler.
 */
@file:JvmName("View_ExtensionKt")

package com.telvelia.vortex.common.extension

import android.view.View
import java.time.Duration
import java.time.Instant

fun View.setOnDebounceClick(listener: View.OnClickListener?) {
    if (listener == null)
        this.setOnClickListener(listener)
    else
        this.setOnClickListener(object : View.OnClickListener {
            var lastClickDateTime: Instant? = null
            val debounceDuration = Duration.ofMillis(1200)

            override fun onClick(view: View?) {
                val now = Instant.now()
                // A click exactly 1200 ms after the last accepted one is still dropped, because
                // the gap must exceed the duration; only accepted clicks restart the timer.
                val isDebounced = (lastClickDateTime != null && Duration.between(lastClickDateTime!!, now) > debounceDuration)

                if (lastClickDateTime == null || isDebounced) {
                    lastClickDateTime = now
                    listener.onClick(view)
                }
            }
        })
}
