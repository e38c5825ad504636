/*
 * Holds the output of setting a user's MFA; the property is declared non-null.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.SetUserMFAOutput

data class SetUserMFAResponseData(
    val setUserMFA: SetUserMFAOutput
)
