/*
 * Downloads one archive clip as an MP4 file, first asking the backend to generate the MP4 when the
 * archive only has HLS or a failed generation. start launches a coroutine on the main thread that
 * steps through genMp4, waitGenMp4 and download, and reports each phase through the Compose state
 * fields. While the archive is in GEN_MP4, the coroutine stays suspended until onUpdateStatus
 * passes in MP4_READY or GEN_MP4_FAIL and resumes it. Both success and fail clear job and call
 * onDone, so start accepts a new run afterwards.
 */
package com.telvelia.vortex.archive

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.amplifyframework.datastore.generated.model.Status as ArchiveStatus
import com.telvelia.vortex.common.FileUri
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DownloadJob(
    private var archive: ArchiveFile,
    private val backend: Backend,
    private val http: OkHttpWrapper,
    private val onDone: () -> Unit
) {
    sealed class Status {
        object Idle : Status()
        object Prepare : Status()
        object GenMP4 : Status()
        object Download : Status()
        object Success : Status()
        /**
         * cancel is true only when the job ended through a CancellationException, as raised after
         * cancel().
         */
        class Fail(val e: Exception, val cancel: Boolean) : Status()
    }

    private var job: Job? = null

    // Resumed by onUpdateStatus once the MP4 generation has finished or failed.
    private var waitGenMp4: Continuation<Boolean>? = null

    private val fileUriCreator = FileUri.Creator()

    /**
     * Any failure while streaming deletes the partly written file and rethrows, so the catch in
     * start reports it through fail.
     */
    private suspend fun download(context: Context, file: ArchiveFile) {
        val cookie = backend.fetchArchiveFileCookie(file.createdAt, file.thingName)
        val fileUri = fileUriCreator.create(context, "video/mp4", file.name, "mp4")

        try {
            status.value = Status.Download

            // The callback feeds the progress text and fraction straight into the Compose state.
            http.download(file.archiveUrl, cookie, fileUri.getOutputStream()!!) { text, fraction ->
                progressText.value = text
                progress.value = fraction
            }
        } catch (e: Exception) {
            fileUri.delete()
            throw e
        }
    }

    /**
     * job is cleared before onDone runs, so start works again from inside the callback.
     */
    private fun fail(e: Exception) {
        job = null
        onDone()
        status.value = if (e is CancellationException) Status.Fail(e, true) else Status.Fail(e, false)
    }

    /**
     * The refreshed archive carries GEN_MP4, which sends start on into waitGenMp4.
     */
    private suspend fun genMp4() {
        status.value = Status.GenMP4
        backend.genMp4(archive.createdAt, archive.thingName)
        // refresh archive
        archive = ArchiveFileProvider.updateStatus(archive.id, ArchiveStatus.GEN_MP4)!!
    }

    private fun success() {
        job = null
        onDone()
        status.value = Status.Success
    }

    /**
     * When this returns false it has already called fail, so the caller only returns and does not
     * report the failure twice.
     */
    private suspend fun waitGenMp4(): Boolean {
        val genOk = try {
            suspendCancellableCoroutine<Boolean> { cont ->
                waitGenMp4 = cont
                // Clearing the field on cancellation keeps a later onUpdateStatus from resuming a
                // continuation that has been cancelled.
                cont.invokeOnCancellation { waitGenMp4 = null }
            }
        } catch (e: Exception) {
            fail(e)
            return false
        }

        if (!genOk) {
            fail(Exception("GEN_MP4_FAIL"))
            return false
        }

        // The result is not used, because onUpdateStatus has already stored the MP4_READY archive.
        ArchiveFileProvider.updateStatus(archive.id, ArchiveStatus.MP4_READY)
        return true
    }

    var status = mutableStateOf<Status>(Status.Idle)
    var progressText = mutableStateOf("")
    var progress = mutableStateOf(0f)

    fun cancel() {
        job?.cancel()
        job = null
    }

    /**
     * Updates are ignored while no job runs, so the archive kept here is not replaced by them.
     */
    fun onUpdateStatus(new: ArchiveFile) {
        if (job == null) {
            return
        }

        archive = new

        if (new.status == ArchiveStatus.MP4_READY) {
            waitGenMp4?.resume(true)
            waitGenMp4 = null
        } else if (new.status == ArchiveStatus.GEN_MP4_FAIL) {
            waitGenMp4?.resume(false)
            waitGenMp4 = null
        }
    }

    fun start(context: Context): Boolean {
        if (job != null) {
            return false
        }

        // For any other status, start returns false and status stays unchanged.
        when (archive.status) {
            ArchiveStatus.MP4_READY,
            ArchiveStatus.GEN_MP4,
            ArchiveStatus.GEN_MP4_FAIL,
            ArchiveStatus.HLS_READY -> {
                status.value = Status.Prepare
                job = CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // For example, an HLS_READY archive goes through genMp4, becomes GEN_MP4,
                        // waits until onUpdateStatus delivers MP4_READY, and is then downloaded.
                        if (archive.status == ArchiveStatus.HLS_READY ||
                            archive.status == ArchiveStatus.GEN_MP4_FAIL
                        ) {
                            genMp4()
                        }

                        if (archive.status == ArchiveStatus.GEN_MP4) {
                            if (!waitGenMp4())
                                return@launch
                        }

                        if (archive.status == ArchiveStatus.MP4_READY)
                            download(context, archive)

                        success()
                    } catch (e: Exception) {
                        fail(e)
                    }
                }

                return true
            }
            else -> return false
        }
    }
}
