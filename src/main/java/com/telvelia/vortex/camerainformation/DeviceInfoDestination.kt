/*
 * Binds a controller, view model and listener once, so the DeviceInfo screen can serve as a
 * destination body; the listener receives the screen's close and NVR-settings actions.
 */
package com.telvelia.vortex.camerainformation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class DeviceInfoDestination(
    private val navController: NavHostController,
    private val viewModel: CameraInformationViewModel,
    private val listener: DeviceInfoListener
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        DeviceInfo(navController, viewModel, listener)
    }
}
