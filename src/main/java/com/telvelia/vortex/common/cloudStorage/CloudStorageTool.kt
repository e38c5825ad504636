/*
 * Contract for a cloud object store: downloads report success through a callback and are cancelled
 * by their returned id, and metadata is read separately.
 */
package com.telvelia.vortex.common.cloudStorage

import com.amplifyframework.datastore.generated.model.Credential
import java.io.File

interface CloudStorageTool {
    fun cancelDownload(id: Int)
    fun download(objectPath: String, output: File, credential: Credential, callback: (Boolean) -> Unit): Int
    fun getMetadata(objectPath: String, credential: Credential): Map<String, String>
}
