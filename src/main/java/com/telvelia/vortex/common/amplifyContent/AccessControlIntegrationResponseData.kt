/*
 * Wraps one nullable QueryAccessControlIntegrationOutput; data-class equality compares only that
 * single field.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.QueryAccessControlIntegrationOutput

data class AccessControlIntegrationResponseData(
    val accessControlIntegration:QueryAccessControlIntegrationOutput?
)
