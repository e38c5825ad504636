/*
 * Turns a backend Archive record into an app-side value and derives from it a device key, an
 * archiving state for the UI, a display time and CDN locations built from thingName and createdAt.
 * Companion extensions build sample instances: create fills an Archive.Builder and passes the
 * result through the secondary constructor, and preview wraps create using a shared counter.
 */
package com.telvelia.vortex.archive

import com.amplifyframework.datastore.generated.model.Archive
import com.amplifyframework.datastore.generated.model.Status
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.toString
import com.telvelia.vortex.main.archive.ArchiveAction
import java.time.Instant

/**
 * One archived clip of the organisation, as the app keeps it: the backend's Archive plus the
 * share token and a label. Its video, playlist and thumbnail lie on the CDN under the device's
 * folder, by the time the archive was created.
 */
data class ArchiveFile(
    val id: String,
    val thingName: String,
    val derivant: String,
    val createdAt: String,
    val name: String,
    val creatorEmail: String,
    val startAt: Instant,
    val endAt: Instant,
    val status: Status,
    val videoLength: Int,
    val cloudSize: Int,
    val sharedToken: String,
    val label: String = "",
) {
    /**
     * Missing optional fields become defaults: empty strings, "none" for derivant, 0 for sizes and
     * START_ARCHIVE for status; startAt and endAt must parse as ISO-8601 instants or Instant.parse
     * throws.
     */
    constructor(archive: Archive) : this(
        archive.id ?: "",
        archive.thingName,
        archive.derivant ?: "none",
        archive.createdAt,
        archive.filename ?: "",
        archive.creatorEmail ?: "",
        Instant.parse(archive.startAt),
        Instant.parse(archive.endAt),
        archive.status ?: Status.START_ARCHIVE,
        archive.videoLength ?: 0,
        archive.cloudSize ?: 0,
        archive.sharedToken ?: "",
    )

    val deviceID: DevicePrimaryKey2
        get() = DevicePrimaryKey2(thingName, derivant)

    val archivingAction: ArchiveAction
        get() = when (status) {
            // UPLOAD_DONE still counts as Archiving, and any unlisted status, such as HLS_READY,
            // counts as Success.
            Status.START_ARCHIVE -> ArchiveAction.Waiting
            Status.UPLOADING, Status.UPLOAD_DONE -> ArchiveAction.Archiving
            Status.GEN_M3U8_FAIL -> ArchiveAction.Failed
            else -> ArchiveAction.Success
        }

    val createAtForDisplay: String
        get() = Instant.parse(createdAt).toString("yyyy/MM/dd HH:mm:ss")

    /**
     * For thingName "cam1" the folder is "cam1/archive/" followed by createdAt unchanged, colons
     * included.
     */
    private val folder: String
        get() = "$thingName/archive/$createdAt"

    val playbackUrl: String
        get() = "${FlavorConfig.S3_CDN_URL}device/${OrganizationInfo.storageLocation}/$folder/playback.m3u8"

    val archiveUrl: String
        get() = "${FlavorConfig.S3_CDN_URL}device/${OrganizationInfo.storageLocation}/$folder/archive.mp4"

    /**
     * Unlike the two URLs, this key has no CDN or storage-location prefix.
     */
    val thumbnails3Key: String
        get() = "$folder/thumbnail.jpg"

    /**
     * Colons become hyphens, so "12:30:05" turns into "12-30-05".
     */
    val thumbnailLocalFileName: String
        get() = "archive_${thingName}_${createdAt.replace(':', '-')}.jpg"

    companion object
}

/**
 * Process-wide, so each preview's label depends on how many previews were built before it.
 */
var previewSeed: Int = 0

/**
 * startAt, endAt and updatedAt all reuse createdAt, so createdAt must be an ISO instant.
 */
fun ArchiveFile.Companion.create(thingName: String, name: String, createdAt: String, status: Status): ArchiveFile {
    return ArchiveFile(
        Archive.Builder()
            .thingName(thingName)
            .createdAt(createdAt)
            .filename(name)
            .creatorNickname("")
            .creatorEmail("")
            .startAt(createdAt)
            .endAt(createdAt)
            .updatedAt(createdAt)
            .status(status)
            .videoLength(0)
            .derivant("none")
            .cloudSize(0)
            .build()
    )
}

// Sample file for previews; every other call gets the label "A".
fun ArchiveFile.Companion.preview(): ArchiveFile {
    // load("hulk") runs only while DOMAIN is empty, so FlavorConfig is loaded before the URLs read
    // it.
    if (FlavorConfig.DOMAIN.isEmpty()) {
        FlavorConfig.load("hulk")
    }

    val now = Instant.now().toString()

    // HLS_READY makes the sample show as Success.
    return ArchiveFile.create("123456789012-1713146353", "File 001", now, Status.HLS_READY).copy(
        label = if (previewSeed++ % 2 == 0) "A" else ""
    )
}
