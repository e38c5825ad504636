/*
 * Callbacks for opening NVR settings and for closing the screen.
 */
package com.telvelia.vortex.camerainformation

interface DeviceInfoListener {
    fun onNVRSettings()
    fun onClose()
}
