/*
 * Lists the kinds of SolutionDetail, nine values from Support through SecureLogin.
 */
package com.telvelia.vortex.upgradeorganization

enum class SolutionDetailType {
    Support,
    Cameras,
    Users,
    AlarmNotification,
    FirmwareUpdate,
    DeepSearch,
    ThirdPartyIntegration,
    CloudArchive,
    SecureLogin,
}
