/*
 * Outcome passed to snapshot completion callbacks.
 */
package com.telvelia.vortex.common

enum class SnapshotStatus {
    Success, Failed
}
