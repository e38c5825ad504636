/*
 * Runs one archive request with the progress flag raised, then shows a success flag that a timer
 * clears one second later. Any exception is reported through the shared exception handler with a
 * localized message. Because the finally block clears the progress flag, it is lowered on success
 * and on failure.
 */
package com.telvelia.vortex.deepsearch

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telvelia.vortex.R
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.deepsearch.model.DeepSearchResult
import java.util.Timer

internal class ArchiveCoroutine(
    private val progressing: MutableState<Boolean>,
    private val deepSearchManager: DeepSearchManager,
    private val result: DeepSearchResult,
    private val archiveName: String,
    private val showArchiveSuccess: MutableState<Boolean>,
    private val context: Context
) {
    suspend fun run() = try {
        progressing.value = true
        deepSearchManager.createArchive(result, archiveName)
        showArchiveSuccess.value = true
        // The success flag is reset 1000 ms later by ArchiveSuccessReset, which runs on the
        // timer's own thread.
        Timer().schedule(ArchiveSuccessReset(showArchiveSuccess), 1000)
    } catch (e: Exception) {
        val errorMessage = context.getString(R.string.Failed_to_archive)
        ExceptionHandler.backendHandle(context, e, errorMessage)
    } finally {
        progressing.value = false
    }
}
