/*
 * Receives a device credential and, only when it is non-null, starts a playback thumbnail load. A
 * null credential does nothing, so the thumbnail path keeps its current value.
 */
package com.telvelia.vortex.deepsearch

import android.content.Context
import androidx.compose.runtime.MutableState
import com.amplifyframework.datastore.generated.model.Credential
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.thumbnail.ThumbnailManager
import com.telvelia.vortex.deepsearch.model.DeepSearchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ThumbnailCredentialCallback(
    private val thumbnailManager: ThumbnailManager,
    private val context: Context,
    private val device: DeviceItem,
    private val result: DeepSearchResult,
    private val thumbnailFilePathName: MutableState<String>
): (Credential?) -> Unit {
    override fun invoke(credential: Credential?) {
        credential?.let {
            // The load runs in a new IO-dispatcher scope, so invoke returns at once instead of
            // waiting for the file retrieval.
            CoroutineScope(Dispatchers.IO).launch {
                // ThumbnailLoad writes the retrieved path into the shared state, from this IO
                // coroutine rather than from the caller's thread.
                ThumbnailLoad(
                    thumbnailManager,
                    context,
                    device,
                    result,
                    credential,
                    thumbnailFilePathName
                ).run()
            }
        }
    }
}
