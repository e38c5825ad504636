/*
 * Holds seven integer fields that describe a fisheye setup, each defaulting to 0, with equality
 * and hashing over all of them.
 */
package com.telvelia.vortex

data class FisheyeInfo(
    var mountType: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var centerX: Int = 0,
    var centerY: Int = 0,
    var radius: Int = 0,
    var lensId: Int = 0
) {
    /**
     * All fields are vars, so changing one after the object is used as a hash key changes its hash
     * and equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FisheyeInfo) return false

        if (mountType != other.mountType) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (centerX != other.centerX) return false
        if (centerY != other.centerY) return false
        if (radius != other.radius) return false
        return lensId == other.lensId
    }

    override fun hashCode(): Int {
        // For an Int, hashCode() is the value itself, so the result is a 31-multiplier fold of the
        // seven fields in declaration order.
        var result = mountType.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + centerX
        result = 31 * result + centerY
        result = 31 * result + radius
        result = 31 * result + lensId
        return result
    }
}
