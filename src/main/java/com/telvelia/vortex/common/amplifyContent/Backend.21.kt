package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.SnoozeFor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import java.util.concurrent.CancellationException
import okhttp3.Headers

/**
 * Each GraphQL call here posts to FlavorConfig.VORTEX_BACKEND + "/graphql" with a bearer token
 * from fetchAccessToken, and surfaces failures as ResponseError or BackendError.
 */
open class Backend() {
    private var amplifyWrapper = AmplifyWrapper()
    var httpWrapper = OkHttpWrapper()
        private set

    // error types thrown by the backend calls
    open class BackendError : Exception()
    open class ResponseError(message: String, e: Exception? = null) : Exception(message, e)
    class UndefinedError(message: String, e: Exception? = null) : ResponseError(message, e)

    open suspend fun updateMyOrganizationUserName(organizationId: String, newName: String) {
        val request = AmplifyApiRequest.updateMyOrganizationUserName(organizationId, newName)
        /**
         * Created before the try so the same instance goes to handleResponse and becomes the
         * wrapper for any other exception.
         */
        val unknownError = BackendError()
        try {
            val token = fetchAccessToken()
            val jsonResponse = httpWrapper.sendRestfulApi(FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST, basicHeaders(token), request.content)
            val response: Response<UpdateMyOrganizationUserNameResponseData> = Gson().fromJson(
                jsonResponse, object : TypeToken<Response<UpdateMyOrganizationUserNameResponseData>>() {}.type)
            // A missing field becomes UndefinedError, which the ResponseError catch passes through
            // unwrapped.
            handleResponse(response, unknownError).data?.updateMyOrganizationUsername
                ?: throw UndefinedError("response.data?.updateMyOrganizationUsername is null")
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            throw unknownError.apply { initCause(e) }
        }
    }

    open suspend fun updateSnoozeRule(
        deviceId: String, deviceName: String,
        snoozeFor: SnoozeFor, startAt: String,
        endAt: String
    ): Void {
        val request = AmplifyApiRequest.updateSnoozeRule(deviceId, deviceName, snoozeFor, startAt, endAt)
        val unknownError = BackendError()
        try {
            val token = fetchAccessToken()
            val jsonResponse = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST, basicHeaders(token), request.content)
            val response: Response<Void> = Gson().fromJson(jsonResponse, object : TypeToken<Response<Void>>() {}.type)
            return handleResponse(response, unknownError).data
                ?: throw UndefinedError("updateSnoozeRule response is null")
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            throw unknownError.apply { initCause(e) }
        }
    }

    open suspend fun upgradeFirmware(key: DevicePrimaryKey2): Boolean {
        val request = AmplifyApiRequest.upgradeFirmware(key)
        val unknownError = BackendError()
        try {
            val token = fetchAccessToken()
            val jsonResponse = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(token),
                request.content)
            val response: Response<UpgradeFirmwareResponseData> = Gson().fromJson(
                jsonResponse, object : TypeToken<Response<UpgradeFirmwareResponseData>>() {}.type)
            return handleResponse(response, unknownError).data?.upgradeFirmware == null // true when upgradeFirmware is null
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            throw unknownError.apply { initCause(e) }
        }
    }

    open suspend fun verifyPassword(pwd: String) = amplifyWrapper.verifyPassword(pwd)

    open suspend fun verifyTOTPCode(totpCode: String): Boolean {
        // Any exception, including a failed token fetch, yields false instead of propagating.
        return try {
            val jwt = fetchAccessToken()
            val verifySoftwareTokenResponse = sendCognitoCommand(jwt,
                "AWSCognitoIdentityProviderService.VerifySoftwareToken",
                VerifySoftwareTokenResponse::class.java,
                mapOf("UserCode" to totpCode))
            // Only the exact status "SUCCESS" counts; a null response gives false.
            return verifySoftwareTokenResponse?.status == "SUCCESS"
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A null token sends only Content-Type, with no Authorization header.
     */
    fun basicHeaders(jwtToken: String?): Headers =
        if (jwtToken == null) {
            Headers.Builder()
                .set("Content-Type", "application/json")
                .build()
        } else {
            Headers.Builder()
                .set("Content-Type", "application/json")
                .set("Authorization", "Bearer $jwtToken")
                .build()
        }

}
