/*
 * Sends one HTTP request to a device and expects a Response with a Unit payload, so only the
 * status fields of the reply matter. It follows the same URL building, NVR header choice, Gson
 * decoding and status check as the other request functions, ending in VortexCamera.ApiFail on any
 * failure.
 */
package com.telvelia.vortex.odysseysdk

import com.amplifyframework.datastore.generated.model.DeviceType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.camerasetting.Response
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import okhttp3.Headers

@Throws(VortexCamera.ApiFail::class)
internal suspend fun VortexCamera.sendResetTamperingRequest(device: DeviceItem,
                                                            port: Int,
                                                            path: String,
                                                            method: HTTPMethod,
                                                            body: String?
): Response<Unit> {
    try {
        val ip = getIP(device)
        val url = "http://$ip:$port/$path"
        // NVR and NVR channel devices get a "Connection: close" header
        val isNvrChannel = device.thingType == DeviceType.nvrchannel || device.thingType == DeviceType.nvr
        val headers = if(isNvrChannel) Headers.Builder().set("Connection", "close").build() else null
        val response = httpWrapper.sendRestfulApi(url, method, headers, body)
        val type = object : TypeToken<Response<Unit>>() {}.type
        val responseDto: Response<Unit> = Gson().fromJson(response, type)
        if(responseDto.statusCode != 0) {
            // The message joins the code and the text with one space.
            throw VortexCamera.ApiFail("${responseDto.statusCode} ${responseDto.statusString}")
        }
        return responseDto
    }
    catch (ex: VortexCamera.ApiFail) {
        throw ex
    }
    catch (ex: Exception) {
        // Wrapping means callers only need to catch ApiFail, with the original exception passed to
        // its constructor.
        throw VortexCamera.ApiFail(ex)
    }
}
