/*
 * Keeps one HostSocket per listening port in a concurrent map, keyed by the port the socket itself
 * picks, and forwards each socket's messages to the handler along with its device key and port.
 * When a socket's incoming listen fails, it is stopped, removed from the map and reported as
 * disconnected. Sockets can be closed one port at a time or all of a device's at once, and writes
 * to an unknown port do nothing.
 */
package com.telvelia.vortex.odysseysdk

import com.telvelia.vortex.common.DevicePrimaryKey
import java.util.concurrent.ConcurrentHashMap

internal open class SocketManager(private val mStatusChangedHandler: SocketManagerStatusChangedHandler) {
    private val mHostSocketByPort: MutableMap<Int, HostSocket> = ConcurrentHashMap()

    open fun listenToRandomPort(deviceKey: DevicePrimaryKey): Int {
        val hostSocket = HostSocket(deviceKey, object : HostSocketStatusChangedHandler {
            override fun listenIncomingSocketFailed(deviceKey: DevicePrimaryKey, port: Int) {
                disconnect(port)
                mStatusChangedHandler.disconnected(deviceKey, port)
            }

            override fun onMessage(deviceKey: DevicePrimaryKey, port: Int, message: ByteArray) {
                mStatusChangedHandler.onMessage(deviceKey, port, message)
            }
        })
        mHostSocketByPort[hostSocket.port] = hostSocket
        hostSocket.start()
        return hostSocket.port
    }

    open fun disconnect(port: Int) {
        mHostSocketByPort[port]?.stop()
        mHostSocketByPort.remove(port)
    }

    open fun disconnect(deviceKey: DevicePrimaryKey) {
        // Every matching socket is stopped first, then removeIf drops all of them from the map in
        // a single pass.
        for (usedPort in mHostSocketByPort.values) {
            if (usedPort.deviceKey == deviceKey) {
                usedPort.stop()
            }
        }
        mHostSocketByPort.values.removeIf { it.deviceKey == deviceKey }
    }

    open fun writeData(port: Int, message: ByteArray) {
        mHostSocketByPort[port]?.writeData(message)
    }
}
