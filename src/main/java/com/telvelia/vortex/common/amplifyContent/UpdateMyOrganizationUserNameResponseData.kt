package com.telvelia.vortex.common.amplifyContent

/**
 * Typed Unit, so this field carries no value to read.
 */
data class UpdateMyOrganizationUserNameResponseData(
    val updateMyOrganizationUsername: Unit
)
