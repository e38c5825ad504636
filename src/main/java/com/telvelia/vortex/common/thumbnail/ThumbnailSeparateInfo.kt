/*
 * Pairs a start byte position with a byte length for one slice.
 */
package com.telvelia.vortex.common.thumbnail

data class ThumbnailSeparateInfo(
        val startPosition: Long,
        val length: Long
)
