/*
 * Holds the start-working-in-organization output, which is nullable, so a missing result must be
 * checked before use.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.StartWorkingInOrganizationOutput

data class StartWorkingInOrganizationResponseData(
    val startWorkingInOrganization: StartWorkingInOrganizationOutput?
)
