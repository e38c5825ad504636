/*
 * Pairs a credential with a local expiry 50 minutes after the item is created.
 */
package com.telvelia.vortex.common

import com.amplifyframework.datastore.generated.model.Credential
import java.time.Instant

data class CredentialItem (var credential: Credential) {

    var expiredDateTime = Instant.now().plusMinutes(50)

}
