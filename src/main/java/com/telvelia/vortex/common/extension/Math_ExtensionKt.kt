/*
 * Compose geometry helpers for converting sizes to offsets, clamping offsets component-wise,
 * turning an offset into a fractional TransformOrigin, negating sizes, and clamping a Float after
 * checking its bounds.
 */
@file:JvmName("Math_ExtensionKt")

package com.telvelia.vortex.common.extension

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.TransformOrigin

fun Size.toOffset() = Offset(width, height)

fun Offset.min(other: Offset) =
    Offset(Math.min(x, other.x), Math.min(y, other.y))

fun Offset.max(other: Offset) =
    Offset(Math.max(x, other.x), Math.max(y, other.y))

/**
 * The lower bound is applied first, so if lower exceeds upper on an axis, upper wins; e.g. x=5
 * with lower 10 and upper 3 gives 3.
 */
fun Offset.clamp(lower: Offset, upper: Offset) = this.max(lower).min(upper)

/**
 * Each coordinate is divided by its dimension, e.g. (50, 25) over 100x100 gives origin (0.5,
 * 0.25); a zero dimension yields infinity or NaN.
 */
fun Offset.div(size: Size) = TransformOrigin(x / size.width, y / size.height)

fun Size.unaryMinus() = this * -1f

fun Float.clamp(min: Float, max: Float): Float {
    // Bounds that are NaN or inverted are rejected before clamping
    if (!(min < max)) {
        if (min.isNaN()) {
            throw IllegalArgumentException("min is NaN")
        }
        if (max.isNaN()) {
            throw IllegalArgumentException("max is NaN")
        }
        // Equal bounds pass every check, so the clamp returns that single value.
        if (min.compareTo(max) > 0) {
            throw IllegalArgumentException("$min > $max")
        }
    }
    return Math.min(max, Math.max(this, min))
}
