/*
 * VortexCamera sends camera control and query requests to a device and returns the parsed replies.
 * These cover remote focus and zoom, video input settings, support info, recording intervals and
 * tampering reset. When DeveloperOptions.DIRECT_CONNECT is set, requests go over plain HTTP to an
 * address from getIP. Otherwise they go through OdysseyClient. Each public request method first
 * calls getPort, then sendRequest, which does the I/O on Dispatchers.IO and parses the JSON body
 * into Response<T> with Gson. Connection errors surface as ConnectFail and request or parse errors
 * as ApiFail; the setters swap collaborators, and later calls use the new ones.
 */
package com.telvelia.vortex.odysseysdk

import android.content.Context

import androidx.annotation.MainThread

import com.amplifyframework.datastore.generated.model.DeviceType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.camerasetting.RecordingIntervalInfo
import com.telvelia.vortex.camerasetting.RemoteFocus
import com.telvelia.vortex.camerasetting.Response
import com.telvelia.vortex.camerasetting.Support
import com.telvelia.vortex.camerasetting.VideoSetting
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import com.telvelia.vortex.common.timeline.RecordingData
import com.telvelia.vortex.common.utils.FileUtils
import com.telvelia.vortex.config.DeveloperOptions

import java.time.Instant

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class VortexCamera {

    private val deviceManager = DeviceManager.shared()
    /**
     * Read at call time by getPort, sendRequest and closeHttpTunnel, so setOdysseyClient affects
     * only calls made after it.
     */
    private var odysseyClient: OdysseyClient = OdysseyClient()
    /**
     * Used only on the direct-connect path of sendRequest; replaceable through setHttpWrapper.
     */
    internal var httpWrapper = OkHttpWrapper()

    private var fileUtils = FileUtils()

    /**
     * Outside direct-connect mode, this always returns the loopback address. A camera yields its
     * own ip, which may be null. An NVR channel yields the ip of the device found under (mac,
     * "none"). Any other type, or an NVR channel whose parent is not found or has a null ip, keeps
     * the loopback default.
     */
    internal fun getIP(item: DeviceItem): String? {
        var ip: String? = "127.0.0.1"

        if (!DeveloperOptions.DIRECT_CONNECT)
            return ip

        if (item.thingType == DeviceType.camera)
            ip = item.ip
        else if (item.thingType == DeviceType.nvrchannel) {
            // An NVR channel is reached through its parent NVR's address
            val nvrKey = DevicePrimaryKey(item.mac, "none")
            deviceManager.findDeviceByKey(nvrKey)?.ip?.let {
                ip = it
            }
        }
        return ip
    }

    /**
     * In direct-connect mode, every thing type gets 80. Otherwise the port comes from
     * odysseyClient.connectWithHttp, and only Odyssey.Failure is rewrapped as ConnectFail; other
     * exceptions propagate unchanged.
     */
    @MainThread
    private suspend fun getPort(context: Context, item: DeviceItem): Int {
        var port = 80
        if (DeveloperOptions.DIRECT_CONNECT) {
            if (item.thingType == DeviceType.camera) {
                port = 80
            } else if (item.thingType == DeviceType.nvrchannel) {
                port = 80
            }
            return port
        } else {
            try {
                port = odysseyClient.connectWithHttp(context, item)
                return port
            } catch (e: Odyssey.Failure) {
                throw ConnectFail(e)
            }
        }
    }

    @MainThread
    open suspend fun autoFocus(context: Context, item: DeviceItem): Response<Unit> {
        // Each request method resolves the port before building its request, so a ConnectFail is
        // thrown before anything is sent.
        val port = getPort(context, item)
        val path = "vsaas/remotefocus/auto"
        val method = HTTPMethod.POST
        val json = "{}"
        return sendRequest(item, method, port, path, json)
    }

    @MainThread
    open suspend fun focus(context: Context, item: DeviceItem, stepValue: Int): Response<Unit> {
        val port = getPort(context, item)
        val path = "vsaas/remotefocus/focus"
        val method = HTTPMethod.POST
        // stepValue is spliced in as a bare JSON number, so 25 gives {"position":25}.
        val json = "{\"position\":$stepValue}"
        return sendRequest(item, method, port, path, json)
    }

    @MainThread
    open suspend fun scanFocus(context: Context, item: DeviceItem): Response<Unit> {
        val port = getPort(context, item)
        val path = "vsaas/remotefocus/scan"
        val method = HTTPMethod.POST
        val json = "{}"
        return sendRequest(item, method, port, path, json)
    }

    @MainThread
    open suspend fun zoom(context: Context, item: DeviceItem, stepValue: Int): Response<Unit> {
        val port = getPort(context, item)
        val path = "vsaas/remotefocus/zoom"
        val method = HTTPMethod.POST
        val json = "{\"position\":$stepValue}"
        return sendRequest(item, method, port, path, json)
    }

    @MainThread
    open suspend fun stopFocus(context: Context, item: DeviceItem): Response<Unit> {
        val port = getPort(context, item)
        val path = "vsaas/remotefocus/stop"
        val method = HTTPMethod.POST
        val json = "{}"
        return sendRequest(item, method, port, path, json)
    }

    @MainThread
    open suspend fun getRemoteFocus(context: Context, item: DeviceItem): Response<RemoteFocus> {
        val port = getPort(context, item)
        val path = "vsaas/remotefocus"
        val method = HTTPMethod.GET

        // Clamping mutates the parsed objects inside response, so the caller receives the
        // corrected values.
        val response = sendRequest<RemoteFocus>(item, method, port, path)

        // Clamp the reported values into their valid ranges
        (response.info as RemoteFocus?)?.zoom?.let {
            // Bounds a value to [min, max]. With min 0, max 100 and value 120, max(0,120)=120 and
            // then min(120,100)=100; with value -5, it becomes 0.
            it.value = min(max(it.min, it.value), it.max)
        }
        (response.info as RemoteFocus?)?.focus?.let {
            it.value = min(max(it.min, it.value), it.max)
        }

        return response
    }

    @MainThread
    open suspend fun getVideoInGeneral(
        context: Context,
        cameraInfo: DeviceItem
    ): Response<VideoSetting> {
        val port = getPort(context, cameraInfo)
        val path: String = "vsaas/videoin/general"
        val method = HTTPMethod.GET
        return sendRequest(cameraInfo, method, port, path)
    }

    @MainThread
    open suspend fun setVideoInGeneral(
        context: Context,
        cameraInfo: DeviceItem,
        videoSetting: VideoSetting
    ): Response<VideoSetting> {
        val port = getPort(context, cameraInfo)
        val path: String = "vsaas/videoin/general"
        // The whole VideoSetting is serialized, so every field Gson sees is sent to the device.
        val json = Gson().toJson(videoSetting, VideoSetting::class.java)
        val method = HTTPMethod.POST
        return sendRequest(cameraInfo, method, port, path, json)
    }

    @MainThread
    open suspend fun getSupport(context: Context, item: DeviceItem): Response<Support> {
        val port = getPort(context, item)
        val path = "vsaas/support"
        val method = HTTPMethod.GET
        return sendRequest(item, method, port, path)
    }

    @MainThread
    open suspend fun queryRecordingInterval(
        context: Context,
        cameraInfo: DeviceItem,
        start: Instant,
        end: Instant,
        stream: Int
    ): List<RecordingData> {
        val port = getPort(context, cameraInfo)
        val path = "vsaas/recording/interval"
        val method = HTTPMethod.POST
        var json: String = ""
        if (cameraInfo.thingType == DeviceType.nvrchannel)
            json = "{\"start\":" + start.toEpochMilli() + ", \"end\":" + end.toEpochMilli() + ", \"channel\":" + cameraInfo.channel+", \"stream\":" + stream + "}"
        else
            json = "{\"start\":" + start.toEpochMilli() + ", \"end\":" + end.toEpochMilli() + "}"

        val response = sendRequest<RecordingIntervalInfo>(cameraInfo, method, port, path, json)

        val data = mutableListOf<RecordingData>()
        (response.info as RecordingIntervalInfo? ?: throw ApiFail("Recording interval info missing")).recordingInterval.forEach {
            val startInstant = Instant.ofEpochMilli(it.start.toLong())
            val endInstant = Instant.ofEpochMilli(it.end.toLong())
            data.add(RecordingData(startInstant, endInstant))
        }
        return data
    }

    // Sends the request either directly to the device or through the Odyssey tunnel
    private suspend inline fun <reified T> sendRequest(
        deviceItem: DeviceItem,
        method: HTTPMethod,
        port: Int,
        path: String,
        json: String? = null
    ): Response<T> = withContext(Dispatchers.IO) {
        // The port argument is used only here. The tunnel branch passes the path alone to
        // odysseyClient.sendRequest.
        if (DeveloperOptions.DIRECT_CONNECT) {
            val ip = getIP(deviceItem)
            val url = "http://$ip"
            try {
                val response =
                    httpWrapper.sendRestfulApi("$url:$port/$path", method, null, json)

                // Only leading and trailing spaces, newlines and tabs are trimmed before parsing.
                val trimJson = response.trim(' ', '\n', '\t')
                // Reified T lets the TypeToken hand Gson the caller's concrete Response<T>.
                Gson().fromJson<Response<T>>(trimJson, object : TypeToken<Response<T>>() {}.type)
            } catch (e: Exception) {
                // Every failure, including HTTP errors and malformed JSON, is rethrown as ApiFail
                // wrapping the cause.
                throw ApiFail(e)
            }
        } else {
            try {
                val response = odysseyClient.sendRequest(deviceItem, path, method, json)

                // A null body fails the non-null assertion, and that exception is then wrapped as
                // ApiFail by the catch below.
                val trimJson = response.body!!.string().trim(' ', '\n', '\t')
                Gson().fromJson<Response<T>>(trimJson, object : TypeToken<Response<T>>() {}.type)
            } catch (e: Exception) {
                throw ApiFail(e)
            }
        }
    }

    /**
     * Delegates to the current odysseyClient with no effect on direct-connect mode.
     */
    open fun closeHttpTunnel(deviceKey: DevicePrimaryKey) {
        odysseyClient.closeHttpTunnel(deviceKey)
    }

    @MainThread
    @Throws(ResetTamperingFail::class)
    open suspend fun resetTampering(context: Context, deviceInfo: DeviceItem): Response<Unit> {
        // getPort is inside the try here, so ConnectFail and ApiFail alike reach the caller
        // wrapped in ResetTamperingFail.
        return try {
            val port = getPort(context, deviceInfo)
            sendRequest(deviceInfo, HTTPMethod.POST, port, "VCA/Tampering/Reset", "{}")
        } catch (e: Exception) {
            throw ResetTamperingFail(e)
        }
    }

    /**
     * Replaces the FileUtils instance held by this object.
     */
    fun setFileUtils(fileUtils: FileUtils) {
        this.fileUtils = fileUtils
    }

    /**
     * Swaps the HTTP client used for direct-connect requests, affecting only requests sent
     * afterwards.
     */
    fun setHttpWrapper(http: OkHttpWrapper) {
        httpWrapper = http
    }

    /**
     * Swaps the tunnel client used for port lookup, tunnelled requests and closeHttpTunnel.
     */
    fun setOdysseyClient(odyssey: OdysseyClient) {
        odysseyClient = odyssey
    }

    /**
     * Thrown by getPort with the Odyssey.Failure as its cause.
     */
    class ConnectFail(cause: Exception) : Exception(cause)
    /**
     * The message form is used when a reply parses but lacks expected info; the cause form wraps
     * errors raised while sending or parsing.
     */
    class ApiFail : Exception {
        constructor(message: String) : super(message)
        constructor(cause: Throwable) : super(cause)
    }

    class ResetTamperingFail(cause: Exception) : Exception(cause)
    class OTAFirmwareFail(cause: Exception) : Exception(cause)
}
