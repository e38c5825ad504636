/*
 * Finds the largest zoom from 0 to 21 at which a LatLngBounds fits a view of the given pixel size,
 * using Mercator math on 256-pixel tiles. Latitude and longitude each give a zoom, and the smaller
 * one is used.
 */
package com.telvelia.vortex.createsite

import com.google.android.gms.maps.model.LatLngBounds

import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class MapZoomHelper {
    private var zoomMin = 0.0
    private val zoomMax = 21.0

    fun calculateZoomLevel(bounds: LatLngBounds, mapWidth: Float, mapHeight: Float): Float {
        val sw = bounds.southwest
        val ne = bounds.northeast

        // 根據邊界計算適當的地圖縮放級別（0~21）
        val latFraction = (latRad(ne.latitude) - latRad(sw.latitude)) / (2 * Math.PI)
        val lngFraction = (ne.longitude - sw.longitude) / 360

        // Solves 256 * 2^zoom * fraction = pixels, e.g. a 1024-pixel width spanning a quarter of
        // all longitudes gives log2(16) = 4.
        val latZoom = ln(mapHeight / (latFraction * 256)) / ln(2.0)
        val lngZoom = ln(mapWidth / (256 * lngFraction)) / ln(2.0)

        val validZoomLat = getValidNum(latZoom)
        val validZoomLng = getValidNum(lngZoom)

        return max(zoomMin, min(validZoomLat, min(validZoomLng, zoomMax))).toFloat()
    }

    private fun latRad(lat: Double): Double {
        val sinValue = sin(lat * Math.PI / 180)
        return ln((1 + sinValue) / (1 - sinValue)) / 2
    }

    private fun getValidNum(value: Double): Double {
        return when {
            // A zero span divides to infinity, so it maps to the maximum zoom.
            value.isInfinite() -> zoomMax
            value.isNaN() -> zoomMin
            else -> value
        }
    }
}
