package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.SnoozeFor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import java.util.concurrent.CancellationException

open class Backend {
    var httpWrapper = OkHttpWrapper()

    open class BackendError : Exception()
    open class ResponseError(message: String, e: Exception? = null): Exception(message, e)
    class UndefinedError(message: String, e: Exception? = null): ResponseError(message, e)

    // region: suspend functions
    // Any failure, cancellation included, is reported as false.
    open suspend fun deletePushNotificationToken(token: String): Boolean {
        return try {
            val reqData = AmplifyApiRequest.deletePushNotificationToken(token)
            val deletePushNotificationTokenError = BackendError()
            val data = try {
                val accessToken = fetchAccessToken()
                val responseText = httpWrapper.sendRestfulApi(
                    FlavorConfig.VORTEX_BACKEND + "/graphql",
                    HTTPMethod.POST,
                    basicHeaders(accessToken),
                    reqData.content
                )
                // The anonymous TypeToken subclass keeps the generic type, which erasure would
                // drop, so Gson can build Response<DeletePushNotificationTokenResponseData>.
                val type = object :
                    TypeToken<Response<DeletePushNotificationTokenResponseData>?>() {}.type
                val addDeviceResponse: Response<DeletePushNotificationTokenResponseData> = Gson().fromJson(responseText, type)
                handleResponse(addDeviceResponse, deletePushNotificationTokenError).data
            } catch (e: CancellationException) {
                throw e
            } catch (e: ResponseError) {
                throw e
            } catch (e: Exception) {
                // initCause works only once per throwable; the error is created fresh on each call
                // and has no cause yet.
                deletePushNotificationTokenError.initCause(e)
                throw deletePushNotificationTokenError
            }
            // Only the exact string "ok" counts as success; null data or any other value gives
            // false.
            data?.deletePushNotificationToken == "ok"
        } catch (e: Exception) {
            false
        }
    }

    open suspend fun deleteSnoozeRule(snoozeId: String, deviceId: String, snoozeType: SnoozeFor): Void {
        val reqData = AmplifyApiRequest.deleteSnoozeRule(snoozeId, deviceId, snoozeType)
        val deleteSnoozeRuleError = BackendError()
        return try {
            val accessToken = fetchAccessToken()
            val responseText = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                reqData.content
            )
            val response =
                Gson().fromJson<Response<Void>>(
                    responseText,
                    object :
                        TypeToken<Response<Void>?>() {}.type
                )
            val data = handleResponse(response, deleteSnoozeRuleError).data
            // A null data field throws UndefinedError, which the ResponseError catch rethrows
            // unwrapped.
            data ?: throw UndefinedError("deleteSnoozeRule response is null")
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            deleteSnoozeRuleError.initCause(e)
            throw deleteSnoozeRuleError
        }
    }

    open suspend fun fetchArchiveFileCookie(fileS3Bucket: String, fileS3Key: String): String {
        val reqData = AmplifyApiRequest.getArchiveCookie(fileS3Bucket, fileS3Key)
        val fetchArchiveFileCookieError = BackendError()
        return try {
            val accessToken = fetchAccessToken()
            val responseText = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                reqData.content
            )
            val response =
                Gson().fromJson<Response<GetArchiveCookieResponseData>>(
                    responseText,
                    object :
                        TypeToken<Response<GetArchiveCookieResponseData>?>() {}.type
                )
            val data = handleResponse(response, fetchArchiveFileCookieError).data
            // A null at any step of the chain throws UndefinedError rather than returning an empty
            // cookie.
            data?.getArchiveCookie?.cookie
                ?: throw UndefinedError("response.data?.getArchiveCookie?.cookie is null")
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            fetchArchiveFileCookieError.initCause(e)
            throw fetchArchiveFileCookieError
        }
    }

    // endregion
}
