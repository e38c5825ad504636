package com.telvelia.vortex.archive

import com.amplifyframework.datastore.generated.model.Archive
import com.amplifyframework.datastore.generated.model.Status
import com.telvelia.vortex.FlavorConfig
import java.time.Instant

/**
 * Shared by every preview() call; its parity picks the label.
 */
var previewSeed: Int = 0

fun ArchiveFile.Companion.create(thingName: String, name: String, createdAt: String, status: Status): ArchiveFile {
    // Start, end and update times all equal createdAt, matching the zero video length.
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
    // Loads the config only while DOMAIN is still empty, so an already loaded flavor is never
    // replaced.
    if (FlavorConfig.DOMAIN.isEmpty()) {
        FlavorConfig.load("hulk")
    }

    val now = Instant.now().toString()

    return ArchiveFile.create("123456789012-1713146353", "File 001", now, Status.HLS_READY).copy(
        label = if (previewSeed++ % 2 == 0) "A" else ""
    )
}
