/*
 * Sends one HTTP request to a device and returns its JSON reply parsed into a Response of
 * VideoSetting. Any error, whether from the IP lookup, the transport, parsing or a non-zero status
 * code, leaves as VortexCamera.ApiFail.
 */
package com.telvelia.vortex.odysseysdk

import com.amplifyframework.datastore.generated.model.DeviceType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.camerasetting.Response
import com.telvelia.vortex.camerasetting.VideoSetting
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import okhttp3.Headers

@Throws(VortexCamera.ApiFail::class)
internal suspend fun VortexCamera.sendVideoInGeneralRequest(device: DeviceItem,
                                                            port: Int,
                                                            path: String,
                                                            method: HTTPMethod,
                                                            body: String?
): Response<VideoSetting> {
    try {
        val ip = getIP(device)
        // The path is appended after one slash, so a path that already starts with a slash gives a
        // double slash in the URL.
        val url = "http://$ip:$port/$path"
        // NVR and NVR channel devices get a "Connection: close" header
        val isNvrChannel = device.thingType == DeviceType.nvrchannel || device.thingType == DeviceType.nvr
        val headers = if(isNvrChannel) Headers.Builder().set("Connection", "close").build() else null
        val response = httpWrapper.sendRestfulApi(url, method, headers, body)
        val type = object : TypeToken<Response<VideoSetting>>() {}.type
        val responseDto: Response<VideoSetting> = Gson().fromJson(response, type)
        // Status 0 is the only success; for example status 5 with text Busy becomes the message "5
        // Busy".
        if(responseDto.statusCode != 0) {
            throw VortexCamera.ApiFail("${responseDto.statusCode} ${responseDto.statusString}")
        }
        return responseDto
    }
    catch (ex: VortexCamera.ApiFail) {
        throw ex
    }
    catch (ex: Exception) {
        throw VortexCamera.ApiFail(ex)
    }
}
