package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName

/**
 * One point of an object's path as the AI service sends it: x and y in ten-thousandths of the
 * picture's width and height, time in epoch milliseconds. The screens turn it into a
 * TrajectoryPointUV (x / 10000, y / 10000).
 */
data class TrajectoryPoint(
    @SerializedName("x")
    val x: Int,
    @SerializedName("y")
    val y: Int,
    @SerializedName("time")
    val time: Long
)
