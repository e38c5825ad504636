/*
 * Holds one nullable ListCloudStorageConfigOutput in listCloudStorageConfig, which callers must
 * null-check.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.ListCloudStorageConfigOutput

data class ListCloudStorageConfigResponseData(
    val listCloudStorageConfig: ListCloudStorageConfigOutput?,
)
