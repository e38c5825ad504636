/*
 * Mutable Parcelable record of a thing name, creation time and playback URL.
 */
package com.telvelia.vortex.archive

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArchivePlayerInfo(var thingName: String,
                             var createdAt: String, var playbackUrl: String) : Parcelable
