package com.telvelia.vortex.common

import com.amplifyframework.datastore.generated.model.Credential
import com.telvelia.vortex.DevicePrimaryKey2

open class BaseCredentialProvider {

    /**
     * Fetch a temporary credential for the provided Device PK.
     */
    open fun fetchDeviceToken(
            devicePK: DevicePrimaryKey2,
            callback: Callback
    ) {}

    /**
     * Fetch a temporary credential for face profile token.
     */
    open fun fetchFaceProfileToken(): Credential {
        // The default credential has empty key, secret and token fields.
        return Credential.builder()
                .accessKeyId("")
                .secretAccessKey("")
                .sessionToken("")
                .build()
    }
}
