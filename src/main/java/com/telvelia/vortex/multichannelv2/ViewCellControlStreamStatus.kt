package com.telvelia.vortex.multichannelv2

import com.telvelia.vortex.StreamStatus

suspend fun ViewCellControl.handleStreamStatus(newStatus: StreamStatus) {
    // A disconnected or connection-limit status is not overwritten
    if (status != StreamStatus.Disconnected && status !is StreamStatus.ConnectionLimit) {
        setStatus(newStatus)
    }
}
