package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.SnoozeFor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import java.util.concurrent.CancellationException

/**
 * Each call below posts one GraphQL request to the VORTEX_BACKEND "/graphql" endpoint. Failures
 * surface as ResponseError subtypes unchanged, or as a BackendError wrapping the underlying
 * exception.
 */
open class Backend {

    companion object

    var httpWrapper: OkHttpWrapper = OkHttpWrapper()

    open class BackendError() : Exception()
    open class ResponseError(message: String, exception: Exception? = null) : Exception(message, exception)
    class UndefinedError(message: String, exception: Exception? = null) :
        ResponseError(message, exception)

    open suspend fun createSnoozeRule(
        title: String,
        createdBy: DevicePrimaryKey2,
        datetimeStartP: String,
        datetimeEndP: String,
        timeZone: String,
        snoozeFor: SnoozeFor,
        deviceGroupId: String,
        note: String?
    ): String? {
        // Built outside the try, so an exception while building the payload reaches the caller
        // unwrapped.
        val payload = AmplifyApiRequest.createSnoozeRule(
            title,
            createdBy,
            datetimeStartP,
            datetimeEndP,
            timeZone,
            snoozeFor,
            deviceGroupId,
            note
        )
        // Created before the request so handleResponse can receive it. initCause below attaches
        // the real failure.
        val backendError = BackendError()

        try {
            val amplifyApiId = fetchAccessToken()

            val responseText = httpWrapper.sendRestfulApi(
                url = FlavorConfig.VORTEX_BACKEND + "/graphql",
                method = HTTPMethod.POST,
                headers = basicHeaders(amplifyApiId),
                payload = payload.content
            )

            // The anonymous TypeToken subclass keeps the generic Response type, which Gson needs
            // to parse the nested data.
            val responseType = object : TypeToken<Response<CreateSnoozeRuleResponseData>>() {}.type
            val responseStruct = Gson().fromJson<Response<CreateSnoozeRuleResponseData>>(responseText, responseType)

            val response = handleResponse(responseStruct, backendError)
            // Never returns null: a missing id throws UndefinedError, which the ResponseError
            // branch rethrows as is.
            return response.data?.createSnoozeRule?.id
                ?: throw UndefinedError("response.data?.createSnoozeRule?.id is null")

        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not reported as a backend failure.
            throw e
        } catch (e: ResponseError){
            // Also catches UndefinedError, so callers see it directly instead of wrapped.
            throw e
        } catch (e: Exception) {
            // Token, network and JSON parse failures end up here, wrapped with their cause.
            backendError.initCause(e)
            throw backendError
        }
    }


    open suspend fun deleteAccount() {
        val payload = AmplifyApiRequest.deleteAccount()
        val backendError = BackendError()
        try {
            val amplifyApiId = fetchAccessToken()

            val responseText = httpWrapper.sendRestfulApi(
                url = FlavorConfig.VORTEX_BACKEND + "/graphql",
                method = HTTPMethod.POST,
                headers = basicHeaders(amplifyApiId),
                payload = payload.content
            )

            val responseType = object : TypeToken<Response<DeleteAccountResponseData>>() {}.type
            val responseStruct = Gson().fromJson<Response<DeleteAccountResponseData>>(responseText, responseType)

            handleResponse(responseStruct, backendError)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError){
            throw e
        } catch (e: Exception) {
            backendError.initCause(e)
            throw backendError
        }
    }


    open suspend fun deleteArchiveFile(archiveId: String, fileId: String) {
        val payload = AmplifyApiRequest.deleteArchive(archiveId, fileId)
        val backendError = BackendError()
        try {
            val amplifyApiId = fetchAccessToken()

            val responseText = httpWrapper.sendRestfulApi(
                url = FlavorConfig.VORTEX_BACKEND + "/graphql",
                method = HTTPMethod.POST,
                headers = basicHeaders(amplifyApiId),
                payload = payload.content
            )

            val responseType = object : TypeToken<Response<DeleteArchiveResponseData>>() {}.type
            val responseStruct = Gson().fromJson<Response<DeleteArchiveResponseData>>(responseText, responseType)

            val response = handleResponse(responseStruct, backendError)

            // A null result and a false result both count as failure.
            if (response.data?.deleteArchive?.res != true) {
                throw UndefinedError(message = "result.data?.deleteArchive?.res != true")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError){
            throw e
        } catch (e: Exception) {
            backendError.initCause(e)
            throw backendError
        }
    }

    open suspend fun deleteDeviceGroup(deviceGroupId: String) {
        val payload = AmplifyApiRequest.deleteDeviceGroup(deviceGroupId)
        val backendError = BackendError()
        try {
            val amplifyApiId = fetchAccessToken()

            val responseText = httpWrapper.sendRestfulApi(
                url = FlavorConfig.VORTEX_BACKEND + "/graphql",
                method = HTTPMethod.POST,
                headers = basicHeaders(amplifyApiId),
                payload = payload.content
            )

            val responseType = object : TypeToken<Response<DeleteDeviceGroupAuthResponseData>>() {}.type
            val responseStruct = Gson()
                .fromJson<Response<DeleteDeviceGroupAuthResponseData>>(responseText, responseType)

            val response = handleResponse(responseStruct, backendError)
            // Only checks for presence. The value itself is discarded.
            response.data?.deleteDeviceGroup
                ?: throw UndefinedError(message = "response.data?.deleteDeviceGroup is null")
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError){
            throw e
        } catch (e: Exception) {
            backendError.initCause(e)
            throw backendError
        }
    }

}
