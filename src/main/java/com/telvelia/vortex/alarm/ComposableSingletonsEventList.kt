/*
 * Holds two composable lambdas as object fields, so each is created once and shared; each one
 * emits a 16dp-tall Spacer as a lazy list item.
 */
package com.telvelia.vortex.alarm

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Spacer items placed around the event list content.
internal object ComposableSingletonsEventList {
    /**
     * The LazyItemScope receiver means this fits only where lazy list item content is expected.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * This is the same 16dp gap as lambda1.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
