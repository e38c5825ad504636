/*
 * Defines four constants, Archiving, Waiting, Success and Failed, with no extra data or behavior.
 */
package com.telvelia.vortex.main.archive

enum class ArchiveAction {
    Archiving,
    Waiting,
    Success,
    Failed
}
