/*
 * Failure outcome whose exception handleResult throws into the waiting caller.
 */
package com.telvelia.vortex.odysseysdk

data class OdysseyClientFailed(val reason: Exception) : OdysseyClientStatus()
