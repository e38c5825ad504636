/*
 * Draws a search result's trajectory over its thumbnail, joining consecutive points with 8-pixel
 * cyan lines and marking the last point with a solid dot inside a larger, fainter halo. Each
 * normalized point becomes a canvas coordinate in three steps: multiply by the thumbnail's pixel
 * size, multiply by the scale from calculateThumbnailScaleAndShift, then add that call's shift.
 * The pixel sizes are read from the IntRef holders on every draw, so they must already be filled
 * in, as ThumbnailRequestTransform does when an image loads.
 */
package com.telvelia.vortex.deepsearch

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.telvelia.vortex.deepsearch.model.DeepSearchResult
import kotlin.jvm.internal.Ref

class ThumbnailTrajectoryDraw(
    private val playbackThumbnailWidth: Ref.IntRef,
    private val playbackThumbnailHeight: Ref.IntRef,
    private val result: DeepSearchResult
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val thumbnailScaleAndShift = calculateThumbnailScaleAndShift(
            scope.size.width,
            scope.size.height,
            playbackThumbnailWidth.element,
            playbackThumbnailHeight.element
        )
        // Trajectory points are normalized (u, v); map them onto the scaled and shifted thumbnail
        for (i in 0 until result.trajectoryPoints.size - 1) {
            scope.drawLine(
                color = Color(0xFF66FFFF),
                start = Offset(
                    result.trajectoryPoints[i].u * playbackThumbnailWidth.element * thumbnailScaleAndShift.scale + thumbnailScaleAndShift.shiftWidth,
                    result.trajectoryPoints[i].v * playbackThumbnailHeight.element * thumbnailScaleAndShift.scale + thumbnailScaleAndShift.shiftHeight
                ),
                end = Offset(
                    result.trajectoryPoints[i + 1].u * playbackThumbnailWidth.element * thumbnailScaleAndShift.scale + thumbnailScaleAndShift.shiftWidth,
                    result.trajectoryPoints[i + 1].v * playbackThumbnailHeight.element * thumbnailScaleAndShift.scale + thumbnailScaleAndShift.shiftHeight
                ),
                strokeWidth = 8f
            )
        }
        // Needs at least one point, because an empty list makes this index -1 and the access
        // throws.
        val lastPoint = result.trajectoryPoints[result.trajectoryPoints.size - 1]
        scope.drawCircle(
            color = Color(0xFF66FFFF),
            radius = 12f,
            center = Offset(
                lastPoint.u * playbackThumbnailWidth.element * thumbnailScaleAndShift.scale + thumbnailScaleAndShift.shiftWidth,
                lastPoint.v * playbackThumbnailHeight.element * thumbnailScaleAndShift.scale + thumbnailScaleAndShift.shiftHeight
            )
        )
        scope.drawCircle(
            color = Color(0xFF66FFFF),
            radius = 20f,
            center = Offset(
                lastPoint.u * playbackThumbnailWidth.element * thumbnailScaleAndShift.scale + thumbnailScaleAndShift.shiftWidth,
                lastPoint.v * playbackThumbnailHeight.element * thumbnailScaleAndShift.scale + thumbnailScaleAndShift.shiftHeight
            ),
            alpha = 0.4f
        )
    }
}
