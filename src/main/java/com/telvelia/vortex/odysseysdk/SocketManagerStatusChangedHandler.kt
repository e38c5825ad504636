/*
 * Receives the messages and disconnect reports that SocketManager sends for each port, tagged with
 * device key and port.
 */
package com.telvelia.vortex.odysseysdk

import com.telvelia.vortex.common.DevicePrimaryKey

interface SocketManagerStatusChangedHandler {
    fun onMessage(deviceKey: DevicePrimaryKey, port: Int, message: ByteArray)
    fun disconnected(deviceKey: DevicePrimaryKey, port: Int)
}
