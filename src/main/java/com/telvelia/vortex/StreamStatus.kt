/*
 * Sealed set of stream states, so a when can cover every case; only Fail and ConnectionLimit carry
 * data.
 */
package com.telvelia.vortex

sealed class StreamStatus {
    object Initial : StreamStatus()
    object Loading : StreamStatus()
    data class Fail(val e: Exception) : StreamStatus()
    object Connected : StreamStatus()
    object Disconnected : StreamStatus()
    object CodecError : StreamStatus()
    object Pause : StreamStatus()
    data class ConnectionLimit(val type: LimitType) : StreamStatus()

    /**
     * Uses the runtime class, so Fail(e) yields "Fail" whatever e holds.
     */
    fun simpleName(): String {
        return this::class.java.simpleName
    }
}
