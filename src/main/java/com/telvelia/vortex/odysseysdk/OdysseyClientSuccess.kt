/*
 * Success outcome carrying the local tunnel port handed to the caller.
 */
package com.telvelia.vortex.odysseysdk

data class OdysseyClientSuccess(val port: Int) : OdysseyClientStatus()
