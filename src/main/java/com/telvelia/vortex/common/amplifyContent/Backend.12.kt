package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.GetNvrRelayInfoOutput
import com.amplifyframework.datastore.generated.model.GrantDeviceControlTokenOutput
import com.amplifyframework.datastore.generated.model.Timeline
import com.amplifyframework.util.UserAgent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import java.util.concurrent.CancellationException
import okhttp3.Headers

open class Backend {

    var httpWrapper: OkHttpWrapper = OkHttpWrapper()

    /**
     * Open so UndefinedError is caught by the same ResponseError clause and passed through
     * unwrapped.
     */
    open class ResponseError(message: String, e: Exception? = null) : Exception(message, e)
    class UndefinedError(message: String, e: Exception? = null) : ResponseError(message, e)
    /**
     * Has no message of its own; the failure that caused it is attached as its cause.
     */
    open class BackendError : Exception()

    private fun getUserAgentHeaders(accessToken: String): Headers {
        val userAgent = UserAgent.string()
        // set() replaces any existing value for a name, so each header appears once.
        return Headers
            .Builder()
            .set("Content-Type", "application/json")
            .set("Authorization", "Bearer $accessToken")
            .set("User-Agent", userAgent)
            .build()
    }

    private fun getUserManager(): UserManager {
        return UserManager.shared()
    }
    /******************************************************************************************************
     * NVR Relay
     ******************************************************************************************************/
    class GetNvrRelayInfoResponseData(val getNvrRelayInfo: GetNvrRelayInfoOutput?)

    open suspend fun getNvrRelayInfo(nodeId: String): GetNvrRelayInfoOutput {
        val query = AmplifyApiRequest.getNvrRelayInfo(nodeId)
        /**
         * Created before the call so handleResponse and the generic catch below report the same
         * instance.
         */
        val throwable = BackendError()
        return try {
            val accessToken = fetchAccessToken()
            val responseJsonString = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                query.content
            )
            // The anonymous TypeToken subclass keeps the nested generic type for Gson. A plain
            // class literal loses it to erasure, and data would not be parsed as
            // GetNvrRelayInfoResponseData.
            val typeToken = object : TypeToken<Response<GetNvrRelayInfoResponseData>>() {}.type
            val responseData = Gson().fromJson<Response<GetNvrRelayInfoResponseData>>(responseJsonString, typeToken)
            val response = handleResponse(responseData, throwable)
            // A missing payload becomes UndefinedError, a ResponseError, so it escapes the
            // wrapping below.
            response.data?.getNvrRelayInfo ?: throw UndefinedError("response.data is null")
        } catch (notAnError: CancellationException) {
            // Coroutine cancellation is rethrown as is so the caller stops rather than seeing a
            // BackendError. This clause must stay ahead of the Exception clause, which would
            // otherwise catch it.
            throw notAnError
        } catch (error: ResponseError) {
            // Errors already classified here reach the caller without being wrapped again.
            throw error
        } catch (error: Exception) {
            // Anything else thrown in the try, such as token, transport or JSON parse failures, is
            // reported as BackendError with the original kept as its cause.
            throwable.initCause(error)
            throw throwable
        }
    }
    /******************************************************************************************************
     * Timeline
     ******************************************************************************************************/
    class GetTimelineResponseData(val getTimeline: Timeline?)

    open suspend fun getTimelineAuth(eventId: String,
                                     videoId: String): Timeline {

        val query = AmplifyApiRequest.getTimeline(eventId, videoId)
        val throwable = BackendError()
        /**
         * Same error mapping as getNvrRelayInfo.
         */
        return try {
            val accessToken = fetchAccessToken()
            val responseJsonString = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                query.content
            )
            val typeToken = object : TypeToken<Response<GetTimelineResponseData>>() {}.type
            val responseData = Gson().fromJson<Response<GetTimelineResponseData>>(responseJsonString, typeToken)
            val response = handleResponse(responseData, throwable)
            response.data?.getTimeline ?: throw UndefinedError("response.data?.getTimeline is null")
        } catch (notAnError: CancellationException) {
            throw notAnError
        } catch (error: ResponseError) {
            throw error
        } catch (error: Exception) {
            throwable.initCause(error)
            throw throwable
        }
    }
    /****************************************************************************************************
     * Grant Device Control Token
     ****************************************************************************************************/
    class GrantDeviceControlTokenResponseData(val grantDeviceControlToken: GrantDeviceControlTokenOutput?)

    open suspend fun grantDeviceControlToken(devicePK: DevicePrimaryKey2,
                                             nodeId: String? = null): GrantDeviceControlTokenOutput {

        val query = AmplifyApiRequest.grantDeviceControlToken(devicePK, nodeId)
        val throwable = BackendError()
        /**
         * Same error mapping as getNvrRelayInfo.
         */
        return try {
            val accessToken = fetchAccessToken()
            val jsonString = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                query.content
            )
            val typeToken = object : TypeToken<Response<GrantDeviceControlTokenResponseData>>() {}.type
            val responseData = Gson().fromJson<Response<GrantDeviceControlTokenResponseData>>(jsonString, typeToken)
            val response = handleResponse(responseData, throwable)
            response.data?.grantDeviceControlToken ?: throw UndefinedError("response.data?.grantDeviceControlToken is null")

        } catch (notAnError: CancellationException) {
            throw notAnError
        } catch (error: ResponseError) {
            throw error
        } catch (error: Exception) {
            throwable.initCause(error)
            throw throwable
        }
    }
}
