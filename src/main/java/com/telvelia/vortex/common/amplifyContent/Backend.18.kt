package com.telvelia.vortex.common.amplifyContent

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.extension.fromServerTime
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import java.time.Instant
import java.util.concurrent.CancellationException
import okhttp3.Headers

open class Backend {

    private var httpWrapper = OkHttpWrapper()

    @Throws(Exception::class)
    open suspend fun resumeAlarmSetting(orgId: String): Instant? {

        // Resuming is sent as a pause request with a duration of "0m".
        val content = AmplifyApiRequest.pauseOrganizationAlarmSetting(orgId, "0m")
        // A fresh instance per call, because initCause can be set only once per throwable.
        val backendError = BackendError()
        val resp = try {
            Gson().fromJson<Response<PauseOrganizationAlarmSettingResponseData>>(
                getHttpWrapper()
                    .sendRestfulApi(
                        "${FlavorConfig.VORTEX_BACKEND}/graphql",
                        HTTPMethod.POST,
                        basicHeaders(fetchAccessToken()),
                        content.content
                    ),
                object :
                    TypeToken<Response<PauseOrganizationAlarmSettingResponseData>>() {}.type
            )
                .let {
                    handleResponse(it, backendError)
                }
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            // wrap any other failure into the backend error
            backendError.initCause(e)
            throw backendError
        }

        // Thrown outside the try, so it reaches the caller as UndefinedError rather than
        // BackendError.
        val data = resp.data ?: throw UndefinedError("response.data is null")
        // A null pauseUntil yields a null result.
        return data.pauseOrganizationAlarmSetting.pauseUntil
            ?.let { serverTime ->
                fromServerTime(serverTime)
            }
    }

    /**
     * Returns null on any exception, including network and JSON parse failures.
     */
    private suspend fun <T> sendCognitoCommand(
        token: String,
        x_amz_target: String,
        retClass: Class<T>,
        options: Map<String, String>? = null
    ): T? {
        return try {
            val gson = Gson()

            // prepare header
            val contentType = "application/x-amz-json-1.1"
            val headers = Headers.Builder()
                .set("Content-Type", contentType)
                .set("X-Amz-Target", x_amz_target)
                .build()

            // prepare content
            val payload = mutableMapOf("AccessToken" to token)

            // Options are added after AccessToken, so an "AccessToken" key in options replaces the
            // token.
            if (options != null) {
                payload.putAll(options)
            }

            val content = gson.toJson(payload)

            gson.fromJson<T>(
                httpWrapper.sendRestfulApi(
                    FlavorConfig.COGNITO_URL,
                    HTTPMethod.POST,
                    headers,
                    content
                ),
                retClass
            )
        } catch (e: Exception) {
            null
        }
    }

    @Throws(ResponseError::class)
    open suspend fun sendLiveViewAuditLog(thingName: String, derivant: String): Boolean {
        // True only when res equals "ok"; any exception yields false instead of being thrown.
        return try {
            val body = mutableMapOf("thingName" to thingName, "derivant" to derivant)
            Gson().fromJson<AudiLogResponse>(
                getHttpWrapper().sendRestfulApi(
                    "${FlavorConfig.VORTEX_BACKEND}/auditlog/startLiveView",
                    HTTPMethod.POST,
                    getUserAgentHeaders(fetchAccessToken()),
                    Gson().toJson(body)
                ),
                object : TypeToken<AudiLogResponse>() {}.type
            ).res == "ok"
        } catch (e: Exception) {
            false
        }
    }

    @Throws(ResponseError::class)
    open suspend fun sendPlaybackAuditLog(thingName: String, derivant: String): Boolean {
        return try {
            val body = mutableMapOf("thingName" to thingName, "derivant" to derivant)
            Gson().fromJson<AudiLogResponse>(
                getHttpWrapper().sendRestfulApi(
                    "${FlavorConfig.VORTEX_BACKEND}/auditlog/viewPlayback",
                    HTTPMethod.POST,
                    getUserAgentHeaders(fetchAccessToken()),
                    Gson().toJson(body)
                ),
                object : TypeToken<AudiLogResponse>() {}.type
            ).res == "ok"
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Carries no message; the underlying failure is reachable only through its cause.
     */
    open class BackendError : Exception()

    open class ResponseError(message: String, cause: Exception? = null) :
        Exception(message, cause)

    class UndefinedError(message: String, cause: Exception? = null) :
        ResponseError(message, cause)
}
