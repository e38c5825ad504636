/*
 * Holds a nullable, paged ListResponse of UserManagmentV2 under listUserOfOrganizationV2, so
 * null-check before reading items.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.UserManagmentV2

data class ListUserOfOrganizationResponseData(
    val listUserOfOrganizationV2: ListResponse<UserManagmentV2>?
)
