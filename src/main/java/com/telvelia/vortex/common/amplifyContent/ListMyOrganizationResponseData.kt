/*
 * Holds one nullable ListMyOrganizationOutput, so callers must null-check listMyOrganization
 * before use.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.ListMyOrganizationOutput

data class ListMyOrganizationResponseData(
    val listMyOrganization: ListMyOrganizationOutput?
)
