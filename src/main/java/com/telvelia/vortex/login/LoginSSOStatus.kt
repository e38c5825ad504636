/*
 * Outcomes of an SSO provider lookup, each shown as an alert message.
 */
package com.telvelia.vortex.login

enum class LoginSSOStatus {
    InvalidEmail,
    EmailEmpty,
    UserNotFound,
    FailToQuerySSOProvider,
}
