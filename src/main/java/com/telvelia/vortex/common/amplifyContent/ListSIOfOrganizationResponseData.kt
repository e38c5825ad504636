/*
 * Holds a non-null SIServiceConnection, so unlike most wrappers here this property cannot be null.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.SIServiceConnection

data class ListSIOfOrganizationResponseData(
    val listSIOfOrganization: SIServiceConnection
)
