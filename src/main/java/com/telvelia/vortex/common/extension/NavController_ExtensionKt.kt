@file:JvmName("NavController_ExtensionKt")

package com.telvelia.vortex.common.extension

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Navigates to the specified [destId] after checks if it's possible to navigate from the
 * current destination.
 */
fun NavController.safeNavigate(@IdRes destId: Int) {
    // Navigates only when the current destination or its graph declares this action; otherwise,
    // including with no current destination, nothing happens.
    currentDestination?.getAction(destId)?.run { navigate(destId) }
}

/**
 * Navigates to the directions after checks if it's possible to navigate from the
 * current destination.
 */
fun NavController.safeNavigate(navDirections: NavDirections) {
    // Checked by actionId, so a repeated tap after navigating away is ignored.
    currentDestination?.getAction(navDirections.actionId)?.run { navigate(navDirections) }
}

/**
 * Navigates to the specified [destId] with [args] and [navOptions] after checks if it's possible
 * to navigate from the current destination.
 */
fun NavController.safeNavigate(
    @IdRes destId: Int,
    args: Bundle?,
    navOptions: NavOptions?
) {
    // Same guard; args and navOptions pass through unchanged.
    currentDestination?.getAction(destId)?.run { navigate(destId, args, navOptions) }
}
