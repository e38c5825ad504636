/*
 * Sends configuration commands and queries for a device to a REST backend whose base address is
 * FlavorConfig.IOT_CONFIG, and decodes the JSON replies with Gson. Each public method builds a
 * path and an optional payload, then goes through get or post to send. send fetches the signed-in
 * user's Cognito token through Amplify, attaches it as a bearer header and issues the request
 * through OkHttpWrapper. Transport or token failures surface as IoTConfigError, while a reply with
 * a nonzero statusCode becomes IoTConfigFailed in the public method.
 */
package com.telvelia.vortex.common

import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.datastore.generated.model.DeviceCity
import com.amplifyframework.datastore.generated.model.DeviceType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.camerasetting.Response
import com.telvelia.vortex.camerasetting.VideoSetting
import com.telvelia.vortex.common.amplifyContent.AmplifyWrapper
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import okhttp3.Headers

open class IoTConfigManager {

    private val amplify = AmplifyWrapper()

    private val http = OkHttpWrapper()

    /**
     * Carries no message of its own; the real failure from send is available as its cause.
     */
    open class IoTConfigError: Exception()

    /**
     * Returns the reply's info field. For an nvrchannel thing the payload also carries the thing's
     * derivant.
     */
    open suspend fun updateDevice(thing: DeviceItem, name: String) =
        post<Response<String>>(
            thing,
            "system/general",
            SystemGeneral(name).also {
                // Add the derivant for NVR channels.
                if (thing.thingType === DeviceType.nvrchannel) it.derivant = thing.derivant
            }
        ).also {
            // A reply with statusCode 3 and statusString "busy" throws IoTConfigFailed("3 busy");
            // the vsaas methods below apply the same check.
            if (it.statusCode != 0) throw IoTConfigFailed("${it.statusCode} ${it.statusString}")
        }.info

    /**
     * Only city is filled, so name, channel and derivant stay null; under Gson's default settings
     * null fields are left out of the JSON.
     */
    open suspend fun updateDevice(thing: DeviceItem, city: DeviceCity) =
        post<Response<String>>(
            thing,
            "system/general",
            SystemGeneral(city = city.name)
        ).also {
            if (it.statusCode != 0) throw IoTConfigFailed("${it.statusCode} ${it.statusString}")
        }.info

    open suspend fun fetchPowerLineFrequency(thing: DeviceItem) =
        get<Response<VideoSetting>>(thing, "videoin/general").also {
            if (it.statusCode != 0) throw IoTConfigFailed("${it.statusCode} ${it.statusString}")
        }.info

    open suspend fun updatePowerLineFrequency(thing: DeviceItem, support: Int, value: Int) =
        post<Response<String>>(
            thing,
            "videoin/general",
            VideoInGeneral(PowerLineFrequency(support, value))
        ).also {
            if (it.statusCode != 0) throw IoTConfigFailed("${it.statusCode} ${it.statusString}")
        }.info

    open suspend fun getSdCardStatus(thing: DeviceItem) =
        get<Response<SdCardStatus>>(thing, "sdcard").also {
            if (it.statusCode != 0) throw IoTConfigFailed("${it.statusCode} ${it.statusString}")
        }.info

    /**
     * Targets a client session path instead of a thing, and parses the whole body as
     * SignalingEssentials with no statusCode check.
     */
    open suspend fun getSignalingEssentials(session: String): SignalingEssentials =
        send(HTTPMethod.GET, "/clients/${session}/signalingEssentials").let {
            Gson().fromJson<SignalingEssentials>(it, object : TypeToken<SignalingEssentials>() {}.type)
        }

    open suspend fun uploadLog(thing: DeviceItem, ticketId: Long) =
        post<Response<String>>(
            thing,
            "log/upload",
            TicketId(ticketId.toString())
        ).also {
            if (it.statusCode != 0) throw IoTConfigFailed("${it.statusCode} ${it.statusString}")
        }.info

    /**
     * Posts with beSupport set to true and returns nothing; a null or empty err in the reply
     * counts as success.
     */
    open suspend fun preoffer(thing: DeviceItem, session: String, clientId: String) {
        send(
            HTTPMethod.POST,
            "/things/${thing.thingName}/rtcsess/$session/preoffer", PreOffer(clientId, thing.derivant),
            beSupport = true
        ).let {
            Gson().fromJson<PreofferResponse>(it, object : TypeToken<PreofferResponse>() {}.type)
        }.also {
            // A non-empty err string is turned into an exception by Backend.toException and
            // thrown.
            it.err?.takeIf { err -> err.isNotEmpty() }?.let { err -> throw Backend.toException(err) }
        }
    }

    /**
     * Unit is passed as params, so send serializes it into a body instead of sending none.
     */
    open suspend fun reboot(thing: DeviceItem) =
        post<Response<String>>(
            thing,
            "reboot",
            Unit
        ).also {
            if (it.statusCode != 0) throw IoTConfigFailed("${it.statusCode} ${it.statusString}")
        }.info

    open suspend fun restore(thing: DeviceItem) =
        post<Response<String>>(
            thing,
            "restore",
            Unit
        ).also {
            if (it.statusCode != 0) throw IoTConfigFailed("${it.statusCode} ${it.statusString}")
        }.info

    // GET on the thing's vsaas endpoint, parsing the reply as T.
    private suspend inline fun <reified T> get(thing: DeviceItem, path: String): T {
        val json = send(HTTPMethod.GET, "/things/${thing.thingName}/vsaas/$path")
        // T is reified in this inline function, so a full generic type such as
        // Response<VideoSetting> reaches Gson intact.
        return Gson().fromJson(json, object : TypeToken<T>() {}.type)
    }

    // POST on the thing's vsaas endpoint, parsing the reply as T.
    private suspend inline fun <reified T> post(thing: DeviceItem, path: String, params: Any? = null): T {
        val json = send(HTTPMethod.POST, "/things/${thing.thingName}/vsaas/$path", params)
        return Gson().fromJson(json, object : TypeToken<T>() {}.type)
    }

    private suspend inline fun send(method: HTTPMethod, path: String, params: Any? = null, beSupport: Boolean = false): String {
        // A new error object is made on each call, since initCause may be set only once per
        // throwable.
        val error = IoTConfigError()
        try {
            val url = "${FlavorConfig.IOT_CONFIG}$path"
            val body = params?.let { Gson().toJson(it) }
            // The token is fetched anew for every request. A failure there is caught and wrapped
            // just like an HTTP failure.
            return http.sendRestfulApi(url, method, basicHeaders(fetchAccessToken()), body, beSupport)
        } catch (e: Exception) {
            error.initCause(e)
            throw error
        }
    }

    private fun basicHeaders(token: String): Headers =
        Headers.Builder()
            .set("Content-Type", "application/json")
            .set("Authorization", "Bearer $token").build()

    private suspend fun fetchAccessToken(): String {
        // The cast assumes Amplify returns a Cognito session; any other session type throws
        // ClassCastException, which send wraps.
        val session = amplify.fetchAuthSession() as AWSCognitoAuthSession
        val tokens = session.userPoolTokens
        // A token fetch error is rethrown as is. Otherwise the value is assumed present.
        if (tokens.error != null) throw tokens.error!!
        // Despite the method name, the ID token is what goes into the Authorization header.
        return tokens.value!!.idToken
    }

    data class SystemGeneral(val name: String? = null, val city: String? = null, var channel: Int? = null, var derivant: String? = null)

    data class PowerLineFrequency(var support: Int? = null, var value: Int? = null)

    data class VideoInGeneral(val powerlineFrequency: PowerLineFrequency)

    data class SdCardStatus(val status: String)

    data class MqttCred(val accessKeyId: String, val secretAccessKey: String, val sessionToken: String)

    data class IceServer(val urls: String, val username: String?, val credential: String?)

    data class SignalingEssentials(val mqttCred: MqttCred, val iceServers: List<IceServer>, val expires: String)

    data class TicketId(val ticketId: String)

    /**
     * The property name clientID becomes the JSON key unchanged, because Gson uses field names by
     * default.
     */
    data class PreOffer(val clientID: String, var derivant: String)

    data class PreofferResponse(val err: String?)

    class IoTConfigFailed(message: String): Exception(message)
}
