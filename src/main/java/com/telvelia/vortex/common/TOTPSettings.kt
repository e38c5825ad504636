/*
 * Bundles the url, account name and setup key into one immutable value with value-based equality.
 */
package com.telvelia.vortex.common

data class TOTPSettings(val url:String, val accountName:String, val setupKey: String)
