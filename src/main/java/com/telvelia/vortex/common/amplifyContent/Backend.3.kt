package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.MutateDeviceOutput
import com.amplifyframework.datastore.generated.model.QueryAccessControlMessageOutput
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import com.telvelia.vortex.main.message.MessageFilter

import java.util.concurrent.CancellationException

open class Backend {
    var httpWrapper = OkHttpWrapper()

    /**
     * This carries no message of its own; the detail is in its cause.
     */
    open class BackendError: Exception()
    open class ResponseError(message: String, cause: Exception? = null): Exception(message, cause)
    class UndefinedError(message: String, cause: Exception? = null): ResponseError(message, cause)
    class AccessDenied: ResponseError(message = "access denied")

    open suspend fun accessControlMessages(filter: MessageFilter, nextToken: String?)
    : QueryAccessControlMessageOutput {
        val req = AmplifyApiRequest.accessControlMessages(filter.toAccessVariable(), nextToken)

        // This one instance is handed to handleResponse and is also what the catch below throws,
        // with the caught exception set as its cause.
        val backendError = BackendError()
        try {
            val accessToken = fetchAccessToken()
            val res = httpWrapper.sendRestfulApi("${FlavorConfig.VORTEX_BACKEND}/graphql", HTTPMethod.POST,
                basicHeaders(accessToken), req.content)
            val resp: Response<AccessControlMessagesResponseData> =
                Gson().fromJson(res, object : TypeToken<Response<AccessControlMessagesResponseData>>() {}.type)
            val handled = handleResponse(resp, backendError)
            // A missing payload becomes UndefinedError, which the ResponseError catch rethrows
            // unwrapped.
            return handled.data?.accessControlMessages
                ?: throw UndefinedError("response.data?.accessControlMessage is null")
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            // BackendError is built with no cause, so the underlying exception is attached here.
            backendError.initCause(e)
            throw backendError
        }
    }

    open suspend fun batchDeleteDevice(items: Array<DeviceItem>): MutateDeviceOutput {
        // Only mac and derivant of each item are sent as the key.
        val input = items.map { DevicePrimaryKey(mac = it.mac, derivant = it.derivant) }
        val req = AmplifyApiRequest.batchDeleteDevice(ArrayList(input))

        val backendError = BackendError()
        try {
            val accessToken = fetchAccessToken()
            val res = httpWrapper.sendRestfulApi("${FlavorConfig.VORTEX_BACKEND}/graphql", HTTPMethod.POST,
                basicHeaders(accessToken), req.content)
            val resp: Response<BatchDeleteDeviceResponseData> =
                Gson().fromJson(res, object : TypeToken<Response<BatchDeleteDeviceResponseData>>() {}.type)
            val handled = handleResponse(resp, backendError)
            // Only an explicit true counts as success; a null data, result or res falls through to
            // the failure path.
            if (handled.data?.batchDeleteDevice?.res == true) {
                return handled.data.batchDeleteDevice
            }
            // Only the first failed item's reason decides whether access was denied
            val reason = handled.data?.batchDeleteDevice?.failedItems?.firstOrNull()?.reason
            // The reason must match this exact string; any other reason, or an empty failedItems
            // list, gives UndefinedError.
            if (reason == "access denied") throw AccessDenied()
            throw UndefinedError("response.data?.batchDeleteDevice?.res != true")
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            backendError.initCause(e)
            throw backendError
        }
    }

    open suspend fun batchMoveDeviceToGroup(group_id: String, items: Array<DevicePrimaryKey>): MutateDeviceOutput {
        val req = AmplifyApiRequest.batchMoveDeviceToGroup(group_id, *items)

        val backendError = BackendError()
        try {
            val accessToken = fetchAccessToken()
            val res = httpWrapper.sendRestfulApi("${FlavorConfig.VORTEX_BACKEND}/graphql", HTTPMethod.POST,
                basicHeaders(accessToken), req.content)
            val resp: Response<BatchMoveDeviceToGroupResponseData> =
                Gson().fromJson(res, object : TypeToken<Response<BatchMoveDeviceToGroupResponseData>>() {}.type)
            val handled = handleResponse(resp, backendError)
            if (handled.data?.batchMoveDeviceToGroup?.res == true) {
                return handled.data.batchMoveDeviceToGroup
            }
            // Only the first failed item's reason decides whether access was denied
            val reason = handled.data?.batchMoveDeviceToGroup?.failedItems?.firstOrNull()?.reason
            if (reason == "access denied") throw AccessDenied()
            throw UndefinedError("response.data?.batchMoveDeviceToGroup?.res != true")
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            backendError.initCause(e)
            throw backendError
        }
    }

}
