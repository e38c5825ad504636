/*
 * Represents a failed sign-in status, carrying its cause as a BackendApiFailReason value.
 */
package com.telvelia.vortex.common.amplifyContent

data class SignInFail(val reason: BackendApiFailReason) : AmplifyStatus()
