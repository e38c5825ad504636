/*
 * Holds one integer per device capability, and do is backquoted because it is a Kotlin keyword.
 */
package com.telvelia.vortex.camerasetting

data class Support(val tampering: Int, val audioin: Int, val remotefocus: Int, val di: Int, val `do`: Int)
