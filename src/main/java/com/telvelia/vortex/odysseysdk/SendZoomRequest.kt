/*
 * Sends a request to a device's local HTTP API and parses the JSON reply into a Response, failing
 * with VortexCamera.ApiFail on a non-zero statusCode or on any other exception. Only NVR and NVR
 * channel devices get a Connection: close header; other devices send no extra headers.
 */
package com.telvelia.vortex.odysseysdk

import com.amplifyframework.datastore.generated.model.DeviceType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.camerasetting.Response
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import okhttp3.Headers

internal suspend fun VortexCamera.sendZoomRequest(
    device: DeviceItem,
    port: Int,
    endPoint: String,
    method: HTTPMethod,
    body: String?
): Response<Unit> {
    try {
        val url = "http://${getIP(device)}:$port/$endPoint"
        val headers = getHeaders(device)
        val responseJson = httpWrapper.sendRestfulApi(url, method, headers, body)
        val responseObjectType = object : TypeToken<Response<Unit>>() {}.type
        val data: Response<Unit>? = Gson().fromJson(responseJson, responseObjectType)
        // If parsing yields null, this check is skipped, so data!! throws and the generic catch
        // below wraps that as ApiFail.
        data?.apply { if (statusCode != 0) throw VortexCamera.ApiFail("$statusCode $statusString") }
        return data!!
    } catch (fail: VortexCamera.ApiFail) {
        throw fail
    } catch (e: Exception) {
        throw VortexCamera.ApiFail(e)
    }
}

private fun getHeaders(device: DeviceItem): Headers? {
    val thingType = device.thingType
    if (thingType == DeviceType.nvrchannel || thingType == DeviceType.nvr) {
        return Headers.Builder()
            .set("Connection", "close")
            .build()
    }
    return null
}
