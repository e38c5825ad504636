/*
 * Formats a size counted in KB as KB, MB or GB text, dividing by 1024 per unit.
 */
@file:JvmName("ArchiveInfoActivityKt")

package com.telvelia.vortex.archiveInfo

import java.math.RoundingMode
import java.text.DecimalFormat

private val df: DecimalFormat = DecimalFormat("0.0").also {
    // Truncates, so 1535 KB shows as 1.4 MB.
    it.roundingMode = RoundingMode.FLOOR
}

fun archiveSizeDisplay(size: Int): String {
    return when {
        size < 1024 -> {
            String.format("%d KB", size)
        }
        (size / 1024.0f) < 1024 -> {
            df.format(size / 1024.0f) + " MB"
        }
        else -> {
            df.format((size / 1024.0f) / 1024.0f) + " GB"
        }
    }
}
