/*
 * Sends a stop-focus command to a device and returns its reply as Response<Unit>. The address
 * comes from getIP, the request goes through httpWrapper, and Gson parses the body using
 * StopFocusResponseType. Each stage converts stray exceptions into VortexCamera.ApiFail and passes
 * existing ApiFail errors through as they are. A non-zero statusCode in the reply also fails.
 */
package com.telvelia.vortex.odysseysdk

import com.amplifyframework.datastore.generated.model.DeviceType
import com.google.gson.Gson
import com.telvelia.vortex.camerasetting.Response
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import okhttp3.Headers

internal suspend fun VortexCamera.sendStopFocusRequest(
    device: DeviceItem,
    port: Int,
    path: String,
    method: HTTPMethod,
    body: String?
): Response<Unit> {
    val ip: String?
    try {
        // Address lookup errors that are already ApiFail pass through untouched. Anything else is
        // wrapped, keeping the original as its cause.
        ip = getIP(device)
    } catch (error: VortexCamera.ApiFail) {
        throw error
    } catch (error: Exception) {

        throw VortexCamera.ApiFail(error)
    }

    val url = "http://$ip:$port/$path"

    var addHeaders: Headers? = null
    val deviceThingType = device.thingType

    // The Connection: close header is added only for nvr and nvrchannel devices. Others get null
    // headers.
    if (deviceThingType == DeviceType.nvrchannel || deviceThingType == DeviceType.nvr) {
        addHeaders = Headers.Builder()
            .set("Connection", "close")
            .build()
    }

    lateinit var resData: String

    try {
        resData = httpWrapper.sendRestfulApi(
            url = url,
            method = method,
            headers = addHeaders,
            body = body,
        )
    } catch (error: VortexCamera.ApiFail) {
        throw error
    } catch (error: Exception) {
        throw VortexCamera.ApiFail(error)
    }

    try {
        val parser = Gson()
        val typeAdapter = StopFocusResponseType() .type

        val response: Response<Unit> = parser.fromJson(resData, typeAdapter)

        if (response.statusCode != 0) {
            throw VortexCamera.ApiFail(
                "${response.statusCode} ${response.statusString}"
            )
        }

        return response
    } catch (error: VortexCamera.ApiFail) {
        throw error
    } catch (error: Exception) {
        throw VortexCamera.ApiFail(error)
    }
}
