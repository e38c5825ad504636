/*
 * Callbacks from HostSocket for each received chunk and for a failed accept on its port.
 */
package com.telvelia.vortex.odysseysdk

import com.telvelia.vortex.common.DevicePrimaryKey

interface HostSocketStatusChangedHandler {
    fun onMessage(deviceKey: DevicePrimaryKey, port: Int, message: ByteArray)
    fun listenIncomingSocketFailed(deviceKey: DevicePrimaryKey, port: Int)
}
