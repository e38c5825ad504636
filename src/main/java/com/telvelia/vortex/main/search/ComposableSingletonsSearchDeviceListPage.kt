/*
 * Holds two composable lambdas for lazy list items. Each one draws an 8dp vertical Spacer, and
 * both are mutable vars with identical bodies.
 */
package com.telvelia.vortex.main.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared 8dp spacer items used by the device list.
object ComposableSingletonsSearchDeviceListPage {
  internal var lambda1: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(8.dp))
  }

  /**
   * This has the same body as lambda1, so changing one spacer's height leaves the other at 8dp.
   */
  internal var lambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(8.dp))
  }
}
