/*
 * Holds an overall start and end alongside a mutable list of RecordingInterval spans.
 */
package com.telvelia.vortex.camerasetting

import java.util.ArrayList

data class RecordingIntervalInfo(
        val start: String,
        val end: String,
        val recordingInterval: ArrayList<RecordingInterval>
)
