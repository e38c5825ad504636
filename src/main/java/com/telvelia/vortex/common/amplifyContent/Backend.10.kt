package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.AccessControlWebhookEvent
import com.amplifyframework.datastore.generated.model.GetCardHolderInfoOutput
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

open class Backend {
    open class BackendError : Exception()
    open class ResponseError(message: String, e: Exception? = null) : Exception(message, e)
    class UndefinedError(message: String, e: Exception? = null) : ResponseError(message, e)

    var httpWrapper = OkHttpWrapper()

    // Cancellation and response errors pass through; any other failure is wrapped in a BackendError.
    open suspend fun getAccessControlMessage(url: String): AccessControlWebhookEvent {
        val request = AmplifyApiRequest.accessControlMessage(url)
        /**
         * Created before the try so the catch can throw this same instance, which is also handed
         * to handleResponse.
         */
        val e = BackendError()
        val response = try {
            val token = fetchAccessToken()
            val result: String = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(token),
                request.content
            )
            // The anonymous TypeToken subclass keeps the generic arguments that erasure would drop
            // from a plain class literal.
            val type: Type = object : TypeToken<Response<AccessControlMessageResponseData>>() {}.type
            // Gson returns null for an empty body; the !! turns that into an exception, which the
            // catch below wraps in a BackendError.
            val parsed = Gson().fromJson<Response<AccessControlMessageResponseData>>(result, type)!!
            handleResponse(parsed, e)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (responseError: ResponseError) {
            throw responseError
        } catch (exception: Exception) {
            // initCause works only once, and only because e was built without a cause.
            e.initCause(exception)
            throw e
        }
        /**
         * Thrown outside the try, so a missing field reaches the caller as UndefinedError, not
         * BackendError.
         */
        return response.data?.accessControlMessage
            ?: throw UndefinedError("response.data?.accessControlMessage is null")
    }

    /**
     * Same request and error flow as getAccessControlMessage.
     */
    open suspend fun getCardHolderInfo(email: String): GetCardHolderInfoOutput {
        val request = AmplifyApiRequest.getCardHolderInfo(email)
        val e = BackendError()
        val response = try {
            val token = fetchAccessToken()
            val result: String = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(token),
                request.content
            )
            val type: Type = object : TypeToken<Response<GetCardHolderInfoResponseData>>() {}.type
            val parsed = Gson().fromJson<Response<GetCardHolderInfoResponseData>>(result, type)!!
            handleResponse(parsed, e)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (responseError: ResponseError) {
            throw responseError
        } catch (exception: Exception) {
            e.initCause(exception)
            throw e
        }
        return response.data?.getCardHolderInfo
            ?: throw UndefinedError("response.data?.getCardHolderInfo is null")
    }

    open suspend fun getCloudBackupCookie(folderPrefix: String): String {
        val request = AmplifyApiRequest.getCloudBackupCookie(folderPrefix)
        val e = BackendError()
        val response = try {
            val token = fetchAccessToken()
            val result: String = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(token),
                request.content
            )
            val type: Type = object : TypeToken<Response<GetCloudBackupCookieResponseData>>() {}.type
            val parsed = Gson().fromJson<Response<GetCloudBackupCookieResponseData>>(result, type)!!
            handleResponse(parsed, e)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (responseError: ResponseError) {
            throw responseError
        } catch (exception: Exception) {
            e.initCause(exception)
            throw e
        }
        // Fails if data, getCloudBackupCookie or cookie is null.
        return response.data?.getCloudBackupCookie?.cookie
            ?: throw UndefinedError("response.data?.getCloudBackupCookie?.cookie is null")
    }
}
