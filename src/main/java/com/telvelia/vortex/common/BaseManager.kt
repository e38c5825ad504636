/*
 * Contract for managers that respond to sign-in, sign-out and restart; onSignIn may throw
 * JSONException.
 */
package com.telvelia.vortex.common

import org.json.JSONException

interface BaseManager {
    @Throws(JSONException::class)
    fun onSignIn(signInType: String)
    fun onSignOut()
    fun onRestart()
}
