/*
 * Runs a JSON request/response protocol over one WebRTC DataChannel to open and close TCP-socket
 * sessions and to receive the device's endpoint list. openSession and closeSession register a
 * response handler under a fresh UUID request id before sending. onMessage decodes each incoming
 * buffer, sends notifications to handleNotification and passes every other message to the handler
 * stored under its id. Outcomes go to the ReservedControlStatusChangedHandler. dataChannel must be
 * set before sending, since a null channel skips the send while the handler stays registered.
 */
package com.telvelia.vortex.odysseysdk

import com.google.gson.Gson
import com.telvelia.vortex.debug.Benchmark
import java.nio.ByteBuffer
import java.util.UUID
import org.json.JSONObject
import org.webrtc.DataChannel

internal class ReservedControl(
    private val mStatusChangedHandler: ReservedControlStatusChangedHandler,
    private val mac: String,
    private val derivant: String
) : DataChannel.Observer {
    var endpoints: List<NotificationEndpoint>? = null
    var dataChannel: DataChannel? = null
    private val mGson = Gson()
    /**
     * Session id per label, where the label is the local port as text, as openSession sets it.
     */
    private var mSessionIdByDataChannelLabel = mutableMapOf<String, Long>()
    /**
     * Request id to the function that handles its response; entries are added before the request
     * is sent.
     */
    private var mRequestHandler = mutableMapOf<String, (String) -> Unit>()
    private fun handleCloseSessionResponse(id: String, label: String) {
        // The response body is not inspected: any reply to closeSession forgets the label's
        // session id.
        mRequestHandler[id] = {
            mSessionIdByDataChannelLabel.remove(label)
        }
    }

    private fun handleNotification(json: String) {
        val type = JSONObject(json).getString("name")
        if (type == "endpointList") {
            // The whole message is parsed again as NotificationEndpointList; notifications with
            // any other name are ignored.
            endpoints = mGson.fromJson(json, NotificationEndpointList::class.java).endpoints
            Benchmark.end(this.mac, this.derivant, "endpoints")
            mStatusChangedHandler.endPointListRetrieved(endpoints!!)
        }
    }

    private fun handleOpenSessionResponse(id: String, label: String) {
        mRequestHandler[id] = {
            val status = JSONObject(it).getString("status").toInt()
            if (status == 0) {
                // Status 0 means success, and only then is sessionId stored under the label before
                // sessionOpened fires.
                val sessionId = JSONObject(it).getLong("sessionId")
                mSessionIdByDataChannelLabel[label] = sessionId
                mStatusChangedHandler.sessionOpened(label)
            } else {
                mStatusChangedHandler.openSessionFailed(label)
            }
        }
    }

    override fun onBufferedAmountChange(amount: Long) {
    }

    override fun onStateChange() {
    }

    override fun onMessage(buffer: DataChannel.Buffer?) {
        // Copies the remaining bytes out of the buffer and decodes them with the platform default
        // charset.
        val bytes = ByteArray(buffer?.data?.remaining()!!)
        buffer.data?.get(bytes)
        val json = String(bytes)
        val type = JSONObject(json).getString("type")
        if (type == "notification") {
            handleNotification(json)
        } else {
            val id = JSONObject(json).getString("id")
            // A response whose id has no registered handler is ignored.
            mRequestHandler[id]?.invoke(json)
        }
    }

    fun closeSession(label: String) {
        val requestId = UUID.randomUUID().toString()
        val type = JSONObject()
        type.put("type", "tcpSocket")
        type.put("id", requestId)
        type.put("name", "closeSession")
        type.put("sessionId", mSessionIdByDataChannelLabel[label])
        // Registered before sending so a fast reply cannot arrive before its handler exists.
        handleCloseSessionResponse(requestId, label)
        val byteArray = type.toString().toByteArray()
        val buffer = DataChannel.Buffer(ByteBuffer.wrap(byteArray), true)
        dataChannel?.send(buffer)
    }

    fun openSession(port: Int, endpoint: NotificationEndpoint) {
        val localEndpoint = JSONObject()
        localEndpoint.put("type", "tcpSocket")
        localEndpoint.put("port", port)

        val remoteEndpoint = JSONObject()
        remoteEndpoint.put("type", endpoint.type)
        remoteEndpoint.put("port", endpoint.port)

        val type = JSONObject()
        val requestId = UUID.randomUUID().toString()
        type.put("type", "request")
        type.put("id", requestId)
        type.put("name", "openSession")
        type.put("sourceEndpoint", localEndpoint)
        type.put("destinationEndpoint", remoteEndpoint)
        // The port doubles as the data channel label, so port 8554 becomes label "8554" for the
        // session id and status events.
        type.put("dataChannel", port.toString())
        type.put("transparentProxy", false)

        handleOpenSessionResponse(requestId, port.toString())

        val byteArray = type.toString().toByteArray()
        val buffer = DataChannel.Buffer(ByteBuffer.wrap(byteArray), true)
        dataChannel?.send(buffer)
    }
}
