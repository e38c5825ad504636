/*
 * Composable tab label that shows the stored title as plain text.
 */
package com.telvelia.vortex.profilesearch

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class ProfileSearchTabTitle(private val title: String) {
    @Composable
    operator fun invoke() {
        Text(title)
    }
}
