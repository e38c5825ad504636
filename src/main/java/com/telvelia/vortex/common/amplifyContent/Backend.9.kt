package com.telvelia.vortex.common.amplifyContent

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.SnoozeRuleItem
import com.telvelia.vortex.common.TOTPSettings
import com.telvelia.vortex.common.create
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import com.telvelia.vortex.login.UserAttributes
import com.telvelia.vortex.login.create
import com.telvelia.vortex.main.message.MessageFilter
import com.amplifyframework.datastore.generated.model.GenMp4Output
import com.amplifyframework.datastore.generated.model.MessageItem
import com.amplifyframework.datastore.generated.model.QueryMessageOutput
import com.amplifyframework.datastore.generated.model.SnoozeRule
import java.util.concurrent.CancellationException

data class QueryMessageResponseData(
        val queryMessage: QueryMessageOutput?,
)

data class ListSnoozeRulesResponseData(
        val snoozeRules: List<SnoozeRule>,
)

private data class GenMp4ResponseData(
        val genMp4: GenMp4Output?
)

open class Backend {

    private var amplifyWrapper = AmplifyWrapper()
    var httpWrapper = OkHttpWrapper()
        private set

    open suspend fun fetchMessageListForTimeline(userId: String, filter: MessageFilter): List<MessageItem> {
        val request = AmplifyApiRequest.queryMessageForTimeline(userId, filter.toVariables())
        val error = BackendError()
        val response = try {
            val token = fetchAccessToken()
            val result = httpWrapper.sendRestfulApi("${FlavorConfig.VORTEX_BACKEND}/graphql", HTTPMethod.POST, basicHeaders(token), request.content)
            val parsed = Gson().fromJson<Response<QueryMessageResponseData>>(result, object : TypeToken<Response<QueryMessageResponseData>>() {}.type)
            handleResponse(parsed, error)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            // The original failure stays reachable as the cause; the error object is created
            // before the try so it is ready here.
            error.initCause(e)
            throw error
        }
        // A missing item list is an error, not an empty result, so callers can tell "no messages"
        // from a bad reply.
        return response.data?.queryMessage?.items ?: throw UndefinedError("response.data?.queryMessage?.items is null")
    }

    open suspend fun fetchSnoozeRules(userId: String): List<SnoozeRuleItem> {
        val request = AmplifyApiRequest.listSnoozeRules(userId)
        val error = BackendError()
        val response = try {
            val token = fetchAccessToken()
            val result = httpWrapper.sendRestfulApi("${FlavorConfig.VORTEX_BACKEND}/graphql", HTTPMethod.POST, basicHeaders(token), request.content)
            val parsed = Gson().fromJson<Response<ListSnoozeRulesResponseData>>(result, object : TypeToken<Response<ListSnoozeRulesResponseData>>() {}.type)
            handleResponse(parsed, error)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            error.initCause(e)
            throw error
        }
        val res = response.data ?: throw UndefinedError("response.data is null")
        // An empty rule list maps to an empty result without error.
        return res.snoozeRules.map { SnoozeRuleItem.create(it) }
    }

    open suspend fun fetchUserAttributes(): UserAttributes {
        return UserAttributes.create(amplifyWrapper.fetchUserAttributes())
    }

    open suspend fun genMp4(userId: String, messageId: String) {
        val request = AmplifyApiRequest.genMp4(userId, messageId)
        val error = BackendError()
        val response = try {
            val token = fetchAccessToken()
            val result = httpWrapper.sendRestfulApi("${FlavorConfig.VORTEX_BACKEND}/graphql", HTTPMethod.POST, basicHeaders(token), request.content)
            val parsed = Gson().fromJson<Response<GenMp4ResponseData>>(result, object : TypeToken<Response<GenMp4ResponseData>>() {}.type)
            handleResponse(parsed, error)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            error.initCause(e)
            throw error
        }
        // Only an explicit true counts as success; false, a null flag or missing data all throw.
        if (response.data?.genMp4?.res != true) {
            throw UndefinedError("result.data?.genMp4?.res != true")
        }
    }

    open suspend fun genTOTPSettings(issuer: String) : TOTPSettings {
        val token = fetchAccessToken()
        val response = sendCognitoCommand(token, "AWSCognitoIdentityProviderService.AssociateSoftwareToken", AssociateSoftwareTokenResponse::class.java)
        if (response?.secretCode == null) {
            throw Exception("Failed to generate TOTP settings")
        }

        // Needs a loaded current user, otherwise the non-null assertion throws.
        val email = userManager.me.value!!.email
        val secretCode = response.secretCode
        val otpUrl = "otpauth://totp/$issuer:$email?secret=$secretCode&issuer=$issuer"
        return TOTPSettings(otpUrl, email, secretCode)
    }

    open class BackendError : Exception()
    open class ResponseError(message: String, throwable: Exception? = null) : Exception(message, throwable)
    /**
     * Being a ResponseError, this is rethrown by the request methods rather than wrapped in
     * BackendError.
     */
    class UndefinedError(message: String, throwable: Exception? = null) : ResponseError(message, throwable)
    /**
     * Both data and errors may be absent in a parsed reply.
     */
    class Response<R>(val data: R?, val errors: List<ResponseError>? = null)

    class AssociateSoftwareTokenResponse(
            val secretCode: String,
            val session: String
    )

    companion object
}
