/*
 * Parcelable arguments for a single-channel screen: the device key, bottom navigation target,
 * entry point, and mutable playback time, archiving, stream-limit and event-only settings.
 */
package com.telvelia.vortex.singlechannel

import android.os.Parcelable
import com.telvelia.vortex.common.DevicePrimaryKey
import kotlinx.parcelize.Parcelize
import java.time.Instant

@Parcelize
data class SingleChannelInfo(
    val devicePK: DevicePrimaryKey,
    val bottomNavigationTarget: BottomNavigation,
    val startFrom: StartFrom,
    var playbackTime: Instant? = null,
    var isArchiving: Boolean = false,
    var streamLimitAction: StreamLimitAction = StreamLimitAction.None,
    var eventOnlyMode: Boolean = false
): Parcelable
