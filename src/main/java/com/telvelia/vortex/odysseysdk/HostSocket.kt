/*
 * Listens on a system-assigned port for incoming connections and forwards the received bytes to a
 * HostSocketStatusChangedHandler. The receiver thread accepts one connection at a time and copies
 * each read into a MessageQueue. The sender thread polls that queue and passes each chunk to
 * onMessage with deviceKey and port. start() launches both threads; stop() clears the shared
 * volatile flag, drains leftover chunks on the caller's thread, then closes the sockets.
 */
package com.telvelia.vortex.odysseysdk

import com.telvelia.vortex.common.DevicePrimaryKey
import java.net.ServerSocket
import java.net.Socket

class HostSocket(val deviceKey: DevicePrimaryKey, private val mStatusChangedHandler: HostSocketStatusChangedHandler){
    private var socket: Socket? = null;
    @Volatile
    private var threadNeedToRun = true
    private val messageQueue = MessageQueue()
    /**
     * Port 0 lets the system pick a free port, and init reads localPort, so construction already
     * binds it.
     */
    private val serverSocket : ServerSocket by lazy { ServerSocket(0) }
    private val receiverThread = Thread {
        while (threadNeedToRun) {
            // A failed accept is reported only while the server socket is still open, so closing
            // it in stop() ends the thread without a failure callback.
            if (!listenIncomingSocket() && !serverSocket.isClosed) {
                mStatusChangedHandler.listenIncomingSocketFailed(deviceKey, port)
                return@Thread
            }
            readingDataFromSocket()
        }
    }
    private val senderThread = Thread {
        while (threadNeedToRun) {
            if (!messageQueue.isEmpty()) {
                val message = messageQueue.dequeue()
                if (null != message) {
                    mStatusChangedHandler.onMessage(deviceKey, port, message)
                }
            }
        }
    }
    var port: Int

    init {
        this.port = serverSocket.localPort
    }

    private fun listenIncomingSocket(): Boolean {
        try {
            socket = serverSocket.accept()
        } catch (e: Exception) {
            return false
        }
        return true
    }

    private fun readingDataFromSocket() {
        val buffer = ByteArray(1024)

        while (threadNeedToRun) {
            try {
                val nRead: Int = socket!!.getInputStream().read(buffer)
                if (nRead == -1)
                    break

                messageQueue.enqueue(buffer, nRead)
            } catch (e: Exception) {
                break
            }
        }
    }

    fun start() {
        receiverThread.start()
        senderThread.start()
    }

    fun stop() {
        threadNeedToRun = false
        //to ensure incoming message queue empty
        while (!messageQueue.isEmpty()) {
            val message = messageQueue.dequeue()
            if (null != message) {
                mStatusChangedHandler.onMessage(deviceKey, port, message)
            }
        }
        if (null != socket)
            socket!!.close()
        serverSocket.close()
    }

    fun writeData(message: ByteArray) {
        try {
            // Errors, including having no accepted connection yet, are silently dropped.
            val os = socket!!.getOutputStream()
            os.write(message)
            os.flush()
        } catch (_: Exception) {
        }
    }
}
