/*
 * An AmplifyStatus for a failed auth-session fetch, carrying its BackendApiFailReason.
 */
package com.telvelia.vortex.common.amplifyContent

data class FetchAuthSessionFail(
    val reason: BackendApiFailReason
) : AmplifyStatus()
