/*
 * Bridges local sockets to WebRTC data channels on remote devices, keeping one WebRtcClient per
 * device key in a shared registry. connectTo either starts a new client or reuses an existing one,
 * and queues completions until the client reports completed or disconnected. createDataChannelOf
 * opens a local socket port and asks the client for a channel labeled with that port number. Bytes
 * then flow both ways by converting between port and label. A disconnect fails every pending
 * connect completion and every pending channel completion for that device.
 */
package com.telvelia.vortex.odysseysdk

import android.content.Context
import com.telvelia.vortex.common.BaseManager
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.Result
import com.telvelia.vortex.common.Success
import com.telvelia.vortex.debug.Benchmark
import com.telvelia.vortex.debug.WebRTCMode
import com.telvelia.vortex.debug.WebRTCProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

open class Odyssey {

    class Failure : Exception("odyssey failure")

    class TooManyConnections : Exception("too many connections")

    companion object : OdysseyInterface, BaseManager {

        override fun onSignIn(userID: String) { }

        override fun onSignOut() { }

        override fun onRestart() { }

        /**
         * Holds one client per device key; entries are added in connectTo and removed only in the
         * handler's disconnected callback.
         */
        private val mWebRtcClientByDeviceKey: MutableMap<DevicePrimaryKey, WebRtcClient> = ConcurrentHashMap()

        /**
         * This is a plain map, so every access is wrapped in synchronized on the map itself;
         * callbacks take a device's list out under the lock and invoke it after releasing it.
         */
        private val connectThingCompletionClosures = mutableMapOf<DevicePrimaryKey, MutableList<(Result<List<NotificationEndpoint>, Exception>) -> Unit>>()

        /**
         * Holds pending channel-open completions, keyed by the local socket port, which also
         * serves as the channel label.
         */
        private val createDataChannelCompletionClosures: MutableMap<Int, (Result<Int, Exception>) -> Unit> = ConcurrentHashMap()

        /**
         * The device each requested data channel belongs to, keyed by the local socket port.
         */
        private val createDataChannelDeviceKeys: MutableMap<Int, DevicePrimaryKey> = ConcurrentHashMap()

        /**
         * Built on first use. Bytes read from local socket port P go to the device's data channel
         * labeled "P", and a closed socket closes that channel.
         */
        private val mSocketManager: SocketManager by lazy {
            generateSocketManager(object : SocketManagerStatusChangedHandler {

                override fun onMessage(deviceKey: DevicePrimaryKey, channelPort: Int, data: ByteArray) {
                    mWebRtcClientByDeviceKey[deviceKey]?.writeData(channelPort.toString(), data)
                }

                override fun disconnected(deviceKey: DevicePrimaryKey, channelPort: Int) {
                    mWebRtcClientByDeviceKey[deviceKey]?.closeDataChannel(channelPort.toString())
                }
            })
        }

        /**
         *  ### Manage Completed Closures For Establishing WebRTC Connections
         */
        private fun addIntoPeerConnectionMap(deviceKey: DevicePrimaryKey, completion: (Result<List<NotificationEndpoint>, Exception>) -> Unit) {
            // Several callers may wait on the same device's connection; each completion is
            // appended, and they all run together when the connection finishes or fails.
            synchronized(connectThingCompletionClosures) {
                if (!connectThingCompletionClosures.containsKey(deviceKey))
                    connectThingCompletionClosures[deviceKey] = mutableListOf()
                connectThingCompletionClosures[deviceKey]?.add(completion)
            }
        }

        internal fun generateSocketManager(handler: SocketManagerStatusChangedHandler): SocketManager {
            return SocketManager(handler)
        }

        private fun generateWebRtcClient(context: Context, deviceItem: DeviceItem, handler: WebRtcClientStatusChangedHandler): WebRtcClient {
            return WebRtcClient(deviceItem, context, handler)
        }

        /**
         * Start Connecting To The Given Device
         */
        @Synchronized
        override fun connectTo(context: Context, deviceItem: DeviceItem, completion: (Result<List<NotificationEndpoint>, Exception>) -> Unit, debug: ((Int) -> Unit)?) {
            // An existing client is reused: one that has completed answers at once with its stored
            // endpoint list, while an unfinished one queues the completion.
            mWebRtcClientByDeviceKey[deviceItem.key]?.let {
                if (debug != null)
                    it.debug = debug
                if (it.completed) {
                    Benchmark.value(deviceItem.mac, deviceItem.derivant,"webRTCMode", it.mode)
                    Benchmark.value(deviceItem.mac, deviceItem.derivant,"webRTCProtocol", it.protocol)
                    completion.invoke(Success(it.endpointList))
                }
                else {
                    addIntoPeerConnectionMap(deviceItem.key, completion)
                }
                return
            }

            /**
             * Handle Events Related To WebRTC
             */
            val handler = object : WebRtcClientStatusChangedHandler {

                override fun disconnected(deviceKey: DevicePrimaryKey, error: Exception?) {
                    // No lock is held while calling out: this can run on libwebrtc's thread while
                    // disconnectTo holds the Odyssey lock and waits for that thread.
                    mWebRtcClientByDeviceKey.remove(deviceKey)
                    mSocketManager.disconnect(deviceKey)
                    // The list is taken under the lock and invoked outside it, so completions
                    // never run while the map is locked.
                    val closures = synchronized(connectThingCompletionClosures) { connectThingCompletionClosures.remove(deviceKey) }
                    closures?.forEach { it.invoke(com.telvelia.vortex.common.Failure(error ?: Failure())) }
                    // filterValues builds a copy, so removing entries inside the loop is allowed;
                    // a channel whose open already succeeded has no completion left, so only its
                    // device mapping is dropped.
                    for (channelPort in createDataChannelDeviceKeys.filterValues { it == deviceKey }.keys) {
                        createDataChannelDeviceKeys.remove(channelPort)
                        val completion = createDataChannelCompletionClosures.remove(channelPort) ?: continue
                        mSocketManager.disconnect(channelPort)
                        completion.invoke(com.telvelia.vortex.common.Failure(Failure()))
                    }
                }

                override fun dataChannelMessaged(label: String, message: ByteArray) {
                    // The label is the port number as text, so a message on channel "5000" is
                    // written to local socket 5000.
                    mSocketManager.writeData(label.toInt(), message)
                }

                override fun completed(deviceKey: DevicePrimaryKey, notificationEndpoints: List<NotificationEndpoint>, mode: WebRTCMode?, protocol: WebRTCProtocol?) {
                    Benchmark.value(deviceKey.mac, deviceKey.derivant,"webRTCMode", mode)
                    Benchmark.value(deviceKey.mac, deviceKey.derivant,"webRTCProtocol", protocol)
                    val closures = synchronized(connectThingCompletionClosures) { connectThingCompletionClosures.remove(deviceKey) }
                    closures?.forEach { it.invoke(Success(notificationEndpoints)) }
                }

                override fun dataChannelOpened(deviceKey: DevicePrimaryKey, label: String) {
                    // The completion is removed and then runs, so it fires at most once.
                    createDataChannelCompletionClosures.remove(label.toInt())?.invoke(Success(label.toInt()))
                }

                override fun dataChannelOpenFailed(deviceKey: DevicePrimaryKey, label: String) {
                    // Closes the local socket opened for this channel, then fails its completion
                    // if it is still pending.
                    mSocketManager.disconnect(label.toInt())
                    createDataChannelCompletionClosures.remove(label.toInt())?.invoke(com.telvelia.vortex.common.Failure(Failure()))
                }
            }

            // The client is registered and the completion queued before connect starts, so an
            // early completed or disconnected callback finds both.
            val webRtcClient = generateWebRtcClient(context, deviceItem, handler)
            webRtcClient.debug = debug
            mWebRtcClientByDeviceKey[deviceItem.key] = webRtcClient
            addIntoPeerConnectionMap(deviceItem.key, completion)
            // Connecting runs off the caller's thread; a thrown exception goes through
            // disconnected, so queued completions fail with that exception.
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    webRtcClient.connect()
                }
                catch (e: Exception) {
                    handler.disconnected(deviceItem.key, e)
                }
            }
        }

        /**
         * Disconnect From The Target Device
         */
        @Synchronized
        override fun disconnectTo(deviceKey: DevicePrimaryKey) {
            // Only asks the client to disconnect; the registry and pending completions are cleared
            // when the client calls back disconnected.
            mWebRtcClientByDeviceKey[deviceKey]?.disconnect()
        }

        /**
         * Disconnect From All Devices
         */
        @Synchronized
        override fun disconnectAll() {
            // Keys are copied first because callbacks may remove entries while this loops; the ?.
            // skips entries that are already gone.
            mWebRtcClientByDeviceKey.keys.toSet().forEach { deviceKey ->
                mWebRtcClientByDeviceKey[deviceKey]?.disconnect()
            }
        }

        @Synchronized
        override fun createDataChannelOf(deviceKey: DevicePrimaryKey, endpoint: NotificationEndpoint, completion: (Result<Int, Exception>) -> Unit) {
            // Requires a client registered by connectTo; otherwise this returns at once.
            if (!mWebRtcClientByDeviceKey.containsKey(deviceKey))
                return
            // The port doubles as the data channel label, and both maps are filled before
            // createDataChannel, so the open callback finds the completion.
            val channelPort = mSocketManager.listenToRandomPort(deviceKey)
            createDataChannelCompletionClosures[channelPort] = completion
            createDataChannelDeviceKeys[channelPort] = deviceKey
            mWebRtcClientByDeviceKey[deviceKey]?.createDataChannel(channelPort.toString(), endpoint)
        }

        @Synchronized
        override fun closeDataChannel(deviceKey: DevicePrimaryKey, channelPort: Int) {
            // Removing the completion first means a late open callback for this port does nothing.
            createDataChannelCompletionClosures.remove(channelPort)
            mSocketManager.disconnect(channelPort)
            mWebRtcClientByDeviceKey[deviceKey]?.closeDataChannel(channelPort.toString())
        }

    }
}
