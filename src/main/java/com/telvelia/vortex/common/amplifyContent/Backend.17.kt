package com.telvelia.vortex.common.amplifyContent

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import java.util.concurrent.CancellationException

open class Backend {
    private var amplifyWrapper = AmplifyWrapper()
    var httpWrapper = OkHttpWrapper()

    open class BackendError : Exception()
    open class ResponseError(
        message: String,
        cause: Exception? = null
    ) : Exception(message, cause)
    class UndefinedError(
        message: String,
        cause: Exception? = null
    ) : ResponseError(message, cause)
    class PermissionError(
        message: String,
        cause: Exception? = null
    ) : ResponseError(message, cause)
    class DuplicatedError(
        message: String,
        cause: Exception? = null
    ) : ResponseError(message, cause)
    class NotFoundError(
        message: String,
        cause: Exception? = null
    ) : ResponseError(message, cause)
    class DeviceQuotaError(
        message: String,
        cause: Exception? = null
    ) : ResponseError(message, cause)
    class SharerQuotaError(
        message: String,
        cause: Exception? = null
    ) : ResponseError(message, cause)
    class SharerQuotaWarning(
        message: String,
        cause: Exception? = null
    ) : ResponseError(message, cause)
    class ConcurrentConflictError(
        message: String,
        cause: Exception? = null
    ): ResponseError(message, cause)

    // User MFA

    open suspend fun queryUserMFA(userId: String): Boolean {
        // Any failure, including cancellation, is reported as MFA disabled
        return try {
            val request = AmplifyApiRequest.queryUserMFA(userId)
            val error = BackendError()
            try {
                val accessToken = fetchAccessToken()
                val raw = httpWrapper.sendRestfulApi(
                    "${FlavorConfig.VORTEX_BACKEND}/graphql",
                    HTTPMethod.POST,
                    basicHeaders(accessToken),
                    request.content
                )
                val type = object : TypeToken<Response<QueryUserMFAResponseData>>() {}.type
                val response = Gson().fromJson<Response<QueryUserMFAResponseData>>(raw, type)!!
                val protectedResponse = handleResponse(response, error)
                protectedResponse.data?.queryUserMFA?.enableMfa ?: false
            } catch (e: CancellationException) {
                throw e
            } catch (e: ResponseError) {
                throw e
            } catch (e: Exception) {
                error.initCause(e)
                throw error
            }
        } catch (e: Exception) {
            false
        }
    }

    // User Policy
    open suspend fun queryUserPolicy(userId: String): String {
        val req = AmplifyApiRequest.queryUserPolicy(userId)
        val error = BackendError()
        return try {
            val accessToken = fetchAccessToken()
            val raw = httpWrapper.sendRestfulApi(
                "${FlavorConfig.VORTEX_BACKEND}/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                req.content
            )
            val type = object : TypeToken<Response<QueryUserPolicyResponseData>>() {}.type
            val response = Gson().fromJson<Response<QueryUserPolicyResponseData>>(raw, type)!!
            val protectedResponse = handleResponse(response, error)
            protectedResponse.data?.queryUserPolicy ?: ""
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            error.initCause(e)
            throw error
        }
    }


    open suspend fun removeMySnoozeUntil(userId: String): Void {
        val req = AmplifyApiRequest.removeMySnoozeUntil(userId)
        val error = BackendError()
        return try {
            val accessToken = fetchAccessToken()
            val raw = httpWrapper.sendRestfulApi(
                "${FlavorConfig.VORTEX_BACKEND}/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                req.content
            )
            val type = object : TypeToken<Response<Void>>() {}.type
            val response = Gson().fromJson<Response<Void>>(raw, type)!!
            val protectedResponse = handleResponse(response, error)
            protectedResponse.data ?: throw UndefinedError("removeMySnoozeUntil response is null")
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            error.initCause(e)
            throw error
        }
    }


    open suspend fun resendSignupCode(username: String): Boolean {
        return amplifyWrapper.resendSignUpCode(username)
    }

}
