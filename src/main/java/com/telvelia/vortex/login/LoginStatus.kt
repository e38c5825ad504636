/*
 * Lists the outcomes a login attempt can report, from input checks through server, account,
 * license and MFA states to the alerts the UI may raise.
 */
package com.telvelia.vortex.login

enum class LoginStatus {
    SessionExpired,
    Success,
    SuccessButForceUpdateFirmware,
    InvalidEmail,
    EmailEmpty,
    PasswordEmpty,
    FailToConnectServer,
    UserNotVendorCustomer,
    AccountOrPasswordIncorrect,
    AccountLocked,
    NewToVorTex,
    UserEmailNotConfirmed,
    NeedConfirmSignInWithNewPassword,
    InvalidPassword,
    LicenseRenewalOverdue,
    LicenseInvalid,
    InvalidUserAttributes,
    SSOSignInFail,
    SetupMFA,
    VerifyMFACode,
    AlertOtpInvalid,
    AlertSwitchAccount
}
