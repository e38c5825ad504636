/*
 * Holds the firmware upgrade result as a nullable Boolean, so null is a separate case from false.
 */
package com.telvelia.vortex.common.amplifyContent

data class UpgradeFirmwareResponseData(
    val upgradeFirmware: Boolean?
)
