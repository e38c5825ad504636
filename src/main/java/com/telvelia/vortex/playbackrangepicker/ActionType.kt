/*
 * Enumerates two action kinds, Archive and Export, with no extra data.
 */
package com.telvelia.vortex.playbackrangepicker

enum class ActionType {
    Archive,
    Export,
}
