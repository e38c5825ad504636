package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.GetAccessControlLocksOutput
import com.amplifyframework.datastore.generated.model.QueryAccessControlBindingOutput
import com.amplifyframework.datastore.generated.model.QueryAccessControlIntegrationOutput
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import java.util.concurrent.CancellationException

// Access control queries (binding, integration and locks) sent as GraphQL requests to the backend.
open class Backend {

    open class BackendError: Exception()
    open class ResponseError(message: String, cause: Exception? = null): Exception(message, cause)
    /**
     * As a ResponseError subclass, this is caught wherever ResponseError is.
     */
    class UndefinedError(message: String, cause: Exception? = null): ResponseError(message, cause)

    private var amplifyWrapper: AmplifyWrapper = AmplifyWrapper()
    var httpWrapper = OkHttpWrapper()

    @Throws(Backend.ResponseError::class, Backend.BackendError::class)
    open suspend fun accessControlBinding(): QueryAccessControlBindingOutput {
        val httpRequest = AmplifyApiRequest.accessControlBinding()
        /**
         * Created before the request so handleResponse and the generic catch share one instance.
         */
        val backendError = BackendError()
        /**
         * Catch order matters: coroutine cancellation is rethrown untouched so it still cancels,
         * and ResponseError passes through unwrapped. Anything else becomes the BackendError
         * created above, with the original as its cause.
         */
        val response = try {
            val accessToken = fetchAccessToken()
            httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                httpRequest.content
            ).let {
                // The anonymous TypeToken subclass keeps the generic argument at runtime, which a
                // plain class literal would lose to erasure.
                val type = object : TypeToken<Response<AccessControlBindingResponseData>>() {}.type
                // Gson gives null for an empty body. The resulting NullPointerException ends up
                // wrapped in BackendError.
                Gson().fromJson<Response<AccessControlBindingResponseData>>(it, type)!!
            }.let {
                handleResponse(it, backendError)
            }
        }
        catch (e: CancellationException) { throw e }
        catch (e: ResponseError) { throw e }
        catch (e: Exception) { throw backendError.apply { initCause(e) } }
        /**
         * Missing data is raised as UndefinedError outside the try, so it reaches callers as a
         * ResponseError, not a BackendError.
         */
        return response.data?.accessControlBinding
            ?: throw UndefinedError("response.data?.accessControlBinding is null")
    }

    @Throws(Backend.ResponseError::class, Backend.BackendError::class)
    open suspend fun accessControlIntegration(): QueryAccessControlIntegrationOutput? {
        val httpRequest = AmplifyApiRequest.accessControlIntegration()
        val backendError = BackendError()
        val response = try {
            val accessToken = fetchAccessToken()
            httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                httpRequest.content
            ).let {
                val type = object : TypeToken<Response<AccessControlIntegrationResponseData>>() {}.type
                Gson().fromJson<Response<AccessControlIntegrationResponseData>>(it, type)!!
            }.let {
                handleResponse(it, backendError)
            }
        }
        catch (e: CancellationException) { throw e }
        catch (e: ResponseError) { throw e }
        catch (e: Exception) { throw backendError.apply { initCause(e) } }
        // Unlike the other queries, missing data is returned as null instead of raising
        // UndefinedError.
        return response.data?.accessControlIntegration
    }

    @Throws(Backend.ResponseError::class, Backend.BackendError::class)
    open suspend fun accessControlLocks(lockIds: ArrayList<String>): GetAccessControlLocksOutput {
        val httpRequest = AmplifyApiRequest.accessControlLocks(lockIds)
        val backendError = BackendError()
        val response = try {
            val accessToken = fetchAccessToken()
            httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                httpRequest.content
            ).let {
                val type = object : TypeToken<Response<AccessControlLocksResponseData>>() {}.type
                Gson().fromJson<Response<AccessControlLocksResponseData>>(it, type)!!
            }.let {
                handleResponse(it, backendError)
            }
        }
        catch (e: CancellationException) { throw e }
        catch (e: ResponseError) { throw e }
        catch (e: Exception) { throw backendError.apply { initCause(e) } }
        return response.data?.accessControlLocks
            ?: throw UndefinedError("response.data?.accessControlLocks is null")
    }

}
