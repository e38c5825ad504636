/*
 * Sends one HTTP request to a device and returns the reply decoded as a Response of Support,
 * reporting any failure as VortexCamera.ApiFail. The URL joins the device IP, port and path,
 * httpWrapper sends it, Gson reads the JSON, and a non-zero status code is treated as an error.
 */
package com.telvelia.vortex.odysseysdk

import com.amplifyframework.datastore.generated.model.DeviceType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.camerasetting.Response
import com.telvelia.vortex.camerasetting.Support
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import okhttp3.Headers

@Throws(VortexCamera.ApiFail::class)
internal suspend fun VortexCamera.sendSupportRequest(device: DeviceItem,
                                                     port: Int,
                                                     path: String,
                                                     method: HTTPMethod,
                                                     body: String?
): Response<Support> {
    try {
        val ip = getIP(device)
        val url = "http://$ip:$port/$path"
        // NVR and NVR channel devices get a "Connection: close" header
        val isNvrChannel = device.thingType == DeviceType.nvrchannel || device.thingType == DeviceType.nvr
        val headers = if(isNvrChannel) Headers.Builder().set("Connection", "close").build() else null
        val response = httpWrapper.sendRestfulApi(url, method, headers, body)
        // The anonymous TypeToken subclass keeps the Support type argument at runtime so Gson can
        // build the payload with the right class.
        val type = object : TypeToken<Response<Support>>() {}.type
        val responseDto: Response<Support> = Gson().fromJson(response, type)
        if(responseDto.statusCode != 0) {
            throw VortexCamera.ApiFail("${responseDto.statusCode} ${responseDto.statusString}")
        }
        return responseDto
    }
    catch (ex: VortexCamera.ApiFail) {
        // Rethrown unchanged so the status failure is not wrapped a second time by the general
        // catch below.
        throw ex
    }
    catch (ex: Exception) {
        throw VortexCamera.ApiFail(ex)
    }
}
