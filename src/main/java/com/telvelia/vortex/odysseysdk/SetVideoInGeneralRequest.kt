/*
 * Sends a general video-input settings request to a device and returns its reply decoded as
 * Response<VideoSetting>. getIP supplies the host and httpWrapper carries the call.
 * SetVideoInGeneralResponseType tells Gson the nested generic type. Failures from address lookup,
 * transport or parsing all surface as VortexCamera.ApiFail, and so does a reply whose statusCode
 * is not zero.
 */
package com.telvelia.vortex.odysseysdk

import com.amplifyframework.datastore.generated.model.DeviceType
import com.google.gson.Gson
import com.telvelia.vortex.camerasetting.Response
import com.telvelia.vortex.camerasetting.VideoSetting
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import okhttp3.Headers

internal suspend fun VortexCamera.sendSetVideoInGeneralRequest(
    device: DeviceItem,
    port: Int,
    path: String,
    method: HTTPMethod,
    body: String?
): Response<VideoSetting> {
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

    // Recorder devices, nvr or nvrchannel, are asked to close the connection after replying. All
    // other devices send with no extra headers.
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
        val typeAdapter = SetVideoInGeneralResponseType() .type

        // Decoding follows the generic reply layout. For example, a statusCode of 0 returns the
        // parsed settings, while a statusCode of 5 with statusString "Error" throws ApiFail("5
        // Error").
        val response: Response<VideoSetting> = parser.fromJson(resData, typeAdapter)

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
