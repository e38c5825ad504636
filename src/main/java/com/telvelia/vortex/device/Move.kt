/*
 * Gson maps each direction, HOME included, to the lowercase name in its SerializedName, both when
 * writing and when reading.
 */
package com.telvelia.vortex.device

import com.google.gson.annotations.SerializedName

/**
 * Directions of a direct PTZ move; Gson writes them in lowercase, like Zoom and Focus.
 */
enum class Move {
    @SerializedName("up")
    UP,
    @SerializedName("down")
    DOWN,
    @SerializedName("left")
    LEFT,
    @SerializedName("right")
    RIGHT,
    @SerializedName("home")
    HOME,
}
