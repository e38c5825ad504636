/*
 * Lists the eleven failure cases, covering session, connection, credential, account and pending
 * sign-in challenge states.
 */
package com.telvelia.vortex.common.amplifyContent

enum class BackendApiFailReason {
    SessionExpired,
    AlreadySignOut,
    FailToConnect,
    AccountOrPasswordIncorrect,
    AccountLocked,
    UserEmailNotConfirmed,
    NeedConfirmSignInWithNewPassword,
    NeedCustomChallenge,
    InvalidPassword,
    UserNotVendorCustomer,
    NeedConfirmSignInWithMFA,
}
