/*
 * Holds one DeleteArchiveOutput under deleteArchive; a null value is allowed.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.DeleteArchiveOutput

data class DeleteArchiveResponseData(
    val deleteArchive: DeleteArchiveOutput?
)
