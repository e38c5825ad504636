/*
 * Downloads objects from an S3 bucket and reads their user metadata, using session credentials
 * passed in with each call. Each call builds an S3 client from those credentials and the
 * configured region. Download also builds a new transfer utility, keeps it in a field and returns
 * the transfer id, which cancelDownload passes to that most recent utility.
 */
package com.telvelia.vortex.common.cloudStorage

import android.util.Log
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.internal.StaticCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amplifyframework.datastore.generated.model.Credential
import com.telvelia.vortex.MyApplication
import java.io.File

class AwsS3Tool(private val settings: AwsS3Settings):
    CloudStorageTool {
    /**
     * Replaced on each download, so cancelDownload acts on whichever utility was built last.
     */
    private var transferUtility: TransferUtility? = null

    override fun cancelDownload(id: Int) {
            transferUtility?.cancel(id)
    }

    override fun download(
        objectPath: String,
        output: File,
        credential: Credential,
        callback: (Boolean) -> Unit
    ): Int {
        // Throws if the application context is null, because of the non-null assertion.
        transferUtility = TransferUtility.builder().context(MyApplication.getApplicationContext()!!).s3Client(generateS3Client(credential)).build()

        var observer = transferUtility!!.download(
            settings.bucketName,
            objectPath,
            output,
            object : TransferListener {
                override fun onError(id: Int, e: Exception) {
                    // Reports failure to the caller as false, and the log names the bucket and key
                    // but not the exception.
                    Log.e("AwsS3Tool", "Download failed. bucket: ${settings.bucketName}, key: $objectPath")
                    callback(false)
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {

                }

                override fun onStateChanged(id: Int, state: TransferState?) {
                    when (state) {
                        // Only COMPLETED reports true, and other states, such as in progress or
                        // cancelled, call nothing here.
                        TransferState.COMPLETED -> { callback(true) }
                        else -> {}
                    }
                }
            }
        )
        return observer.id
    }

    override fun getMetadata(objectPath: String, credential: Credential): Map<String, String> {
        // Runs the metadata request on the calling thread and returns only the user-defined
        // metadata.
        return generateS3Client(credential).getObjectMetadata(settings.bucketName, objectPath).userMetadata
    }

    private fun generateS3Client(credential: Credential) : AmazonS3Client{
        return AmazonS3Client(
            StaticCredentialsProvider(
                BasicSessionCredentials(
                    credential.accessKeyId,
                    credential.secretAccessKey,
                    credential.sessionToken
                )
            ), Region.getRegion(settings.bucketRegion))
    }
}
