/*
 * SD and SD_ONLY both select VideoQualityType.SD and differ only in their label, so tell them
 * apart by constant, not by type; FUSION is labelled Hybrid.
 */
package com.telvelia.vortex.multichannelv2.ui.menu

import androidx.annotation.StringRes
import com.telvelia.vortex.R
import com.telvelia.vortex.singlechannel.VideoQualityType

/**
 * The rows of the video quality menu: the stream type each one selects and its label.
 */
enum class VideoQuality(val type: VideoQualityType, @StringRes val text: Int) {
    SD(VideoQualityType.SD, R.string.SD),
    HD(VideoQualityType.HD, R.string.HD),
    FUSION(VideoQualityType.Fusion, R.string.Hybrid),
    SD_ONLY(VideoQualityType.SD, R.string.SD_only),
}
