/*
 * Timer task that hides the archive success flag once its scheduled delay elapses.
 */
package com.telvelia.vortex.deepsearch

import androidx.compose.runtime.MutableState
import java.util.TimerTask

internal class ArchiveSuccessReset(
    private val showArchiveSuccess: MutableState<Boolean>
) : TimerTask() {
    override fun run() {
        showArchiveSuccess.value = false
    }
}
