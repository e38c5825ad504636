/*
 * Tells which kind of stream an audit log entry records.
 */
package com.telvelia.vortex.common.audilog

enum class AuditLogType {
    Live,
    Playback,
    Unknown;
}
