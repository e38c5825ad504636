/*
 * Resolves a playback thumbnail for a device and time to a path relative to the app files
 * directory. The time is first snapped down to the device's thumbnail interval. A matching local
 * jpg is returned if present. Otherwise the minute's remote bundle is downloaded, split into
 * per-time files, registered with the recycler and searched for the snapped time. An empty string
 * means there was no credential or no matching split file.
 */
package com.telvelia.vortex.common.thumbnail

import android.content.Context

import com.amplifyframework.datastore.generated.model.Credential
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.toString

import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import java.util.UUID

open class ThumbnailManager {
    var mThumbnailDownloader = ThumbnailDownloader()

    internal var mThumbSeparator = ThumbnailSeparator()

    internal var mThumbnailUtility = ThumbnailUtility()

    var mStaticThumbnailRecycler : IThumbnailRecyclerStaticHelper = StaticThumbnailRecycler

    /**
     * Checks filesDir/<thumbnailKey>/<snapped name>.jpg and returns the relative path, or null
     * when the file is absent.
     */
    private fun getLocalFile(context: Context, item: DeviceItem, instant: Instant) : String? {
        val fileName = getLocalFileName(item, instant)
        val localFile = File(context.filesDir.toString(), "${item.thumbnailKey}/$fileName.jpg")
        val fileExist = mThumbnailUtility.isFileExist(localFile)
        return if(fileExist)
            "${item.thumbnailKey}/$fileName.jpg"
        else
            null
    }

    private suspend fun retrievePlayback(context: Context, item: DeviceItem, instant: Instant, credential: Credential?) : String {
        if (credential == null) return ""
        // Waits for the recycler scan to finish, then lets it free space before new files are
        // written.
        mStaticThumbnailRecycler.scan(context, true)

        mStaticThumbnailRecycler.recycle(context)

        val snapInstant = snapDateTime(item, instant)
        // Bundles are keyed by UTC minute; a snapped time of 12:34:40 UTC ends in .../12/34.jpg.
        val datePath = snapInstant.toString("yyyy/MM/dd/HH/mm", ZoneOffset.UTC)
        val remoteKey = "${item.thumbnailKey}/thumbnail/$datePath.jpg"
        // A random name keeps concurrent downloads from writing to the same temp file.
        val dateFile = "${context.filesDir}/${UUID.randomUUID()}.jpg"
        val thumbFile = File(dateFile)
        val metadata = mThumbnailDownloader.retrieveMetadata(remoteKey, credential)
        mThumbnailDownloader.downloadThumbnails(context, remoteKey, dateFile, credential)
        val localDir = File("${context.filesDir}/${item.thumbnailKey}")
        val separatedFiles = mThumbSeparator.separate(thumbFile, localDir, metadata)
        mStaticThumbnailRecycler.addRecycleCandidate(separatedFiles)

        val dateTime = snapInstant.toString("yyyyMMdd-HHmmss", ZoneOffset.UTC)
        // The first split file whose name contains the snapped yyyyMMdd-HHmmss stamp is chosen.
        val index = separatedFiles.indexOfFirst { it.name.contains(dateTime) }
        return if(index != -1)
            "${item.thumbnailKey}/${separatedFiles[index].name}"
        else
            ""
    }

    open suspend fun retrievePlaybackThumbnailFile(context: Context, item: DeviceItem, instant: Instant, credential: Credential?) : String {
        var localFile = getLocalFile(context, item, instant)
        if(localFile == null)
           localFile = retrievePlayback(context, item, instant, credential)
        return localFile
    }

    companion object {
        fun snapDateTime(device: DeviceItem, instant: Instant) : Instant {
            var interval = THUMBNAIL_INTERVAL
            // Only NVR channels on the free plan use the longer interval.
            if (device.thingType in arrayOf(DeviceType.nvrchannel)) {
                if (OrganizationInfo.isFreePlan())
                    interval = NVR_CHANNEL_FREE_PLAN_THUMBNAIL_INTERVAL
            }
            // Rounds down to a multiple of the interval: second 1005 with interval 20 gives offset
            // 5 and 1000, and with 60 gives offset 45 and 960.
            val offset = instant.epochSecond % interval
            return instant.minusSeconds(offset)
        }

        fun getLocalFileName(device: DeviceItem, instant: Instant) : String {
            return snapDateTime(device, instant).toString("yyyyMMdd-HHmmss", ZoneOffset.UTC)
        }
    }
}
