package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.GrantExternalServiceAPITokenOutput
import com.amplifyframework.datastore.generated.model.VendorName
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.CloudStorageConfigItem
import com.telvelia.vortex.common.UserInfo
import com.telvelia.vortex.common.create
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import kotlin.coroutines.cancellation.CancellationException

// Suspending calls that send GraphQL requests with a fetched access token, parse the
// responses, and the error types they throw.
open class Backend {
    var httpWrapper = OkHttpWrapper()

    /**
     * Carries, as its cause, any failure in token fetch, transport or parsing that is not already
     * a ResponseError.
     */
    open class BackendError : Exception()

    open class ResponseError : Exception {
        constructor(
            message: String,
            e: Exception? = null,
        ) : super(message, e)
    }

    /**
     * Subclassing ResponseError lets this pass through the rethrow filter in each call.
     */
    class UndefinedError : ResponseError {
        constructor(
            message: String,
            e: Exception? = null,
        ) : super(message, e)
    }

    open suspend fun grantExternalServiceAPIToken(
        vendor: VendorName,
        value: String,
    ): GrantExternalServiceAPITokenOutput {
        val request = AmplifyApiRequest.grantExternalServiceAPIToken(vendor, "pl-PL", value)
        // Created up front so handleResponse and the failure path share the same instance
        val backendError = BackendError()
        val response =
            try {
                val accessToken = fetchAccessToken()
                val resultBase =
                    httpWrapper.sendRestfulApi(
                        FlavorConfig.VORTEX_BACKEND + "/graphql",
                        HTTPMethod.POST,
                        basicHeaders(accessToken),
                        request.content,
                    )

                handleResponse(
                    Gson().fromJson<Response<GrandExternalApiTokenResponseData>>(
                        resultBase,
                        object : TypeToken<Response<GrandExternalApiTokenResponseData>>() {}.type,
                    )!!,
                    backendError,
                )
            } catch (e: Exception) {
                // Cancellation must reach the coroutine unchanged, and a ResponseError
                // (UndefinedError included) already describes the failure, so neither is wrapped.
                if (e is ResponseError || e is CancellationException) {
                    throw e
                }
                // initCause succeeds only once per Throwable; this works because each call builds
                // a fresh BackendError with no cause set.
                throw backendError.apply { initCause(e) }
            }
        // These checks sit outside the try, so their UndefinedError is never wrapped into
        // BackendError.
        if (response.data?.grantExternalServiceAPIToken?.token == null) {
            throw UndefinedError("result.data?.grantExternalServiceAPIToken?.token == null")
        }
        // Callers get a result only when both token and encoderToken are present.
        if (response.data?.grantExternalServiceAPIToken?.encoderToken == null) {
            throw UndefinedError("result.data.grantExternalServiceAPIToken.encoderToken == null")
        }
        return response.data.grantExternalServiceAPIToken
    }

    open suspend fun listAllUsers(organizationId: String): MutableList<UserInfo> {
        val request = AmplifyApiRequest.listUserOfOrganization(organizationId)
        val backendError = BackendError()
        val response =
            try {
                val accessToken = fetchAccessToken()
                val resultBase =
                    httpWrapper.sendRestfulApi(
                        FlavorConfig.VORTEX_BACKEND + "/graphql",
                        HTTPMethod.POST,
                        basicHeaders(accessToken),
                        request.content,
                    )
                handleResponse(
                    Gson().fromJson<Response<ListUserOfOrganizationResponseData>>(
                        resultBase,
                        object : TypeToken<Response<ListUserOfOrganizationResponseData>>() {}.type,
                    )!!,
                    backendError,
                )
            } catch (e: Exception) {
                if (e is ResponseError || e is CancellationException) {
                    throw e
                }
                throw backendError.apply { initCause(e) }
            }
        val users = mutableListOf<UserInfo>()
        // A missing list field gives an empty list rather than an error.
        if (response.data?.listUserOfOrganizationV2 == null) {
            return mutableListOf()
        }
        // Null items also leave the list empty.
        response.data?.listUserOfOrganizationV2?.items?.map {
            UserInfo(it)
        }?.forEach { it ->
            users.add(it)
        }
        return users
    }

    open suspend fun listCloudStorageConfig(): MutableList<CloudStorageConfigItem> {
        val request = AmplifyApiRequest.listCloudStorageConfig()
        val backendError = BackendError()
        val response =
            try {
                val accessToken = fetchAccessToken()
                val resultBase =
                    httpWrapper.sendRestfulApi(
                        FlavorConfig.VORTEX_BACKEND + "/graphql",
                        HTTPMethod.POST,
                        basicHeaders(accessToken),
                        request.content,
                    )
                handleResponse(
                    Gson().fromJson<Response<ListCloudStorageConfigResponseData>>(
                        resultBase,
                        object : TypeToken<Response<ListCloudStorageConfigResponseData>>() {}.type,
                    )!!,
                    backendError,
                )
            } catch (e: Exception) {
                if (e is ResponseError || e is CancellationException) {
                    throw e
                }
                throw backendError.apply { initCause(e) }
            }
        val cloudConfigs = mutableListOf<CloudStorageConfigItem>()
        response.data?.listCloudStorageConfig?.items?.let { list ->
            list.forEach {
                // Entries without a location are dropped rather than passed to create.
                if (it.location != null) {
                    cloudConfigs.add(CloudStorageConfigItem.create(it))
                }
            }
        }
        return cloudConfigs
    }
}
