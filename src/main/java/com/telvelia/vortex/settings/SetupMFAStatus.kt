/*
 * Results of MFA setup, delivered to the fragment through the view model's status.
 */
package com.telvelia.vortex.settings

enum class SetupMFAStatus {
    Success,
    FailToGenTOTPData,
    InvalidTOTPCode,
    FailToConnectServer
}
