/*
 * States the account view model reports after loading or deleting the account.
 */
package com.telvelia.vortex.settings

enum class AccountStatus {
    Ready,
    LoadComplete,
    LoadFailure,
    DeleteAccountSuccess,
    DeleteAccountFail,
    DeleteAccountFailSinceOrgHasOtherUsers,
    DeleteAccountFailSinceOrgHasDevices
}
