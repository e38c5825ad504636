/*
 * Retrieves the playback thumbnail file for the result's timestamp on the given device, using the
 * supplied credential, and publishes the file's path into a Compose state.
 */
package com.telvelia.vortex.deepsearch

import android.content.Context
import androidx.compose.runtime.MutableState
import com.amplifyframework.datastore.generated.model.Credential
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.thumbnail.ThumbnailManager
import com.telvelia.vortex.deepsearch.model.DeepSearchResult

internal class ThumbnailLoad(
    private val thumbnailManager: ThumbnailManager,
    private val context: Context,
    private val device: DeviceItem,
    private val result: DeepSearchResult,
    private val credential: Credential,
    private val thumbnailFilePathName: MutableState<String>
) {
    suspend fun run() {
        try {
            val filePathName = thumbnailManager.retrievePlaybackThumbnailFile(
                context, device, result.timestamp, credential
            )
            // The state is assigned only after retrieval has returned, so observers see either the
            // old path or the complete new one.
            thumbnailFilePathName.value = filePathName
        } catch (e: Exception) {
            // On failure the thumbnail path is left unchanged
        }
    }
}
