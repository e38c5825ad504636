/*
 * Binds a navigation controller and view model once, so the Channels screen can serve as a
 * destination body called with an animated scope and back-stack entry.
 */
package com.telvelia.vortex.camerainformation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class ChannelsDestination(
    private val navController: NavHostController,
    private val viewModel: CameraInformationViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        Channels(navController, viewModel)
    }
}
