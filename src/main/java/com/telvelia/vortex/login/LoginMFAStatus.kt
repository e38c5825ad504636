/*
 * The two outcomes of verifying an MFA code, which the fragment's status observer acts on.
 */
package com.telvelia.vortex.login

enum class LoginMFAStatus {
    Success,
    InvalidCode
}
