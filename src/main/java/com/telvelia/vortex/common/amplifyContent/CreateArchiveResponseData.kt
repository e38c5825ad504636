/*
 * Wraps a response's createArchiveV2 field as a nullable CreateArchiveOutputV2.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.CreateArchiveOutputV2

data class CreateArchiveResponseData(val createArchiveV2: CreateArchiveOutputV2?)
