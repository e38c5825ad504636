/*
 * Holds one String under deleteAccount; a null value is allowed.
 */
package com.telvelia.vortex.common.amplifyContent

data class DeleteAccountResponseData(
    val deleteAccount: String?
)
