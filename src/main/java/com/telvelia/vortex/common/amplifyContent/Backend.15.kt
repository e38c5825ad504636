package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.SIService
import com.amplifyframework.datastore.generated.model.Webhook
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import java.util.concurrent.CancellationException

open class Backend {

    companion object

    open class BackendError: Exception()
    open class ResponseError(message: String, e: Exception? = null) :
        Exception(message, e)
    class UndefinedError(message: String, e: Exception? = null) :
        ResponseError(message, e)

    var httpWrapper = OkHttpWrapper()
        private set

    open suspend fun listSIOfOrganization(organizationId: String): List<SIService> {
        val request = AmplifyApiRequest.listSIOfOrganization(organizationId)
        // Passed to handleResponse and later given the cause of any unexpected failure, so callers
        // always see BackendError rather than raw parsing or network exceptions.
        val ex = BackendError()
        try {
            val accessToken = fetchAccessToken()
            val it = httpWrapper.sendRestfulApi(
                "${FlavorConfig.VORTEX_BACKEND}/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                request.content,
            ).let { json ->
                val type =
                    object : TypeToken<Response<ListSIOfOrganizationResponseData>>() {}.type
                Gson().fromJson<Response<ListSIOfOrganizationResponseData>>(json, type)
            }.let { handleResponse(it, ex) }
            // A null data, list or items gives an empty list rather than an error.
            return it.data?.listSIOfOrganization?.items ?: arrayListOf()
        } catch (e: CancellationException) {
            // Rethrown first so coroutine cancellation is not wrapped as a BackendError; the
            // kotlinx cancellation type extends this class.
            throw e
        } catch (e: ResponseError) {
            // ResponseError and UndefinedError pass through unwrapped; this catch must stay ahead
            // of the generic Exception catch.
            throw e
        } catch (e: Exception) {
            // initCause works only once; this exception is created without a cause, so this is the
            // single call.
            ex.initCause(e)
            throw ex
        }
    }

    open suspend fun listWebhook(organizationId: String): List<Webhook> {
        val request = AmplifyApiRequest.webhooks(organizationId)
        val ex = BackendError()
        try {
            val accessToken = fetchAccessToken()
            val it = httpWrapper.sendRestfulApi(
                "${FlavorConfig.VORTEX_BACKEND}/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                request.content,
            ).let { json ->
                val type =
                    object : TypeToken<Response<WebhooksResponseData>>() {}.type
                Gson().fromJson<Response<WebhooksResponseData>>(json, type)
            }.let { handleResponse(it, ex) }
            // The UndefinedError thrown here is a ResponseError, so it escapes unwrapped instead
            // of becoming a BackendError.
            return it.data?.webhooks
                ?: throw UndefinedError("response.data is null")
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            ex.initCause(e)
            throw ex
        }
    }

    // Any failure, including cancellation, is reported as a failed lock.
    open suspend fun lockAccessControlLock(homePlaceId: String): Boolean {
        return try {
            val request = AmplifyApiRequest.lockAccessControlLock(homePlaceId)
            val ex = BackendError()
            try {
                val accessToken = fetchAccessToken()
                val it = httpWrapper.sendRestfulApi(
                    "${FlavorConfig.VORTEX_BACKEND}/graphql",
                    HTTPMethod.POST,
                    basicHeaders(accessToken),
                    request.content,
                ).let { json ->
                    val type =
                        object : TypeToken<Response<LockAccessControlLockResponseData>>() {}.type
                    Gson().fromJson<Response<LockAccessControlLockResponseData>>(json, type)
                }.let { handleResponse(it, ex) }
                val res = it.data?.lockAccessControlLock?.res
                // A missing result counts as a failed lock.
                res == true
            } catch (e: CancellationException) {
                throw e
            } catch (e: ResponseError) {
                throw e
            } catch (e: Exception) {
                ex.initCause(e)
                throw ex
            }
        } catch (e: Exception) {
            false
        }
    }

}
