/*
 * Holds a nullable access token and reseller email as one value.
 */
package com.telvelia.vortex.login

data class RemoteAccessInfo(
    val accessToken: String?,
    val resellerEmail: String?
)
