/*
 * Wraps one shared OkHttp client for text REST calls, streamed downloads with progress, and file
 * uploads, all as suspend functions. sendRestfulApi and get run the blocking call on the IO
 * dispatcher inside a cancellable coroutine and resume it with the response text or an exception.
 * download copies the response body into a caller-supplied stream, posts throttled progress text
 * to the main looper, and returns a name parsed from Content-Disposition. upload posts a file and
 * executes its call directly in the caller's coroutine context, without switching dispatcher.
 */
package com.telvelia.vortex.common.httpWrapper

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

open class OkHttpWrapper {
    companion object {
        const val TAG = "OkHttpWrapper"

        /**
         * Binary units, so one MB is 1048576 bytes; the Double copies let genProgressText divide
         * without integer truncation.
         */
        const val KB = 1024L
        const val MB = 1024 * KB
        const val GB = 1024 * MB

        const val KB_D = KB.toDouble()
        const val MB_D = MB.toDouble()
        const val GB_D = GB.toDouble()

        /**
         * Held in the companion object, so every instance and subclass shares one client and its
         * connection pool.
         */
        val client = OkHttpClient.Builder().build()
    }

    open suspend fun sendRestfulApi(
        url: String,
        method: HTTPMethod = HTTPMethod.GET,
        headers: Headers? = null,
        body: String? = null
    ): String {
        // Passes false for noExceptionWhenFail, so any non-2xx status resumes with an exception.
        return sendRestfulApi(url, method, headers, body, false)
    }

    open suspend fun sendRestfulApi(
        url: String,
        method: HTTPMethod,
        headers: Headers?,
        body: String?,
        noExceptionWhenFail: Boolean
    ): String {
        // Keeps the caller's stack so a failure log shows where the request came from
        val thisStack = Exception()
        // execute() blocks the thread, so the call runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { cont ->
                val reqBuilder = Request.Builder().url(url).method(method.name, body?.toRequestBody())
                if (headers != null) {
                    reqBuilder.headers(headers)
                }
                val request = reqBuilder.build()
                try {
                    Log.i(TAG, "$method $url $body")
                    val response = client.newCall(request).execute()
                    Log.i(TAG, "recv response $response")
                    response.use {
                        val responseString = response.body?.string()
                        Log.v(TAG, "responseString '${responseString ?: "null"}'")
                        // With noExceptionWhenFail set, an error body such as a 404 page's text is
                        // returned as if the call succeeded.
                        if (!response.isSuccessful && !noExceptionWhenFail) {
                            cont.resumeWithException(Exception("Response code is ${response.code}. $responseString"))
                        } else {
                            if (responseString != null) {
                                cont.resume(responseString)
                            } else {
                                // A missing body still fails, even when noExceptionWhenFail is
                                // set.
                                cont.resumeWithException(Exception("Response string is null"))
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Attaches the network error to the stack captured before the dispatcher
                    // switch, so the log shows both the failure and the calling site.
                    thisStack.initCause(e)
                    Log.e(TAG, e.toString(), thisStack)
                    cont.resumeWithException(e)
                }
            }
        }
    }

    open suspend fun get(
        url: String,
        headers: Headers? = null,
        noExceptionWhenFail: Boolean = false
    ): String {
        return sendRestfulApi(url, HTTPMethod.GET, headers, null, noExceptionWhenFail)
    }

    open suspend fun download(
        url: String,
        cookie: String?,
        stream: OutputStream,
        onProgress: ((String, Float) -> Unit)? = null
    ): String? {
        // Resumes with the file name from Content-Disposition, or null when that header is missing
        // or not in the expected form.
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine {
                val reqBuilder = Request.Builder().apply {
                    if (cookie != null) {
                        addHeader("Cookie", cookie)
                    }
                }
                val request = reqBuilder.get().url(url).build()

                val call = client.newCall(request)
                // Cancelling the coroutine cancels the OkHttp call, which makes a blocking
                // execute() or read() throw into the catch below.
                it.invokeOnCancellation {
                    call.cancel()
                }
                try {
                    val response = call.execute()
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        // A cancelled coroutine is not resumed again; it is ended with
                        // CancellationException instead.
                        if (it.isCancelled) {
                            throw CancellationException()
                        } else {
                            it.resumeWithException(Exception("download ${response.code} ${response.message}"))
                        }
                        return@suspendCancellableCoroutine
                    }
                    // A non-numeric Content-Length makes toLong() throw, which the catch turns
                    // into a failed download.
                    val contLen = response.header("Content-Length")?.toLong()
                    val contLenF = contLen?.toFloat()
                    val filename = fileNameFromHeader(response)

                    // Both streams are closed when the copy ends, including the caller's output
                    // stream.
                    body.byteStream().use { inputStream ->
                        stream.use { outputStream ->
                            val updateHz = 30
                            val buf = ByteArray(1024 * 4)
                            var copied = 0L
                            var n: Int

                            val main = Handler(Looper.getMainLooper())
                            var lastRunStamp = 0L
                            do {
                                n = inputStream.read(buf)
                                if (n != -1) {
                                    outputStream.write(buf, 0, n)
                                    copied += n.toLong()

                                    if (onProgress != null) {
                                        // Throttle progress callbacks on the main thread
                                        val now = System.currentTimeMillis()
                                        // 1000 / 30 is 33 in integer math, so progress is posted
                                        // at most once per 33 ms. The first chunk always posts
                                        // because lastRunStamp starts at 0.
                                        if (now - lastRunStamp >= 1000 / updateHz) {
                                            main.post {
                                                // Drops posts that reach the main thread after the
                                                // download has resumed or failed, so no progress
                                                // arrives after the result.
                                                if (it.isCompleted) {
                                                    return@post
                                                }
                                                // Without Content-Length the total is 0, so the text
                                                // falls to the bytes branch, for example
                                                // "2048.00/0.00B", and progress stays at 0.
                                                if (contLen == null) {
                                                    val text = genProgressText(copied, 0)
                                                    onProgress.invoke(text, 0f)
                                                } else {
                                                    // copied is read when the post runs, not when it is
                                                    // queued, so the callback sees the latest count.
                                                    val progress = copied.toFloat() / contLenF!!
                                                    val text = genProgressText(copied, contLen)
                                                    onProgress.invoke(text, progress)
                                                }
                                            }

                                            lastRunStamp = now
                                        }
                                    }
                                }
                            } while (n != -1)
                        }
                        // Resumes only after the input and output streams are closed.
                        it.resume(filename)
                    }
                } catch (e: Exception) {
                    if (it.isCancelled) {
                        throw CancellationException()
                    }
                    it.resumeWithException(e)
                }
            }
        }
    }

    private fun genProgressText(copied: Long, total: Long): String {
        // The unit depends on total, not on copied. For example, total 5242880 and copied 1048576
        // give "1.00/5.00MB". String.format uses the default locale, so the decimal separator can
        // vary.
        return if (total >= GB) {
            String.format("%.2f/%.2fGB", copied / GB_D, total / GB_D)
        } else if (total >= MB) {
            String.format("%.2f/%.2fMB", copied / MB_D, total / MB_D)
        } else if (total >= KB) {
            String.format("%.2f/%.2fKB", copied / KB_D, total / KB_D)
        } else {
            String.format("%.2f/%.2fB", copied.toDouble(), total.toDouble())
        }
    }

    @Throws(Exception::class)
    open suspend fun upload(
        url: String,
        headers: Headers? = null,
        file: File,
        contentType: String = "text/plain"
    ): String {
        // toMediaType() throws if contentType cannot be parsed as a media type.
        val reqBuilder = Request.Builder().url(url).post(file.asRequestBody(contentType.toMediaType()))
        if (headers != null) {
            reqBuilder.headers(headers)
        }
        val request = reqBuilder.build()
        client.newCall(request).execute().use { response ->
            val responseString = response.body?.string()
            if (!response.isSuccessful) {
                throw IOException("Response code is ${response.code}. $responseString")
            }
            if (responseString == null) {
                throw Exception("Response string is null")
            }
            return responseString
        }
    }

    /**
     * Only a header with exactly one ";" and one "=" is accepted. For example, attachment;
     * filename="Report.PDF" gives "report.pdf", while attachment; filename=a.txt; size=3 gives
     * null. Quotes are removed and the name is lowercased.
     */
    private fun fileNameFromHeader(response: Response): String? {
        response.header("Content-Disposition")?.let {
            val partsSemi = it.split(";")
            if (partsSemi.size != 2) return null
            val partsEqual = partsSemi[1].split("=")
            if (partsEqual.size != 2) return null
            if (partsEqual[0].trim().lowercase() != "filename") return null
            return partsEqual[1].replace("\"", "").trim().lowercase()
        }
        return null
    }
}
