/*
 * Holds one Organization under createOrganization; a null value is allowed.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.Organization

data class CreateOrganizationResponseData(
    val createOrganization: Organization?
)
