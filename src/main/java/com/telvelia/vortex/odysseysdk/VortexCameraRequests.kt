/*
 * Sends an HTTP request to a device on the IO dispatcher and parses the JSON reply into a typed
 * Response, raising VortexCamera.ApiFail for any failure.
 */
package com.telvelia.vortex.odysseysdk

import com.amplifyframework.datastore.generated.model.DeviceType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.camerasetting.Response
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.httpWrapper.HTTPMethod

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Headers

suspend inline fun <reified T> VortexCamera.sendRequest(
    device: DeviceItem,
    port: Int,
    path: String,
    method: HTTPMethod,
    body: String?
): Response<T> = withContext(Dispatchers.IO) {
    try {
        val response = httpWrapper.sendRestfulApi(
            "http://${getIP(device)}:$port/$path",
            method,
            when (device.thingType) {
                DeviceType.nvrchannel, DeviceType.nvr -> {
                    // Disable Keep Alive for NVR devices
                    Headers.Builder().set("Connection", "close").build()
                }
                else -> null
            },
            body
        )
        // Reified T lets this anonymous TypeToken keep the caller's full generic type for Gson.
        val type = object : TypeToken<Response<T>>() {}.type
        val result: Response<T> = Gson().fromJson(response, type)
        // Only status 0 counts as success; any other code fails with its code and status string.
        if (result.statusCode == 0) {
            result
        } else {
            throw VortexCamera.ApiFail("${result.statusCode} ${result.statusString}")
        }
    } catch (e: Exception) {
        // ApiFail from the status check passes through unchanged, while network or parse errors
        // get wrapped once.
        throw when (e) {
            is VortexCamera.ApiFail -> e
            else -> VortexCamera.ApiFail(e)
        }
    }
}
