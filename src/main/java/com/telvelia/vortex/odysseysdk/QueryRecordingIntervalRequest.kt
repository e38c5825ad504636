/*
 * Sends a request to a device over HTTP and returns the reply parsed as a Response of
 * RecordingIntervalInfo. The address comes from getIP, NVR-type devices get an extra header,
 * httpWrapper performs the call, and Gson decodes the JSON; failures of any step, and replies with
 * a non-zero status, surface as VortexCamera.ApiFail.
 */
package com.telvelia.vortex.odysseysdk

import com.amplifyframework.datastore.generated.model.DeviceType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.camerasetting.RecordingIntervalInfo
import com.telvelia.vortex.camerasetting.Response
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import okhttp3.Headers

@Throws(VortexCamera.ApiFail::class)
internal suspend fun VortexCamera.sendQueryRecordingIntervalRequest(device: DeviceItem,
                                                                    port: Int,
                                                                    path: String,
                                                                    method: HTTPMethod,
                                                                    body: String?
): Response<RecordingIntervalInfo> {
    try {
        val ip = getIP(device)
        val url = "http://$ip:$port/$path"
        // NVR and NVR channel devices get a "Connection: close" header
        val isNvrChannel = device.thingType == DeviceType.nvrchannel || device.thingType == DeviceType.nvr
        // For every other device type the headers argument is null.
        val headers = if(isNvrChannel) Headers.Builder().set("Connection", "close").build() else null
        val response = httpWrapper.sendRestfulApi(url, method, headers, body)
        val type = object : TypeToken<Response<RecordingIntervalInfo>>() {}.type
        // If the reply is null or empty, Gson returns null and the assignment to a non-null type
        // throws, which the general catch turns into ApiFail.
        val responseDto: Response<RecordingIntervalInfo> = Gson().fromJson(response, type)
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
