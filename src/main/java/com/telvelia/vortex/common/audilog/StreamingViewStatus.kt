/*
 * Coarse stream states that the audit log manager compares between updates.
 */
package com.telvelia.vortex.common.audilog

sealed class StreamingViewStatus {
    data object Initial : StreamingViewStatus()
    data object Connected : StreamingViewStatus()
    data object Other : StreamingViewStatus()
}
