package com.telvelia.vortex.common.amplifyContent

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.amplifyframework.datastore.generated.model.QueryMessageOutput
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.archive.ArchiveFile
import com.telvelia.vortex.common.CredentialItem
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import com.telvelia.vortex.main.message.MessageFilter
import kotlin.coroutines.cancellation.CancellationException

open class Backend private constructor() {
    companion object {
        private val shared = Backend()

        fun getInstance(): Backend {
            return shared
        }
    }

    var httpWrapper = OkHttpWrapper()

    open class BackendError: Exception()

    //region Custom exceptions
    open class ResponseError(message: String, e: Exception? = null): Exception(message, e)
    class UndefinedError(message: String, e: Exception? = null): ResponseError(message, e)
    //endregion

    open suspend fun fetchArchiveFileList(query: String): List<ArchiveFile> {
        val r = AmplifyApiRequest.queryArchive(query)
        val error = BackendError()

        // Response errors pass through; any other failure is wrapped in a BackendError
        val response = try {
            val token = fetchAccessToken()
            val json = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(token),
                r.content
            )
            // The anonymous subclass keeps the generic argument, which erasure would otherwise
            // drop.
            val type = object : TypeToken<Response<QueryArchiveResponseData>>() {}.type
            // Gson returns null for empty input, so the NullPointerException from this check is
            // caught below and turns into a BackendError.
            val parsed = Gson().fromJson<Response<QueryArchiveResponseData>>(json, type)!!
            handleResponse(parsed, error)
        } catch (e: CancellationException) {
            // Must stay ahead of the generic Exception catch, or a coroutine cancellation would be
            // wrapped in a BackendError and no longer seen as cancellation.
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            // initCause succeeds only once per throwable, so the BackendError is created fresh on
            // each call and left without a cause until here.
            error.initCause(e)
            throw error
        }

        val archiveList = response
            .data
            ?.queryArchiveV2
            ?.items
        // A null items list gives an empty result, but a null element throws a
        // NullPointerException here, outside the try.
        return archiveList?.map { ArchiveFile(it!!) } ?: listOf()
    }

    open suspend fun fetchCredential(entityIdList: Array<DevicePrimaryKey2>): CredentialItem {
        val r = AmplifyApiRequest.grantDeviceToken(*entityIdList)
        val error = BackendError()

        val response = try {
            val token = fetchAccessToken()
            val json = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(token),
                r.content
            )
            val type = object : TypeToken<Response<GrantTokenResponseData>>() {}.type
            val parsed = Gson().fromJson<Response<GrantTokenResponseData>>(json, type)!!
            handleResponse(parsed, error)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            error.initCause(e)
            throw error
        }

        val credential = response
            .data
            ?.grantDeviceToken

        // This runs outside the try, so a missing grantDeviceToken throws a NullPointerException
        // instead of a BackendError.
        return CredentialItem(credential!!.credential)
    }

    open suspend fun fetchMessageList(
        accountId: String,
        filter: MessageFilter,
        nextToken: String?
    ): QueryMessageOutput {
        val r = AmplifyApiRequest.queryMessage(
            accountId,
            filter.toVariables(),
            nextToken
        )
        val error = BackendError()

        val response = try {
            val token = fetchAccessToken()
            val json = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(token),
                r.content
            )
            val type = object : TypeToken<Response<QueryMessageResponseData>>() {}.type
            val parsed = Gson().fromJson<Response<QueryMessageResponseData>>(json, type)!!
            handleResponse(parsed, error)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            error.initCause(e)
            throw error
        }

        // UndefinedError extends ResponseError, so callers can catch it alongside server errors.
        return response
            .data
            ?.queryMessage
            ?: throw UndefinedError("response.data?.queryMessage is null")
    }
}
