/*
 * Immutable record holding proxyUrl, jwt, traceId and errorMessage string values.
 */
package com.telvelia.vortex.device

data class EnableProxyRes(
    val proxyUrl: String,
    val jwt: String,
    val traceId: String,
    val errorMessage: String
)
