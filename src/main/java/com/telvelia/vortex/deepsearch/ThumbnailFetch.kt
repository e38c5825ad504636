/*
 * Starts the thumbnail lookup for a search result. It requests a token for the result's device and
 * passes in a callback that performs the load once a credential arrives.
 */
package com.telvelia.vortex.deepsearch

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telvelia.vortex.common.CredentialProvider
import com.telvelia.vortex.common.thumbnail.ThumbnailManager
import com.telvelia.vortex.deepsearch.model.DeepSearchResult

internal class ThumbnailFetch(
    private val result: DeepSearchResult,
    private val thumbnailManager: ThumbnailManager,
    private val context: Context,
    private val thumbnailFilePathName: MutableState<String>
) {
    /**
     * When the result has no device, the elvis branch returns Unit and no token is requested.
     */
    fun run(): Unit = result.device?.let { device ->
        CredentialProvider.fetchDeviceToken(
            device.key2,
            ThumbnailCredentialCallback(
                thumbnailManager,
                context,
                device,
                result,
                thumbnailFilePathName
            )
        )
    } ?: Unit
}
