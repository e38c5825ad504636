/*
 * String constants naming the two service kinds, HTTP and RTSP.
 */
package com.telvelia.vortex.odysseysdk

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ServiceType {
    companion object {
        const val HTTP = "http"
        const val RTSP = "rtsp"
    }
}
