package com.telvelia.vortex.common.amplifyContent

/**
 * The mutation's scalar result (no selection set); only its presence is checked.
 */
data class UpdateMyOrganizationUserNameResponseData(
    val updateMyOrganizationUsername: String?
)
