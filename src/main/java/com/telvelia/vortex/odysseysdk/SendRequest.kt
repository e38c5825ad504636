/*
 * Generic device request that resolves the device IP, sends an HTTP call through httpWrapper and
 * decodes the JSON reply into Response<T>. Exceptions from each stage are converted into
 * VortexCamera.ApiFail. The fixed-type senders in this package follow the same steps, each with
 * its own TypeToken class.
 */
package com.telvelia.vortex.odysseysdk

import com.amplifyframework.datastore.generated.model.DeviceType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.camerasetting.Response
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import okhttp3.Headers

internal suspend inline fun <reified T> VortexCamera.sendRequest(
    device: DeviceItem,
    port: Int,
    path: String,
    method: HTTPMethod,
    body: String?
): Response<T> {
    val ip: String?
    try {
        ip = getIP(device)
    } catch (error: VortexCamera.ApiFail) {
        throw error
    } catch (error: Exception) {

        throw VortexCamera.ApiFail(error)
    }

    val url = "http://$ip:$port/$path"

    var addHeaders: Headers? = null
    val deviceThingType = device.thingType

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
        // The anonymous TypeToken captures the concrete T only because the function is inline and
        // T is reified, so Gson can build the nested data type.
        val typeAdapter = object : TypeToken<Response<T>>() {}.type

        val response: Response<T> = parser.fromJson(resData, typeAdapter)

        // A non-zero statusCode fails with a message made of the code and the text, for example "4
        // Busy". Zero returns the parsed response.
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
