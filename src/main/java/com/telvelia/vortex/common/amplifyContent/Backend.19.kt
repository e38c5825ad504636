package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.auth.cognito.options.AuthFlowType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import java.util.concurrent.CancellationException

open class Backend {
    private var amplifyWrapper: AmplifyWrapper

    var httpWrapper = OkHttpWrapper()

    open class ResponseError(message: String, e: Exception? = null): Exception(message, e) {}
    open class BackendError(): Exception() {}
    /**
     * As a ResponseError subclass it is not wrapped by the ResponseError catch clauses.
     */
    class UndefinedError(message: String, e: Exception? = null): ResponseError(message, e) {}

    init {
        this.amplifyWrapper = AmplifyWrapper()
    }

    open suspend fun setMySnoozeUntil(time: String, customerId: String): Void {
        val request = AmplifyApiRequest.setMySnoozeUntil(time, customerId)
        // This is created fresh per call because initCause may only be called once on an
        // exception.
        val error = BackendError()
        val response = try {
            val json = fetchAccessToken().let { token ->
                httpWrapper.sendRestfulApi(
                    FlavorConfig.VORTEX_BACKEND + "/graphql",
                    HTTPMethod.POST,
                    basicHeaders(token),
                    request.content
                )
            }
            // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
            // parses data as the right type despite erasure.
            val type = object : TypeToken<Response<Void>>() {}.type
            // Gson returns null for empty input, so "!!" throws there, and the catch below reports
            // that as a BackendError.
            handleResponse(Gson().fromJson<Response<Void>>(json, type)!!, error)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            // Unexpected failures are reported as a BackendError carrying the original cause
            error.initCause(e)
            throw error
        }
        return response.data ?: throw UndefinedError("setMySnoozeUntil response is null")
    }

    open suspend fun setUserMFA(mfa: Boolean): Boolean {
        // Any failure is reported as false
        return try {
            val request = AmplifyApiRequest.setUserMFA(mfa)
            val error = BackendError()
            val response = try {
                val json = fetchAccessToken().let { token ->
                    httpWrapper.sendRestfulApi(
                        FlavorConfig.VORTEX_BACKEND + "/graphql",
                        HTTPMethod.POST,
                        basicHeaders(token),
                        request.content
                    )
                }
                val type = object : TypeToken<Response<SetUserMFAResponseData>>() {}.type
                handleResponse(Gson().fromJson<Response<SetUserMFAResponseData>>(json, type)!!, error)
            } catch (e: CancellationException) {
                throw e
            } catch (e: ResponseError) {
                throw e
            } catch (e: Exception) {
                error.initCause(e)
                throw error
            }
            // The safe-call chain plus "== true" maps a missing data, a missing field or a null
            // res to false.
            response.data?.setUserMFA?.res == true
        } catch (e: Exception) {
            false
        }
    }

    open suspend fun signIn(account: String, password: String): AmplifyStatus {
        return amplifyWrapper.signIn(account, password, AuthFlowType.USER_SRP_AUTH)
    }

    /**
     * This signs in with CUSTOM_AUTH and no password first. Only a NeedCustomChallenge failure
     * leads on to confirmSignIn with the code and password. Success and any other failure are
     * returned unchanged.
     */
    open suspend fun signInWithOtp(account: String, code: String, password: String): AmplifyStatus {
        val signInResult =
            amplifyWrapper.signIn(account, password = null, AuthFlowType.CUSTOM_AUTH)
        if (signInResult is SignInFail) {
            if (signInResult.reason == BackendApiFailReason.NeedCustomChallenge) {
                return amplifyWrapper.confirmSignIn(code, password)
            }
        }
        return signInResult
    }

    open suspend fun signOut(anonymousMode: Boolean = false): Boolean {
        return amplifyWrapper.signOut(anonymousMode)
    }

    /**
     * Any failure is reported as false.
     */
    open suspend fun startWorkingInOrganization(employeeEmail: String): Boolean {
        // Any failure is reported as false
        return try {
            val request = AmplifyApiRequest.startWorkingInOrganization(employeeEmail)
            val error = BackendError()
            val response = try {
                val json = fetchAccessToken().let { token ->
                    httpWrapper.sendRestfulApi(
                        FlavorConfig.VORTEX_BACKEND + "/graphql",
                        HTTPMethod.POST,
                        basicHeaders(token),
                        request.content
                    )
                }
                val type = object : TypeToken<Response<StartWorkingInOrganizationResponseData>>() {}.type
                handleResponse(
                    Gson().fromJson<Response<StartWorkingInOrganizationResponseData>>(json, type)!!,
                    error
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: ResponseError) {
                throw e
            } catch (e: Exception) {
                error.initCause(e)
                throw error
            }
            response.data?.startWorkingInOrganization?.res == true
        } catch (e: Exception) {
            false
        }
    }
}
