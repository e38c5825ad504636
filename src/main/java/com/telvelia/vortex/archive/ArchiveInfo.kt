package com.telvelia.vortex.archive

import com.telvelia.vortex.common.UserInfo
import com.telvelia.vortex.main.archive.ArchiveAction

/**
 * What the archive details screen shows (ActivityArchiveInfoBinding): nvrName is null unless the
 * archive's device is an NVR channel.
 */
data class ArchiveInfo(
    val fileName: String,
    val deviceName: String,
    val nvrName: String?,
    val group: String,
    val dateOfArchived: String,
    val dateOfFootage: String,
    val duration: String,
    val cloudSize: String,
    val creator: UserInfo,
    val status: ArchiveAction,
)
