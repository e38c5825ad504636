/*
 * Sealed base of the two outcomes handleResult delivers to callers.
 */
package com.telvelia.vortex.odysseysdk

sealed class OdysseyClientStatus
