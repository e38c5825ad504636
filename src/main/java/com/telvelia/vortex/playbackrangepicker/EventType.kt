/*
 * Enumerates two success events, one for archiving and one for exporting.
 */
package com.telvelia.vortex.playbackrangepicker

enum class EventType {
    ArchiveSuccess,
    ExportSuccess,
}
