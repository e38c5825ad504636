/*
 * Immutable record of four strings describing a proxy enable request.
 */
package com.telvelia.vortex.device

data class EnableProxy(
    val clientId: String,
    val proxyServerAddress: String,
    val proxyDomain: String,
    val traceId: String
)
