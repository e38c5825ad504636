/*
 * Quality choices; in URLs, HD picks stream 0, other values stream 1.
 */
package com.telvelia.vortex.singlechannel

enum class VideoQualityType {
    SD,
    HD,
    Fusion
}
