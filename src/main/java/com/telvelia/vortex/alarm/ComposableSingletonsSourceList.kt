/*
 * Holds four composable lambdas as object fields, so each is created once and reused; every one
 * emits an 8dp-tall Spacer as a lazy list item.
 */
package com.telvelia.vortex.alarm

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Spacer items placed around the source list content.
internal object ComposableSingletonsSourceList {
    /**
     * The LazyItemScope receiver restricts use to item content inside a lazy list.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * This is the same 8dp gap as lambda1.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * This is the same 8dp gap as lambda1.
     */
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * This is the same 8dp gap as lambda1.
     */
    val lambda4: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }
}
