/*
 * Queues an authenticated download of a named zip file through the system download service and
 * returns the id that the service assigns to the request.
 */
package com.telvelia.vortex.common

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.telvelia.vortex.R

open class DownloadManager(val activity: Activity) {


    private val downloadManager: android.app.DownloadManager =
        activity.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager

    open fun download(url: String, name: String, auth: String): Long {
        val uri = Uri.parse(url)

        val request = android.app.DownloadManager.Request(uri).apply {
            // Sends the auth value as a bearer token, so the server receives the header
            // "Authorization: Bearer <auth>".
            this.addRequestHeader("Authorization", "Bearer $auth")
            this.setTitle("$name.zip")
            this.setDescription(activity.getString(R.string.app_name))
            // Saves to the public Downloads folder under the name plus .zip, so the name "report"
            // gives Downloads/report.zip.
            this.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$name.zip")
            this.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }
        val result = downloadManager.enqueue(request)
        Log.e("TEST","downloadID $result")
        return if (result != 0L) {
            result
        } else {
            0
        }
    }
}
