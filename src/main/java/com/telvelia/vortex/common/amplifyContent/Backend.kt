/*
 * Wraps the app's cloud calls behind one shared Backend instance returned by getInstance. Most
 * methods follow the same path: build a GraphQL request with AmplifyApiRequest, fetch the Cognito
 * user-pool access token, POST request.content to the backend's /graphql endpoint through
 * httpWrapper, parse the JSON with Gson into a Response of the matching data class, and pass it
 * through handleResponse. handleResponse turns the first server error message into a typed
 * ResponseError via toException. Cancellation and ResponseError are rethrown unchanged, while any
 * other failure becomes a BackendError created before the request, with the original exception as
 * its cause. Several methods instead catch everything and return false, an empty list or null.
 * Every network call goes through the two mutable fields amplifyWrapper and httpWrapper, so
 * replacing either one redirects all later traffic.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.api.graphql.GraphQLRequest
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.options.AuthFlowType
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.datastore.generated.model.AccessControlWebhookEvent
import com.amplifyframework.datastore.generated.model.DeviceCity
import com.amplifyframework.datastore.generated.model.DeviceInfo
import com.amplifyframework.datastore.generated.model.GenMp4Output
import com.amplifyframework.datastore.generated.model.GetAccessControlLocksOutput
import com.amplifyframework.datastore.generated.model.GetCardHolderInfoOutput
import com.amplifyframework.datastore.generated.model.GetNvrRelayInfoOutput
import com.amplifyframework.datastore.generated.model.GrantDeviceControlTokenOutput
import com.amplifyframework.datastore.generated.model.GrantExternalServiceAPITokenOutput
import com.amplifyframework.datastore.generated.model.Location
import com.amplifyframework.datastore.generated.model.MessageItem
import com.amplifyframework.datastore.generated.model.MutateDeviceOutput
import com.amplifyframework.datastore.generated.model.MyOrganization
import com.amplifyframework.datastore.generated.model.Organization
import com.amplifyframework.datastore.generated.model.OrganizationAlarmSetting
import com.amplifyframework.datastore.generated.model.Quality
import com.amplifyframework.datastore.generated.model.QueryAccessControlBindingOutput
import com.amplifyframework.datastore.generated.model.QueryAccessControlIntegrationOutput
import com.amplifyframework.datastore.generated.model.QueryAccessControlMessageOutput
import com.amplifyframework.datastore.generated.model.QueryFirmwareVersionOutput
import com.amplifyframework.datastore.generated.model.QueryMessageOutput
import com.amplifyframework.datastore.generated.model.QuerySSOProviderOutput
import com.amplifyframework.datastore.generated.model.SIService
import com.amplifyframework.datastore.generated.model.SnoozeFor
import com.amplifyframework.datastore.generated.model.SnoozeRule
import com.amplifyframework.datastore.generated.model.Source
import com.amplifyframework.datastore.generated.model.Timeline
import com.amplifyframework.datastore.generated.model.VendorName
import com.amplifyframework.datastore.generated.model.Webhook
import com.amplifyframework.util.UserAgent
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.alarm.AlarmSetting
import com.telvelia.vortex.archive.ArchiveFile
import com.telvelia.vortex.common.CloudStorageConfigItem
import com.telvelia.vortex.common.CredentialItem
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.DeviceSiteLocation
import com.telvelia.vortex.common.GroupItem
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.SnoozeRuleItem
import com.telvelia.vortex.common.TOTPSettings
import com.telvelia.vortex.common.UserInfo
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.common.create
import com.telvelia.vortex.common.extension.fromServerTime
import com.telvelia.vortex.common.extension.marshall
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import com.telvelia.vortex.login.UserAttributes
import com.telvelia.vortex.login.create
import com.telvelia.vortex.main.message.MessageFilter
import java.lang.reflect.Type
import java.time.Instant
import java.util.concurrent.CancellationException
import okhttp3.Headers

/**
 * Every call of the app's cloud backend: GraphQL queries and mutations posted to
 * FlavorConfig.VORTEX_BACKEND + "/graphql", the audit-log REST calls, the TOTP calls sent straight
 * to Cognito, and sign-in through AmplifyWrapper. Members are open so a subclass can replace a
 * call. The internal constructor means only code in this module can create instances.
 */
@Suppress("UNUSED")
open class Backend internal constructor(){
    /**
     * Holds the process-wide instance and the mapping from server error text to exception types;
     * both are reachable without an instance.
     */
    companion object {
        /**
         * Created eagerly when the companion object initializes; getInstance hands out this same
         * object every time, so a wrapper swapped into amplifyWrapper or httpWrapper affects every
         * caller.
         */
        private val shared = Backend()

        fun getInstance(): Backend {
            return shared
        }

        /**
         * Matches the whole message string exactly and case-sensitively, so "Not Found" or "not
         * found." falls through to UndefinedError, which keeps both the text and the cause e. The
         * other branches drop e. "camera archive concurrency limit" yields ExceedArchivingLimit,
         * whose own message is different text. "nvr archive concurrency limit" keeps the server
         * text as its message.
         */
        fun toException(message: String, e: Exception? = null): Exception {
            return when (message) {
                "outside organization" -> OutsideOrganization()
                "not found" -> ResourceNotFound()
                "access denied" -> AccessDenied()
                "invalid license" -> InvalidLicense()
                "already added" -> AlreadyAdded()
                "reached limit" -> ReachedLimit()
                "organization has devices" -> OrganizationHasDevices()
                "organization has other users" -> OrganizationHasOtherUsers()
                "too many connections" -> TooManyConnetions()
                "invalid mac" -> InvalidMac()
                "reach create device group limit" -> ExceedDeviceGroupLimit()
                "camera archive concurrency limit" -> ExceedArchivingLimit()
                "nvr archive concurrency limit" -> ReachNVRArchiveConcurrencyLimit(message)
                "invalid organization format" -> InvalidOrganizationFormat()
                else -> UndefinedError(message = message, e = e)
            }
        }
    }

    /**
     * Base type for failures the server reported. Each request method rethrows subclasses of it
     * unchanged, so a new server-side error type must extend this class to reach callers without
     * being wrapped in BackendError.
     */
    open class ResponseError(message: String, e: Exception? = null) : Exception(message, e)

    /**
     * Carries no message of its own; the real failure is attached later through initCause. Each
     * method builds a fresh instance per call because Throwable.initCause may only be called once
     * on an instance.
     */
    open class BackendError : Exception()

    /**
     * Mutable so another AmplifyWrapper can be substituted; it serves session lookup, sign-in,
     * sign-out, user attributes and parsing in send/sendNoAuth.
     */
    var amplifyWrapper = AmplifyWrapper()
    /**
     * Every HTTP request in this class, GraphQL, audit log and Cognito alike, goes through this
     * wrapper's sendRestfulApi.
     */
    var httpWrapper = OkHttpWrapper()

    data class ServerVersionInfo (
        val android: AppClientVersion
    )
    data class AppClientVersion (
        val requiredVersion: String,
        val requiredVersionCode: Int,
    )
    /**
     * GraphQL reply envelope. Gson fills absent fields with null regardless of Kotlin nullability,
     * which is why both fields are nullable and every caller null-checks data.
     */
    data class Response<R> (
        val data:  R?,
        val errors: List<Error>?
    ){
        /**
         * An empty errors array counts as success; only a non-null, non-empty list makes
         * handleResponse throw.
         */
        fun hasErrors(): Boolean = (errors != null && errors.isNotEmpty())
    }

    class OutsideOrganization : ResponseError("outside organization", null)

    class ResourceNotFound : ResponseError("not found", null)

    class AccessDenied : ResponseError("access denied", null)

    /**
     * The message here is fixed text, not the server string that selects this type in toException.
     */
    class ExceedArchivingLimit : ResponseError("over 5 archives at same time", null)

    class InvalidLicense : ResponseError("invalid license", null)

    class AlreadyAdded : ResponseError("already added", null)

    class ReachedLimit : ResponseError("reached limit", null)

    class OrganizationHasDevices : ResponseError("organization has devices", null)

    class OrganizationHasOtherUsers : ResponseError("organization has other users", null)

    class TooManyConnetions : ResponseError("too many connections", null)

    class InvalidMac : ResponseError("invalid mac", null)

    class ExceedDeviceGroupLimit : ResponseError("reach create device group limit", null)

    /**
     * Unlike the neighbouring types, this one takes its message from the caller; toException
     * passes the server text.
     */
    class ReachNVRArchiveConcurrencyLimit(message: String) : ResponseError(message, null)

    /**
     * Produced for unrecognized server messages and also by request methods when a reply lacks the
     * expected data.
     */
    class UndefinedError(message: String, e: Exception? = null) : ResponseError(message, e)
    class InvalidOrganizationFormat : ResponseError("invalid organization format", null)

    /**
     * Gson maps Cognito's capitalized "Status" field; verifyTOTPCode treats only the exact value
     * "SUCCESS" as a match.
     */
    data class VerifySoftwareTokenResponse(
        @SerializedName("Status") val status: String
    )

    /**
     * Holds the shared secret from AssociateSoftwareToken, which genTOTPSettings puts into the
     * otpauth URI.
     */
    data class AssociateSoftwareTokenResponse(
        @SerializedName("SecretCode") val secretCode: String
    )

    /**
     * Reply of the audit-log REST endpoints; the send methods report success only when res equals
     * "ok".
     */
    data class AudiLogResponse(
        @SerializedName("res") val res: String
    )

    /**
     * Mirrors a GraphQL error entry; only message is read, by handleResponse.
     */
    data class Error(
        val message: String,
        val locations: List<Any>?,
        val path: List<Any>?,
        val extensions: Map<String, Any>?
    )

    /**
     * Called once per request, so every call asks Amplify for the current session. The cast throws
     * ClassCastException if the session is not a Cognito session. A token error is rethrown as-is;
     * otherwise the value is assumed present.
     */
    suspend fun fetchAccessToken(): String {
        val userPoolTokens = (amplifyWrapper.fetchAuthSession() as AWSCognitoAuthSession).userPoolTokens
        if (userPoolTokens.error != null)
            throw userPoolTokens.error!!
        return userPoolTokens.value!!.accessToken
    }


    /**
     * Only errors[0] decides the exception; later entries are ignored. e is passed as the cause,
     * but only the UndefinedError branch keeps it. Request methods pass their own BackendError
     * here, so an unknown message becomes UndefinedError whose cause is that empty BackendError.
     * On success the same response object is returned for chaining.
     */
    fun <R> handleResponse(response: Response<R>, e: Exception? = null): Response<R> {
        if (response.hasErrors())
            throw toException(response.errors!![0].message, e)
        return response
    }

    /**
     * Generic form of the request pattern. The unchecked cast trusts amplifyWrapper.parseResponse
     * to return a Response matching R. CancellationException is caught first so coroutine
     * cancellation is never converted into BackendError. A ResponseError from handleResponse is
     * caught second for the same reason.
     */
    suspend inline fun <reified R> send(request: GraphQLRequest<R>): Response<R> {
        var e: Exception?
        val defaultE = BackendError()
        e = defaultE
        try {
            val r = httpWrapper.sendRestfulApi(
                "${FlavorConfig.VORTEX_BACKEND}/graphql", HTTPMethod.POST,
                basicHeaders(fetchAccessToken()),
                request.content
            )
            // handleResponse runs inside the try, so a server error surfaces as its typed
            // ResponseError and not as a wrapped BackendError.
            return handleResponse(amplifyWrapper.parseResponse(r) as Response<R>)
        } catch (e1: CancellationException) {
            throw e1
        } catch (e1: ResponseError) {
            throw e1
        } catch (e1: Exception) {
            defaultE.initCause(e1)
            // e and defaultE are the same object, so the thrown BackendError now carries the
            // network or parse failure as its cause.
            throw e
        }
    }


    /**
     * Same flow as send, but with no token fetch and basicHeaders(null), so no Authorization
     * header is sent and the call works before sign-in.
     */
    suspend inline fun <reified R> sendNoAuth(request: GraphQLRequest<R>): Response<R> {
        var e: Exception?
        val defaultE = BackendError()
        e = defaultE
        try {
            val r = httpWrapper.sendRestfulApi(
                "${FlavorConfig.VORTEX_BACKEND}/graphql", HTTPMethod.POST,
                basicHeaders(null),
                request.content
            )
            return handleResponse(amplifyWrapper.parseResponse(r) as Response<R>)
        } catch (e1: CancellationException) {
            throw e1
        } catch (e1: ResponseError) {
            throw e1
        } catch (e1: Exception) {
            defaultE.initCause(e1)
            throw e
        }
    }


    /**
     * Posts the map as a JSON object body and converts the reply string into R with marshall.
     * There is no ResponseError branch here, so every failure other than cancellation comes out as
     * a BackendError with the original as cause.
     */
    suspend inline fun <reified R : Any> sendRestfulApi(
        url: String,
        headers: Headers,
        method: HTTPMethod,
        map: Map<String, String>
    ): R {
        var e: Exception?
        val defaultE = BackendError()
        e = defaultE
        try {
            return httpWrapper.sendRestfulApi(url, method, headers, Gson().toJson(map)).marshall()
        } catch (e1: CancellationException) {
            throw e1
        } catch (e1: Exception) {
            defaultE.initCause(e1)
            throw e
        }
    }



// Access control queries (binding, integration and locks) sent as GraphQL requests to the backend.

    @Throws(Backend.ResponseError::class, Backend.BackendError::class)
    open suspend fun accessControlBinding(): QueryAccessControlBindingOutput {
        // The request is built before the try, so a failure while building it propagates
        // unwrapped.
        val httpRequest = AmplifyApiRequest.accessControlBinding()
        val backendError = BackendError()
        val response = try {
            val accessToken = fetchAccessToken()
            httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                httpRequest.content
            ).let {
                // The anonymous TypeToken subclass keeps the full generic type
                // Response<AccessControlBindingResponseData> at runtime; passing a plain class
                // would leave Gson unable to build the inner data type.
                val type = object : TypeToken<Response<AccessControlBindingResponseData>>() {}.type
                // A null parse result, for example from an empty body, fails here and is wrapped
                // into backendError by the last catch.
                Gson().fromJson<Response<AccessControlBindingResponseData>>(it, type)!!
            }.let {
                handleResponse(it, backendError)
            }
        }
        catch (e: CancellationException) { throw e }
        catch (e: ResponseError) { throw e }
        catch (e: Exception) { throw backendError.apply { initCause(e) } }
        // Checked after the try, so this UndefinedError reaches the caller directly and not
        // through the BackendError wrapper.
        return response.data?.accessControlBinding
            ?: throw UndefinedError("response.data?.accessControlBinding is null")
    }

    @Throws(Backend.ResponseError::class, Backend.BackendError::class)
    open suspend fun accessControlIntegration(): QueryAccessControlIntegrationOutput? {
        // Unlike accessControlBinding, a missing accessControlIntegration field gives null instead
        // of an exception.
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
        // Null when data or the field is absent; only server errors and transport failures throw.
        return response.data?.accessControlIntegration
    }

    @Throws(Backend.ResponseError::class, Backend.BackendError::class)
    open suspend fun accessControlLocks(lockIds: ArrayList<String>): GetAccessControlLocksOutput {
        // The lock ids go straight into the request; an empty list is sent as-is.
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

    /**
     * filter is converted with toAccessVariable and nextToken selects the page. The UndefinedError
     * thrown inside the try still reaches the caller unchanged through the ResponseError branch.
     */
    open suspend fun accessControlMessages(filter: MessageFilter, nextToken: String)
    : QueryAccessControlMessageOutput {
        val req = AmplifyApiRequest.accessControlMessages(filter.toAccessVariable(), nextToken)

        val backendError = BackendError()
        try {
            val accessToken = fetchAccessToken()
            val res = httpWrapper.sendRestfulApi("${FlavorConfig.VORTEX_BACKEND}/graphql", HTTPMethod.POST,
                basicHeaders(accessToken), req.content)
            val resp: Response<AccessControlMessagesResponseData> =
                Gson().fromJson(res, object : TypeToken<Response<AccessControlMessagesResponseData>>() {}.type)
            val handled = handleResponse(resp, backendError)
            return handled.data?.accessControlMessages
                ?: throw UndefinedError("response.data?.accessControlMessage is null")
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            backendError.initCause(e)
            throw backendError
        }
    }

    open suspend fun batchDeleteDevice(vararg items: DeviceItem): MutateDeviceOutput {
        // Each device is reduced to its mac and derivant key; with no arguments an empty list is
        // sent.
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
            // The == true test also lets the compiler treat handled.data and batchDeleteDevice as
            // non-null on the next line.
            if (handled.data?.batchDeleteDevice?.res == true) {
                return handled.data.batchDeleteDevice
            }
            // Only the first failed item's reason decides whether access was denied
            val reason = handled.data?.batchDeleteDevice?.failedItems?.firstOrNull()?.reason
            if (reason == "access denied") throw AccessDenied()
            // Reached when res is false or missing and the first failed item is absent or names
            // another reason, for example res false with an empty failedItems list.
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

    /**
     * The keys are spread straight into the request builder together with the target group id;
     * success and failure are judged exactly as in batchDeleteDevice.
     */
    open suspend fun batchMoveDeviceToGroup(group_id: String, vararg items: DevicePrimaryKey): MutateDeviceOutput {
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
            // Any outcome other than res == true or a first reason of "access denied" ends here.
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

    /**
     * Classifies the current session without throwing. A successful token result means signed in;
     * an expired session and a signed-out state get their own reasons, and every other token error
     * counts as a connection failure.
     */
    open suspend fun checkCurrentAuthSessionExist(): AmplifyStatus {
        return try {
            val session = amplifyWrapper.fetchAuthSession() as AWSCognitoAuthSession
            when (session.userPoolTokens.type) {
                AuthSessionResult.Type.SUCCESS -> FetchAuthSessionSuccess
                else -> {
                    when (session.userPoolTokens.error) {
                        is AuthException.SessionExpiredException -> FetchAuthSessionFail(BackendApiFailReason.SessionExpired)
                        is AuthException.SignedOutException -> FetchAuthSessionFail(BackendApiFailReason.AlreadySignOut)
                        else -> FetchAuthSessionFail(BackendApiFailReason.FailToConnect)
                    }
                }
            }
        } catch (e: Exception) {
            // Catches every exception, including a failed cast and coroutine cancellation, and
            // reports FailToConnect.
            FetchAuthSessionFail(BackendApiFailReason.FailToConnect)
        }
    }

    /**
     * Delegates to amplifyWrapper; its result and any exception pass through unchanged.
     */
    open suspend fun confirmSignIn(
        confirmationCode: String
    ): AmplifyStatus = amplifyWrapper.confirmSignIn(confirmationCode)

    @Throws(Exception::class)
    open suspend fun createArchive(
        cameraDevice: DeviceItem, email: String, username: String,
        start: String, end: String, archiveName: String, quality: Quality
    ): ArchiveFile {
        // Read from the OrganizationInfo global at call time, so the archive goes to whichever
        // organization is current then.
        val organizationId = OrganizationInfo.organizationId
        // An online camera is archived from the device itself; an offline one falls back to cloud
        // recordings.
        val source = if (cameraDevice.online) Source.CAMERA else Source.CLOUD
        val request = AmplifyApiRequest.createArchive(
            cameraDevice.thingName, archiveName, organizationId, username, email,
            start, end, source, cameraDevice.derivant, quality
        )
        val e = BackendError()
        return try {
            val jwtToken = fetchAccessToken()
            val httpResult = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql", HTTPMethod.POST,
                basicHeaders(jwtToken), request.content
            )
            with(handleResponse(
                Gson().fromJson<Response<CreateArchiveResponseData>>(
                    httpResult, object : TypeToken<Response<CreateArchiveResponseData>>() {}.type
                )!!, e
            )
            ) {
                // Both conditions are required: res true with a null archive still throws
                // UndefinedError, which passes through the ResponseError branch.
                if (data?.createArchiveV2?.res == true && data?.createArchiveV2?.archive != null)
                    ArchiveFile(data.createArchiveV2.archive!!)
                else
                    throw UndefinedError("no error but res is false or archive is null")
            }
        } catch (e: CancellationException){
            // Don't handle coroutine cancellation
            throw e
        }
        catch (e: ResponseError) {
            throw e
        } catch (exception: Exception) {
            e.initCause(exception)
            throw e
        }
    }

    @Throws(Exception::class)
    open suspend fun createDevice(
        deviceId: String, deviceGroupId: String, name: String? = null, city: DeviceCity? = null
    ): DeviceItem {
        // Like createArchive, the organization comes from OrganizationInfo at call time, not from
        // a parameter.
        val organizationId = OrganizationInfo.organizationId
        val request = AmplifyApiRequest.createDevice(organizationId, deviceId, deviceGroupId, name, city)
        val e = BackendError()
        return try {
            val jwtToken = fetchAccessToken()
            val httpResult = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql", HTTPMethod.POST,
                basicHeaders(jwtToken), request.content
            )
            with(handleResponse(
                Gson().fromJson<Response<CreateDeviceResponseData>>(
                    httpResult,
                    object : TypeToken<Response<CreateDeviceResponseData>>() {}.type
                )!!, e
            )
            ) {
                // The returned device is converted into the app's DeviceItem; a missing
                // createDevice field throws UndefinedError.
                if (data?.createDevice != null)
                    DeviceItem.create(data.createDevice)
                else
                    throw UndefinedError("response.data?.createDevice is null")
            }
        } catch (e: CancellationException){
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (exception: Exception) {
            e.initCause(exception)
            throw e
        }
    }

    /**
     * The organization name, billingRegion flag and optional location go into the request; the
     * created Organization from the reply is returned as-is.
     */
    open suspend fun createOrganization(
        orgName: String,
        billingRegion: Boolean,
        location: Location?
    ): Organization {
        val request = AmplifyApiRequest.createOrganization(
            orgName,
            billingRegion,
            location,
        )
        val err = BackendError()
        val response = try {
            val token = fetchAccessToken()
            httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(token),
                request.content
            ).let {
                val responseType =
                    object : TypeToken<Response<CreateOrganizationResponseData>>() {}.type
                Gson().fromJson<Response<CreateOrganizationResponseData>>(it, responseType)
            }.let {
                handleResponse(it, err)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            err.initCause(e)
            throw err
        }
        // Checked outside the try, so a missing field reaches the caller as UndefinedError rather
        // than BackendError.
        return response.data?.createOrganization
            ?: throw UndefinedError("response.data?.createOrganization is null")
    }

    /**
     * Registers the given push token; nothing is returned on success.
     */
    open suspend fun createPushNotificationToken(token: String) {
        val request = AmplifyApiRequest.createNotificationToken(token)
        val err = BackendError()
        val response = try {
            val authToken = fetchAccessToken()
            httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(authToken),
                request.content
            ).let {
                val responseType =
                    object : TypeToken<Response<CreatePushNotificationTokenResponseData>>() {}.type
                Gson().fromJson<Response<CreatePushNotificationTokenResponseData>>(it, responseType)
            }.let {
                handleResponse(it, err)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            err.initCause(e)
            throw err
        }
        // Success requires the exact string "ok"; a null field or any other value throws
        // UndefinedError.
        if (response.data?.createPushNotificationToken != "ok") {
            throw UndefinedError("response.data?.createPushNotificationToken != ok")
        }
    }

    open suspend fun createDeviceGroup(name: String, siteLocation: DeviceSiteLocation?): GroupItem {
        // The group is created in the organization current at call time, read from
        // OrganizationInfo.
        val organizationId = OrganizationInfo.organizationId
        val request = AmplifyApiRequest.createDeviceGroup(
            organizationId,
            name,
            siteLocation
        )
        val err = BackendError()
        val response = try {
            val token = fetchAccessToken()
            httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(token),
                request.content
            ).let {
                val responseType =
                    object : TypeToken<Response<CreateDeviceGroupAuthResponseData>>() {}.type
                Gson().fromJson<Response<CreateDeviceGroupAuthResponseData>>(it, responseType)
            }.let {
                handleResponse(it, err)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            err.initCause(e)
            throw err
        }

        // Used only as a null check; the elvis throws when the field is missing and the value
        // itself is discarded.
        response.data?.createDeviceGroup ?: throw UndefinedError(
            "response.data?.createDeviceGroup is null"
        )
        // Safe to dereference after the check above because response is a local val; GroupItem
        // takes the name first and the id second.
        return GroupItem(
            response.data!!.createDeviceGroup.name,
            response.data!!.createDeviceGroup.id
        )
    }


    /**
     * Creates a snooze rule for one camera and message/event type and returns the server-assigned
     * rule id.
     */
    open suspend fun createSnoozeRule(
        auth_user_name: String,
        securityCamera: DevicePrimaryKey2,
        messageType: String,
        event_type: String,
        displayName: String?,
        snoozeFor: SnoozeFor,
        snoozeUntil: String,
        editorEmail: String?
    ): String {
        val payload = AmplifyApiRequest.createSnoozeRule(
            auth_user_name,
            securityCamera,
            messageType,
            event_type,
            displayName,
            snoozeFor,
            snoozeUntil,
            editorEmail
        )
        val backendError = BackendError()

        try {
            // Holds the user-pool access token from fetchAccessToken, used as the bearer token
            // below.
            val amplifyApiId = fetchAccessToken()

            val responseText = httpWrapper.sendRestfulApi(
                url = FlavorConfig.VORTEX_BACKEND + "/graphql",
                method = HTTPMethod.POST,
                headers = basicHeaders(amplifyApiId),
                body = payload.content
            )

            val responseType = object : TypeToken<Response<CreateSnoozeRuleResponseData>>() {}.type
            val responseStruct = Gson().fromJson<Response<CreateSnoozeRuleResponseData>>(responseText, responseType)

            val response = handleResponse(responseStruct, backendError)
            // A missing id counts as failure even when the server reported no error.
            return response.data?.createSnoozeRule?.id
                ?: throw UndefinedError("response.data?.createSnoozeRule?.id is null")

        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError){
            throw e
        } catch (e: Exception) {
            backendError.initCause(e)
            throw backendError
        }
    }

    /**
     * Success is simply the absence of GraphQL errors; the returned data is never inspected.
     */
    open suspend fun deleteAccount() {
        val payload = AmplifyApiRequest.deleteAccount()
        val backendError = BackendError()
        try {
            val amplifyApiId = fetchAccessToken()

            val responseText = httpWrapper.sendRestfulApi(
                url = FlavorConfig.VORTEX_BACKEND + "/graphql",
                method = HTTPMethod.POST,
                headers = basicHeaders(amplifyApiId),
                body = payload.content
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

    /**
     * Removes one file from an archive; the call succeeds only when the server answers res ==
     * true.
     */
    open suspend fun deleteArchiveFile(archiveId: String, fileId: String) {
        val payload = AmplifyApiRequest.deleteArchive(archiveId, fileId)
        val backendError = BackendError()
        try {
            val amplifyApiId = fetchAccessToken()

            val responseText = httpWrapper.sendRestfulApi(
                url = FlavorConfig.VORTEX_BACKEND + "/graphql",
                method = HTTPMethod.POST,
                headers = basicHeaders(amplifyApiId),
                body = payload.content
            )

            val responseType = object : TypeToken<Response<DeleteArchiveResponseData>>() {}.type
            val responseStruct = Gson().fromJson<Response<DeleteArchiveResponseData>>(responseText, responseType)

            val response = handleResponse(responseStruct, backendError)

            // Both a false res and a missing result throw UndefinedError, which passes through the
            // ResponseError branch.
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
                body = payload.content
            )

            val responseType = object : TypeToken<Response<DeleteDeviceGroupAuthResponseData>>() {}.type
            val responseStruct = Gson()
                .fromJson<Response<DeleteDeviceGroupAuthResponseData>>(responseText, responseType)

            val response = handleResponse(responseStruct, backendError)
            // Only checks that the field is present; its value is not returned.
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

    // region: suspend functions
    // Any failure, cancellation included, is reported as false.
    open suspend fun deletePushNotificationToken(token: String): Boolean {
        return try {
            // The request is built inside the outer try, so even a failure while building it
            // yields false.
            val reqData = AmplifyApiRequest.deletePushNotificationToken(token)
            val deletePushNotificationTokenError = BackendError()
            val data = try {
                val accessToken = fetchAccessToken()
                val responseText = httpWrapper.sendRestfulApi(
                    FlavorConfig.VORTEX_BACKEND + "/graphql",
                    HTTPMethod.POST,
                    basicHeaders(accessToken),
                    reqData.content
                )
                val type = object :
                    TypeToken<Response<DeletePushNotificationTokenResponseData>?>() {}.type
                val addDeviceResponse: Response<DeletePushNotificationTokenResponseData> = Gson().fromJson(responseText, type)
                // Typed errors raised here still end in the outer catch, so the inner
                // classification only shapes which exception is swallowed.
                handleResponse(addDeviceResponse, deletePushNotificationTokenError).data
            } catch (e: CancellationException) {
                throw e
            } catch (e: ResponseError) {
                throw e
            } catch (e: Exception) {
                deletePushNotificationTokenError.initCause(e)
                throw deletePushNotificationTokenError
            }
            // Only the exact string "ok" counts as deleted.
            data?.deletePushNotificationToken == "ok"
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Success means data is non-null; a null data field becomes UndefinedError and reaches the
     * caller unwrapped.
     */
    open suspend fun deleteSnoozeRule(id: String, auth_user_name: String, snoozeFor: SnoozeFor): Void {
        val reqData = AmplifyApiRequest.deleteSnoozeRule(id, auth_user_name, snoozeFor)
        val deleteSnoozeRuleError = BackendError()
        return try {
            val accessToken = fetchAccessToken()
            val responseText = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                reqData.content
            )
            val response =
                Gson().fromJson<Response<Void>>(
                    responseText,
                    object :
                        TypeToken<Response<Void>?>() {}.type
                )
            val data = handleResponse(response, deleteSnoozeRuleError).data
            data ?: throw UndefinedError("deleteSnoozeRule response is null")
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            deleteSnoozeRuleError.initCause(e)
            throw deleteSnoozeRuleError
        }
    }

    /**
     * Asks the backend for an access cookie for one stored archive file, identified by bucket and
     * key.
     */
    open suspend fun fetchArchiveFileCookie(fileS3Bucket: String, fileS3Key: String): String {
        val reqData = AmplifyApiRequest.getArchiveCookie(fileS3Bucket, fileS3Key)
        val fetchArchiveFileCookieError = BackendError()
        return try {
            val accessToken = fetchAccessToken()
            val responseText = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                reqData.content
            )
            val response =
                Gson().fromJson<Response<GetArchiveCookieResponseData>>(
                    responseText,
                    object :
                        TypeToken<Response<GetArchiveCookieResponseData>?>() {}.type
                )
            val data = handleResponse(response, fetchArchiveFileCookieError).data
            // A missing cookie becomes UndefinedError; it is thrown inside the try but passes
            // through the ResponseError branch.
            data?.getArchiveCookie?.cookie
                ?: throw UndefinedError("response.data?.getArchiveCookie?.cookie is null")
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            fetchArchiveFileCookieError.initCause(e)
            throw fetchArchiveFileCookieError
        }
    }

    // endregion

    open suspend fun fetchArchiveFileList(organizationId: String): List<ArchiveFile> {
        // The organization id is taken from the argument here, unlike createArchive, which reads
        // OrganizationInfo.
        val r = AmplifyApiRequest.queryArchive(organizationId)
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
            val type = object : TypeToken<Response<QueryArchiveResponseData>>() {}.type
            val parsed = Gson().fromJson<Response<QueryArchiveResponseData>>(json, type)!!
            handleResponse(parsed, error)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            error.initCause(e)
            throw error
        }

        // Missing data, query result or items all lead to an empty list below.
        val archiveList = response
            .data
            ?.queryArchiveV2
            ?.items
        // Each present entry is asserted non-null, so a null element inside items throws
        // NullPointerException here, outside the try and unwrapped.
        return archiveList?.map { ArchiveFile(it!!) } ?: listOf()
    }

    open suspend fun fetchCredential(entityIdList: Array<DevicePrimaryKey2>): CredentialItem {
        // The array of device keys is spread into the request, so one token request covers all of
        // the listed devices.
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

        // Not checked beforehand: a missing grantDeviceToken field throws NullPointerException
        // here instead of UndefinedError.
        return CredentialItem(credential!!.credential)
    }

    open suspend fun fetchMessageList(
        accountId: String,
        filter: MessageFilter,
        nextToken: String
    ): QueryMessageOutput {
        // filter.toVariables supplies the query variables and nextToken selects the page; the
        // whole QueryMessageOutput is returned so the caller can read the next token.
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

        return response
            .data
            ?.queryMessage
            ?: throw UndefinedError("response.data?.queryMessage is null")
    }

    /**
     * Reuses QueryMessageResponseData but returns only the items, without a next token; missing
     * items throw UndefinedError.
     */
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
            error.initCause(e)
            throw error
        }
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
        // Only a null data throws; the snoozeRules list is then converted one entry at a time with
        // SnoozeRuleItem.create.
        val res = response.data ?: throw UndefinedError("response.data is null")
        return res.snoozeRules.map { SnoozeRuleItem.create(it) }
    }

    /**
     * No wrapping here: exceptions from amplifyWrapper reach the caller as they are.
     */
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
        // The call has no return value; success means res is exactly true, anything else throws
        // UndefinedError.
        if (response.data?.genMp4?.res != true) {
            throw UndefinedError("result.data?.genMp4?.res != true")
        }
    }

    open suspend fun genTOTPSettings(issuer: String) : TOTPSettings {
        // Called outside any try, so a token failure propagates unwrapped.
        val token = fetchAccessToken()
        // sendCognitoCommand turns every failure into null, so a network error and a missing
        // secret both end in the generic exception below.
        val response = sendCognitoCommand(token, "AWSCognitoIdentityProviderService.AssociateSoftwareToken", AssociateSoftwareTokenResponse::class.java)
        if (response?.secretCode == null) {
            throw Exception("Failed to generate TOTP settings")
        }

        // Requires UserManager to hold the signed-in user already; a null me.value throws
        // NullPointerException.
        val email = getUserManager().me.value!!.email
        val secretCode = response.secretCode
        val otpUrl = "otpauth://totp/$issuer:$email?secret=$secretCode&issuer=$issuer"
        return TOTPSettings(otpUrl, email, secretCode)
    }

    // Cancellation and response errors pass through; any other failure is wrapped in a BackendError.
    open suspend fun getAccessControlMessage(url: String): AccessControlWebhookEvent {
        // The url argument is sent as a variable of the GraphQL request, not fetched directly.
        val request = AmplifyApiRequest.accessControlMessage(url)
        val e = BackendError()
        val response = try {
            val token = fetchAccessToken()
            val result: String = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(token),
                request.content
            )
            val type: Type = object : TypeToken<Response<AccessControlMessageResponseData>>() {}.type
            val parsed = Gson().fromJson<Response<AccessControlMessageResponseData>>(result, type)!!
            handleResponse(parsed, e)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (responseError: ResponseError) {
            throw responseError
        } catch (exception: Exception) {
            e.initCause(exception)
            throw e
        }
        // Missing data throws UndefinedError outside the try, so it is not wrapped.
        return response.data?.accessControlMessage
            ?: throw UndefinedError("response.data?.accessControlMessage is null")
    }

    /**
     * Looks up card-holder details by email; missing data throws UndefinedError.
     */
    open suspend fun getCardHolderInfo(email: String): GetCardHolderInfoOutput {
        val request = AmplifyApiRequest.getCardHolderInfo(email)
        val e = BackendError()
        val response = try {
            val token = fetchAccessToken()
            val result: String = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(token),
                request.content
            )
            val type: Type = object : TypeToken<Response<GetCardHolderInfoResponseData>>() {}.type
            val parsed = Gson().fromJson<Response<GetCardHolderInfoResponseData>>(result, type)!!
            handleResponse(parsed, e)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (responseError: ResponseError) {
            throw responseError
        } catch (exception: Exception) {
            e.initCause(exception)
            throw e
        }
        return response.data?.getCardHolderInfo
            ?: throw UndefinedError("response.data?.getCardHolderInfo is null")
    }

    /**
     * Returns the cookie for the given folder prefix; a missing cookie is an error rather than an
     * empty string.
     */
    open suspend fun getCloudBackupCookie(folderPrefix: String): String {
        val request = AmplifyApiRequest.getCloudBackupCookie(folderPrefix)
        val e = BackendError()
        val response = try {
            val token = fetchAccessToken()
            val result: String = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(token),
                request.content
            )
            val type: Type = object : TypeToken<Response<GetCloudBackupCookieResponseData>>() {}.type
            val parsed = Gson().fromJson<Response<GetCloudBackupCookieResponseData>>(result, type)!!
            handleResponse(parsed, e)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (responseError: ResponseError) {
            throw responseError
        } catch (exception: Exception) {
            e.initCause(exception)
            throw e
        }
        return response.data?.getCloudBackupCookie?.cookie
            ?: throw UndefinedError("response.data?.getCloudBackupCookie?.cookie is null")
    }

    open suspend fun getDeviceInfo(orgId: String, siteId: String): List<DeviceItem> {
        val request = AmplifyApiRequest.getDeviceInfo(orgId, siteId)
        val e = BackendError()
        val response: Response<GetDeviceInfoResponseData> = try {
            val accessToken = fetchAccessToken()
            // The local val only receives the checked response; inside the let, handleResponse
            // still calls the method, since the local is not in scope until its initializer
            // finishes.
            val handleResponse = httpWrapper.sendRestfulApi(
                "${FlavorConfig.VORTEX_BACKEND}/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                request.content
            ).let {
                val type = object: TypeToken<Response<GetDeviceInfoResponseData>>() {}.type
                val r: Response<GetDeviceInfoResponseData> = Gson().fromJson(it, type)
                    // Inside the try, e is still the BackendError; the catch parameters named e
                    // exist only in their own blocks.
                    handleResponse(r, e)
            }
            handleResponse
        } catch (e: CancellationException) { throw e }
        catch (e: ResponseError) { throw e }
        catch (ex: Exception) {
            // Unexpected failures surface as BackendError with the original as cause
            e.initCause(ex)
            throw e
        }

        // Missing data or items give an empty list, not an error.
        val ret = mutableListOf<DeviceItem>()
        response.data?.getDeviceInfo?.items?.let {
            for (deviceInfo in it) {
                ret.add(DeviceItem.create(deviceInfo))
            }
        }
        return ret
    }

    /**
     * Queries the firmware version for one device key; the reply is returned without conversion.
     */
    open suspend fun getFirmwareVersion(devicePrimaryKey: DevicePrimaryKey2): QueryFirmwareVersionOutput {
        val request = AmplifyApiRequest.queryFirmwareVersion(devicePrimaryKey)
        val e = BackendError()
        val response: Response<GetFirmwareVersionResponseData> = try {
            val accessToken = fetchAccessToken()
            val handleResponse = httpWrapper.sendRestfulApi(
                "${FlavorConfig.VORTEX_BACKEND}/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                request.content
            ).let {
                val type = object: TypeToken<Response<GetFirmwareVersionResponseData>>() {}.type
                val r: Response<GetFirmwareVersionResponseData> = Gson().fromJson(it, type)
                    handleResponse(r, e)
            }
            handleResponse
        } catch (e: CancellationException) { throw e }
        catch (e: ResponseError) { throw e }
        catch (ex: Exception) {
            e.initCause(ex)
            throw e
        }

        // Checked outside the try, so the UndefinedError reaches the caller as is.
        return response.data?.queryFirmwareVersion ?: throw UndefinedError("response.data?.queryFirmwareVersion is null")
    }

    /**
     * Fetches one message by id within an organization and site; a missing message throws
     * UndefinedError.
     */
    open suspend fun getMessage(id: String, orgId: String, siteId: String): MessageItem {
        val request = AmplifyApiRequest.getMessage(id, orgId, siteId)
        val e = BackendError()
        val response: Response<GetMessageResponseData> = try {
            val accessToken = fetchAccessToken()
            val handleResponse = httpWrapper.sendRestfulApi(
                "${FlavorConfig.VORTEX_BACKEND}/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                request.content
            ).let {
                val type = object: TypeToken<Response<GetMessageResponseData>>() {}.type
                val r: Response<GetMessageResponseData> = Gson().fromJson(it, type)
                    handleResponse(r, e)
            }
            handleResponse
        } catch (e: CancellationException) { throw e }
        catch (e: ResponseError) { throw e }
        catch (ex: Exception) {
            e.initCause(ex)
            throw e
        }

        return response.data?.getMessage ?: throw UndefinedError("response.data?.getMessage is null")
    }

    /**
     * Same JSON and bearer headers as basicHeaders plus Amplify's User-Agent string. Only the two
     * audit-log calls use it, so only those requests identify the client this way.
     */
    private fun getUserAgentHeaders(accessToken: String): Headers {
        val userAgent = UserAgent.string()
        return Headers
            .Builder()
            .set("Content-Type", "application/json")
            .set("Authorization", "Bearer $accessToken")
            .set("User-Agent", userAgent)
            .build()
    }

    /**
     * Used by genTOTPSettings to read the signed-in user's email.
     */
    private fun getUserManager(): UserManager {
        return UserManager.shared()
    }
    /******************************************************************************************************
     * NVR Relay
     ******************************************************************************************************/

    open suspend fun getNvrRelayInfo(nodeId: String): GetNvrRelayInfoOutput {
        // The node id goes into the request; the relay info from the reply is returned unchanged.
        val query = AmplifyApiRequest.getNvrRelayInfo(nodeId)
        val throwable = BackendError()
        return try {
            val accessToken = fetchAccessToken()
            val responseJsonString = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                query.content
            )
            val typeToken = object : TypeToken<Response<GetNvrRelayInfoResponseData>>() {}.type
            val responseData = Gson().fromJson<Response<GetNvrRelayInfoResponseData>>(responseJsonString, typeToken)
            val response = handleResponse(responseData, throwable)
            // The error message names only data although the missing field may also be
            // getNvrRelayInfo itself.
            response.data?.getNvrRelayInfo ?: throw UndefinedError("response.data is null")
        } catch (notAnError: CancellationException) {
            throw notAnError
        } catch (error: ResponseError) {
            throw error
        } catch (error: Exception) {
            throwable.initCause(error)
            throw throwable
        }
    }
    /******************************************************************************************************
     * Timeline
     ******************************************************************************************************/

    open suspend fun getTimelineAuth(eventId: String,
                                     videoId: String): Timeline {

        // The timeline is requested for one event and video id pair.
        val query = AmplifyApiRequest.getTimeline(eventId, videoId)
        val throwable = BackendError()
        return try {
            val accessToken = fetchAccessToken()
            val responseJsonString = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                query.content
            )
            val typeToken = object : TypeToken<Response<GetTimelineResponseData>>() {}.type
            val responseData = Gson().fromJson<Response<GetTimelineResponseData>>(responseJsonString, typeToken)
            val response = handleResponse(responseData, throwable)
            response.data?.getTimeline ?: throw UndefinedError("response.data?.getTimeline is null")
        } catch (notAnError: CancellationException) {
            throw notAnError
        } catch (error: ResponseError) {
            throw error
        } catch (error: Exception) {
            throwable.initCause(error)
            throw throwable
        }
    }
    /****************************************************************************************************
     * Grant Device Control Token
     ****************************************************************************************************/

    open suspend fun grantDeviceControlToken(devicePK: DevicePrimaryKey2,
                                             nodeId: String? = null): GrantDeviceControlTokenOutput {

        // nodeId defaults to null and is passed through to the request builder unchanged.
        val query = AmplifyApiRequest.grantDeviceControlToken(devicePK, nodeId)
        val throwable = BackendError()
        return try {
            val accessToken = fetchAccessToken()
            val jsonString = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                query.content
            )
            val typeToken = object : TypeToken<Response<GrantDeviceControlTokenResponseData>>() {}.type
            val responseData = Gson().fromJson<Response<GrantDeviceControlTokenResponseData>>(jsonString, typeToken)
            val response = handleResponse(responseData, throwable)
            response.data?.grantDeviceControlToken ?: throw UndefinedError("response.data?.grantDeviceControlToken is null")

        } catch (notAnError: CancellationException) {
            throw notAnError
        } catch (error: ResponseError) {
            throw error
        } catch (error: Exception) {
            throwable.initCause(error)
            throw throwable
        }
    }

// Suspending calls that send GraphQL requests with a fetched access token, parse the
// responses, and the error types they throw.

    open suspend fun grantExternalServiceAPIToken(
        vendor: VendorName,
        value: String,
    ): GrantExternalServiceAPITokenOutput {
        // The locale argument is always "pl-PL"; callers cannot change it.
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
                // A single catch with type tests behaves like the separate catch blocks elsewhere:
                // cancellation and server errors pass through, everything else is wrapped.
                if (e is ResponseError || e is CancellationException) {
                    throw e
                }
                throw backendError.apply { initCause(e) }
            }
        // Both tokens must be present; a reply carrying only one of them is rejected with
        // UndefinedError.
        if (response.data?.grantExternalServiceAPIToken?.token == null) {
            throw UndefinedError("result.data?.grantExternalServiceAPIToken?.token == null")
        }
        if (response.data?.grantExternalServiceAPIToken?.encoderToken == null) {
            throw UndefinedError("result.data.grantExternalServiceAPIToken.encoderToken == null")
        }
        // Both checks passed, so the compiler treats data and the field as non-null here.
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
        // A missing listUserOfOrganizationV2 gives an empty list, not an error.
        if (response.data?.listUserOfOrganizationV2 == null) {
            return mutableListOf()
        }
        // Each entry becomes a UserInfo in server order; a null items list leaves users empty.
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
        // Entries whose location is null are skipped, so three configs with one lacking a location
        // give two items.
        response.data?.listCloudStorageConfig?.items?.let { list ->
            list.forEach {
                if (it.location != null) {
                    cloudConfigs.add(CloudStorageConfigItem.create(it))
                }
            }
        }
        return cloudConfigs
    }

    /**
     * Fetches every page by recursion. With init true and token null the first page is read; if it
     * returns nextToken "t1", the method calls itself with init false and "t1"; when a page's
     * token is null or empty, the next call returns an empty list. Pages are joined in order and a
     * failure on any page aborts the whole listing.
     */
    open suspend fun listDeviceGroups(
        init: Boolean,
        organizationId: String,
        token: String?
    ): ListDeviceGroupsResult {
        // Only the first call may run without a token; later calls stop as soon as no token is
        // left.
        if (init || (!token.isNullOrEmpty())) {
            val req = AmplifyApiRequest.listDeviceGroups(organizationId, token)
            val err = BackendError()
            val gl = ArrayList<GroupItem>()
            var nextToken: String?
            val r: Response<ListDeviceGroupsResponseData>
            try {
                val t0 = fetchAccessToken()
                val raw = httpWrapper.sendRestfulApi(
                    "${FlavorConfig.VORTEX_BACKEND}/graphql",
                    HTTPMethod.POST,
                    basicHeaders(t0),
                    req.content)
                val type = object : TypeToken<Response<ListDeviceGroupsResponseData>>() {}.type
                r = handleResponse(Gson().fromJson<Response<ListDeviceGroupsResponseData>>(raw, type), err)
            } catch (e: CancellationException) {
                throw e
            } catch (e: ResponseError) {
                throw e
            } catch (e: Exception) {
                err.initCause(e)
                throw err
            }
            r.data?.listDeviceGroups?.items?.forEach {
                gl.add(GroupItem(it.name, it.id))
            }
            // Page token for the recursive call below; each page makes its own request and token
            // fetch, so the recursion depth equals the page count.
            nextToken = r.data?.listDeviceGroups?.nextToken
            // Fetch the remaining pages; an empty token ends the recursion
            val par = listDeviceGroups(false, organizationId, nextToken)
            // The recursive call always returns a non-null list, so this assertion holds.
            gl.addAll(par.groupList!!)
            return ListDeviceGroupsResult(
                groupList = gl
            )
        } else {
            return ListDeviceGroupsResult(
                groupList = ArrayList()
            )
        }
    }

    /**
     * Same recursive paging as listDeviceGroups, with init defaulting to true so callers pass only
     * the organization.
     */
    open suspend fun listDeviceInfo(
        org: String,
        init: Boolean = true,
        token: String? = null
    ): MutableList<DeviceItem> {
        // Later calls with a null or empty token end the recursion and return an empty list.
        if (init || (!token.isNullOrEmpty())) {
            val req = AmplifyApiRequest.listDeviceInfoOfOrganization(org, token)
            val err = BackendError()
            val dl = ArrayList<DeviceItem>()
            var nextToken: String?
            val r: Response<ListDeviceInfoOfOrganizationResponseData>
            try {
                val t0 = fetchAccessToken()
                val raw = httpWrapper.sendRestfulApi(
                    "${FlavorConfig.VORTEX_BACKEND}/graphql",
                    HTTPMethod.POST,
                    basicHeaders(t0),
                    req.content)
                val type = object : TypeToken<Response<ListDeviceInfoOfOrganizationResponseData>>() {}.type
                r = handleResponse(Gson().fromJson<Response<ListDeviceInfoOfOrganizationResponseData>>(raw, type), err)
            } catch (e: CancellationException) {
                throw e
            } catch (e: ResponseError) {
                throw e
            } catch (e: Exception) {
                err.initCause(e)
                throw err
            }
            r.data?.listDeviceInfoOfOrganization?.items?.forEach{
                dl.add(DeviceItem.create(it))
            }
            // The next page's token; the recursive call below appends that page after this one.
            nextToken = r.data?.listDeviceInfoOfOrganization?.nextToken
            // Fetch the remaining pages; an empty token ends the recursion
            val par = listDeviceInfo(org, false, nextToken)
            dl.addAll(par)
            return dl
        } else {
            return ArrayList()
        }
    }

    open suspend fun listMyOrganization(): List<MyOrganization> {
        val req = AmplifyApiRequest.listMyOrganization()
        val err = BackendError()
        var ol : List<MyOrganization>? = null
        try {
            val t0 = fetchAccessToken()
            val raw = httpWrapper.sendRestfulApi(
                "${FlavorConfig.VORTEX_BACKEND}/graphql",
                HTTPMethod.POST,
                basicHeaders(t0),
                req.content)
            val type = object : TypeToken<Response<ListMyOrganizationResponseData>>() {}.type
            val r = handleResponse(Gson().fromJson<Response<ListMyOrganizationResponseData>>(raw, type), err)
            // The elvis to null has no effect; a missing list stays null and becomes an empty list
            // on return.
            ol = r.data?.listMyOrganization?.items ?: null
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            err.initCause(e)
            throw err
        }

        return ol ?: ArrayList<MyOrganization>()
    }

    open suspend fun listSIOfOrganization(organizationId: String): List<SIService> {
        val request = AmplifyApiRequest.listSIOfOrganization(organizationId)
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
            // A missing list gives an empty list rather than an error.
            return it.data?.listSIOfOrganization?.items ?: arrayListOf()
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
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
            // Unlike listSIOfOrganization, a missing webhook list is an error.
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
            // Building the request is inside the outer try as well, so any failure at all ends as
            // false.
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
                // A null or false res both count as a failed lock.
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


    /**
     * Only pauseUntil is modelled, and it may be null when the alarm is not paused.
     */
    data class ModelOrganizationAlarmSetting(
        val pauseUntil: String?,
    )

    open suspend fun pauseAlarmSetting(orgId: String, hours: Int, minutes: Int): Instant? {
        /**
         * Zero hours drop the hour part: 0 h 12 min gives "12m", 3 h 0 min gives "3h0m". Negative
         * numbers are passed into the string unchecked.
         */
        val duration = when (hours) {
            0 -> "${minutes}m"
            else -> "${hours}h${minutes}m"
        }
        val request =
            // Duration such as "3h12m" or "12m"
            AmplifyApiRequest.pauseOrganizationAlarmSetting(alarmID = orgId, pauseFor = duration)
        /**
         * Never reassigned; the same instance serves as handleResponse's cause and as the wrapper
         * thrown below.
         */
        var resultError = BackendError()
        val response = try {
            val accessToken = this.fetchAccessToken()
            val url = "${FlavorConfig.VORTEX_BACKEND}/graphql"
            val headers = this.basicHeaders(accessToken)
            val jsonResponse = this.httpWrapper.sendRestfulApi(
                url,
                HTTPMethod.POST,
                headers,
                request.content
            )
            val textType = object : TypeToken<Response<PauseOrganizationAlarmSettingResponseData>>() {}.type
            this.handleResponse(
                response = Gson().fromJson<Response<PauseOrganizationAlarmSettingResponseData>>(
                    jsonResponse, textType
                ), resultError
            )
        } catch (error: ResponseError) {
            throw error
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (error: Exception) {
            resultError.initCause(error)
            throw resultError
        }
        val alarmSetting = (response.data ?: throw UndefinedError("response.data is null")).pauseOrganizationAlarmSetting
        /**
         * A null pauseUntil returns null; otherwise the server timestamp is converted with
         * fromServerTime.
         */
        return alarmSetting.pauseUntil?.fromServerTime()
    }

    open suspend fun queryOrganizationAlarmSetting(orgId: String): List<AlarmSetting> {
        val request =
            AmplifyApiRequest.queryOrganizationAlarmSetting(organizationID = orgId)
        var resultError = BackendError()
        val response = try {
            val accessToken = this.fetchAccessToken()
            val url = "${FlavorConfig.VORTEX_BACKEND}/graphql"
            val headers = this.basicHeaders(accessToken)
            val jsonResponse = this.httpWrapper.sendRestfulApi(
                url,
                HTTPMethod.POST,
                headers,
                request.content
            )
            val textType = object : TypeToken<Response<QueryOrganizationAlarmSettingResponseData>>() {}.type
            this.handleResponse(
                response = Gson().fromJson<Response<QueryOrganizationAlarmSettingResponseData>>(
                    jsonResponse, textType
                ), resultError
            )
        } catch (error: ResponseError) {
            throw error
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (error: Exception) {
            resultError.initCause(error)
            throw resultError
        }
        // Only a null data throws; a null setting list later gives an empty list.
        val data = response.data ?: throw UndefinedError("response.data is null")
        return data.queryOrganizationAlarmSetting?.mapNotNull {
            // settings that cannot be converted are skipped
            try {
                // The conversion runs per setting, so one malformed entry is dropped without
                // failing the rest.
                AlarmSetting(it)
            } catch (error: Exception) {
                null
            }
        } ?: emptyList()
    }

    open suspend fun queryOutdatedFirmwareDevice(orgId: String): List<DeviceItem> {
        val resultError = BackendError()
        val request = AmplifyApiRequest.queryOutdatedFirmwareDevice(orgID = orgId)
        val response = try {
            val accessToken = this.fetchAccessToken()
            val url = "${FlavorConfig.VORTEX_BACKEND}/graphql"
            val headers = this.basicHeaders(accessToken)
            val jsonResponse =
                this.httpWrapper.sendRestfulApi(
                    url,
                    HTTPMethod.POST,
                    headers,
                    request.content
                )
            val textType = object : TypeToken<Response<QueryOutdatedFirmwareDeviceResponseData>>() {}.type
            this.handleResponse(
                response = Gson().fromJson<Response<QueryOutdatedFirmwareDeviceResponseData>>(
                    jsonResponse,
                    textType
                ), resultError
            )
        } catch (error: ResponseError) {
            throw error
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (error: Exception) {
            resultError.initCause(error)
            throw resultError
        }
        // Missing data or list give an empty result; each entry is converted with
        // DeviceItem.create.
        return mutableListOf<DeviceItem>().also {
            response.data?.queryOutdatedFirmwareDevice?.forEach { deviceItem ->
                it.add(DeviceItem.create(deviceItem))
            }
        }
    }

    /**
     * Sends no token and no Authorization header, so it works before sign-in. There is no
     * CancellationException branch: cancellation is wrapped into BackendError like any other
     * failure.
     */
    open suspend fun querySSOProvider(email: String, vendorName: VendorName): String {
        val request =  AmplifyApiRequest.querySSOProvider(email, vendorName)
        val resultError = BackendError()
        try {
            val url = "${FlavorConfig.VORTEX_BACKEND}/graphql"
            val headers = this.basicHeaders(null)
            val jsonResponse =
                this.httpWrapper.sendRestfulApi(
                    url,
                    HTTPMethod.POST,
                    headers,
                    request.content
                )
            val textType = object : TypeToken<Response<QuerySSOProviderResponseData>>() {}.type
            val response = this.handleResponse(
                response = Gson().fromJson<Response<QuerySSOProviderResponseData>>(
                    jsonResponse,
                    textType
                ), resultError
            )
            // A missing provider is returned as an empty string, not as an error.
            return response.data?.querySSOProvider?.provider ?: ""
        } catch (error: ResponseError) {
            throw error
        } catch (error: Exception) {
            resultError.initCause(error)
            throw resultError
        }
    }

    /**
     * toException never produces this type or the others down to ConcurrentConflictError; they
     * carry whatever message and cause the code creating them supplies.
     */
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
                // A missing enableMfa counts as disabled, so false does not tell a failure apart
                // from MFA switched off.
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
            // An absent policy becomes an empty string; server and transport errors still throw.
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
            // Success requires non-null data; otherwise UndefinedError passes through the
            // ResponseError branch.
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
        // Delegates directly; amplifyWrapper decides both the result and any exception.
        return amplifyWrapper.resendSignUpCode(username)
    }

    @Throws(Exception::class)
    open suspend fun resumeAlarmSetting(orgId: String): Instant? {

        // Resuming is a pause request of "0m", so the server's pauseUntil in the reply is what
        // gets returned.
        val content = AmplifyApiRequest.pauseOrganizationAlarmSetting(orgId, "0m")
        val backendError = BackendError()
        val resp = try {
            Gson().fromJson<Response<PauseOrganizationAlarmSettingResponseData>>(
                httpWrapper
                    .sendRestfulApi(
                        "${FlavorConfig.VORTEX_BACKEND}/graphql",
                        HTTPMethod.POST,
                        basicHeaders(fetchAccessToken()),
                        content.content
                    ),
                object :
                    TypeToken<Response<PauseOrganizationAlarmSettingResponseData>>() {}.type
            )
                .let {
                    handleResponse(it, backendError)
                }
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseError) {
            throw e
        } catch (e: Exception) {
            // wrap any other failure into the backend error
            backendError.initCause(e)
            throw backendError
        }

        val data = resp.data ?: throw UndefinedError("response.data is null")
        // Null when the server reports no pause time; otherwise the converted instant.
        return data.pauseOrganizationAlarmSetting.pauseUntil
            ?.let { serverTime ->
                serverTime.fromServerTime()
            }
    }

    /**
     * Speaks Cognito's JSON 1.1 protocol directly: X-Amz-Target names the operation and the access
     * token travels in the body instead of an Authorization header. Every failure, cancellation
     * included, gives null.
     */
    private suspend fun <T> sendCognitoCommand(
        token: String,
        x_amz_target: String,
        retClass: Class<T>,
        options: Map<String, String>? = null
    ): T? {
        return try {
            val gson = Gson()

            // prepare header
            val contentType = "application/x-amz-json-1.1"
            val headers = Headers.Builder()
                .set("Content-Type", contentType)
                .set("X-Amz-Target", x_amz_target)
                .build()

            // prepare content
            val payload = mutableMapOf("AccessToken" to token)

            // options are merged after AccessToken, so a key "AccessToken" in options would
            // replace the token. verifyTOTPCode sends {"AccessToken": token, "UserCode": code}.
            if (options != null) {
                payload.putAll(options)
            }

            val content = gson.toJson(payload)

            // Parses with the plain Class object, which is enough here because the reply types are
            // not generic.
            gson.fromJson<T>(
                httpWrapper.sendRestfulApi(
                    FlavorConfig.COGNITO_URL,
                    HTTPMethod.POST,
                    headers,
                    content
                ),
                retClass
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Despite the declared ResponseError, every failure, cancellation included, is caught and
     * reported as false; true only when res is exactly "ok".
     */
    @Throws(ResponseError::class)
    open suspend fun sendLiveViewAuditLog(thingName: String, derivant: String): Boolean {
        return try {
            val body = mutableMapOf("thingName" to thingName, "derivant" to derivant)
            Gson().fromJson<AudiLogResponse>(
                httpWrapper.sendRestfulApi(
                    "${FlavorConfig.VORTEX_BACKEND}/auditlog/startLiveView",
                    HTTPMethod.POST,
                    getUserAgentHeaders(fetchAccessToken()),
                    Gson().toJson(body)
                ),
                object : TypeToken<AudiLogResponse>() {}.type
            ).res == "ok"
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Same contract as sendLiveViewAuditLog, posted to the playback audit path.
     */
    @Throws(ResponseError::class)
    open suspend fun sendPlaybackAuditLog(thingName: String, derivant: String): Boolean {
        return try {
            val body = mutableMapOf("thingName" to thingName, "derivant" to derivant)
            Gson().fromJson<AudiLogResponse>(
                httpWrapper.sendRestfulApi(
                    "${FlavorConfig.VORTEX_BACKEND}/auditlog/viewPlayback",
                    HTTPMethod.POST,
                    getUserAgentHeaders(fetchAccessToken()),
                    Gson().toJson(body)
                ),
                object : TypeToken<AudiLogResponse>() {}.type
            ).res == "ok"
        } catch (e: Exception) {
            false
        }
    }

    open suspend fun setMySnoozeUntil(time: String, customerId: String): Void {
        // The snooze time is sent as the given string and customerId identifies whose alerts are
        // snoozed.
        val request = AmplifyApiRequest.setMySnoozeUntil(time, customerId)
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
            val type = object : TypeToken<Response<Void>>() {}.type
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
        // Checked after the try, so a null data throws UndefinedError directly.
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
            // Only an explicit res of true counts as success; missing data reads as false.
            response.data?.setUserMFA?.res == true
        } catch (e: Exception) {
            false
        }
    }

    open suspend fun signIn(account: String, password: String): AmplifyStatus {
        // Password sign-in always uses the SRP flow.
        return amplifyWrapper.signIn(account, password, AuthFlowType.USER_SRP_AUTH)
    }

    /**
     * Starts a CUSTOM_AUTH sign-in without a password. Only a SignInFail whose reason is
     * NeedCustomChallenge is answered, with the code and the optional password; any other result,
     * success included, is returned unchanged.
     */
    open suspend fun signInWithOtp(account: String, code: String, password: String?): AmplifyStatus {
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
        // anonymousMode is passed straight to amplifyWrapper.signOut, which decides what it
        // changes.
        return amplifyWrapper.signOut(anonymousMode)
    }

    open suspend fun startWorkingInOrganization(employeeEmail: String): Boolean {
        // Any failure is reported as false
        return try {
            // Request building is inside the outer try, so any failure at all gives false.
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
            // Missing data or a res other than true both give false.
            response.data?.startWorkingInOrganization?.res == true
        } catch (e: Exception) {
            false
        }
    }

    open suspend fun switchArchiveSharing(file: ArchiveFile, isOn: Boolean): String {
        // The archive is identified by its createdAt value and camera thingName, not by an archive
        // id.
        val req = AmplifyApiRequest.switchArchiveSharing(file.createdAt, isOn, file.thingName)
        val e = BackendError()
        try {
            val token = fetchAccessToken()
            val url = FlavorConfig.VORTEX_BACKEND + "/graphql"
            val method = HTTPMethod.POST
            val headers = basicHeaders(token)
            val json = req.content
            val s = httpWrapper.sendRestfulApi(url, method, headers, json)
            val gson = Gson()
            val type = object : TypeToken<Response<SwitchArchiveSharingResponseData>>() {}.type
            val resp: Response<SwitchArchiveSharingResponseData> = gson.fromJson(s, type)!!
            val checkedResp = handleResponse(resp, e)
            // A missing value becomes an empty string instead of an exception.
            return checkedResp.data?.switchArchiveSharing ?: ""
        } catch (exc: Exception) {
            // Type tests in one catch give the same routing as separate catch blocks: cancellation
            // and server errors are rethrown, the rest is wrapped.
            if (exc is CancellationException)
                throw exc
            if (exc is ResponseError)
                throw exc
            e.initCause(exc)
            throw e
        }
    }

    open suspend fun switchOrganizationAlarmSetting(organizationId: String, isOn: Boolean): String? {
        val req = AmplifyApiRequest.switchOrganizationAlarmSetting(organizationId, isOn)
        val e = BackendError()
        try {
            val token = fetchAccessToken()
            val url = FlavorConfig.VORTEX_BACKEND + "/graphql"
            val method = HTTPMethod.POST
            val headers = basicHeaders(token)
            val json = req.content
            val s = httpWrapper.sendRestfulApi(url, method, headers, json)
            val gson = Gson()
            val type = object : TypeToken<Response<SwitchOrganizationAlarmSettingResponseData>>() {}.type
            val resp: Response<SwitchOrganizationAlarmSettingResponseData> = gson.fromJson(s, type)!!
            val checkedResp = handleResponse(resp, e)
            // Only a null data throws; the field inside it may still be null, which is why the
            // method returns String?.
            val result = checkedResp.data
                ?: throw UndefinedError("response.data is null")
            return result.switchOrganizationAlarmSetting
        } catch (exc: Exception) {
            if (exc is CancellationException)
                throw exc
            if (exc is ResponseError)
                throw exc
            e.initCause(exc)
            throw e
        }
    }

    open suspend fun unlockAccessControlLock(deviceId: String): Boolean {
        // Any failure, including the rethrown ones below, is reported as a failed unlock.
        try {
            val req = AmplifyApiRequest.unlockAccessControlLock(deviceId)
            val e = BackendError()
            try {
                val token = fetchAccessToken()
                val url = FlavorConfig.VORTEX_BACKEND + "/graphql"
                val method = HTTPMethod.POST
                val headers = basicHeaders(token)
                val json = req.content
                val s = httpWrapper.sendRestfulApi(url, method, headers, json)
                val gson = Gson()
                val type = object : TypeToken<Response<UnlockAccessControlLockResponseData>>() {}.type
                val resp: Response<UnlockAccessControlLockResponseData> = gson.fromJson(s, type)!!
                val checkedResp = handleResponse(resp, e)
                // A null or false res both count as a failed unlock.
                return checkedResp.data?.unlockAccessControlLock?.res == true
            } catch (exc: Exception) {
                if (exc is CancellationException)
                    throw exc
                if (exc is ResponseError)
                    throw exc
                e.initCause(exc)
                throw e
            }
        } catch (exc: Exception) {
            return false
        }
    }


    open suspend fun updateMyOrganizationUserName(organizationId: String, newName: String) {
        val request = AmplifyApiRequest.updateMyOrganizationUserName(organizationId, newName)
        val unknownError = BackendError()
        try {
            val token = fetchAccessToken()
            val jsonResponse = httpWrapper.sendRestfulApi(FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST, basicHeaders(token), request.content)
            val response: Response<UpdateMyOrganizationUserNameResponseData> = Gson().fromJson(
                jsonResponse, object : TypeToken<Response<UpdateMyOrganizationUserNameResponseData>>() {}.type)
            // Only presence is checked; the returned value is discarded.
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
        id: String, auth_user_name: String,
        snoozeFor: SnoozeFor, snoozeUntil: String,
        editorEmail: String?
    ): Void {
        val request = AmplifyApiRequest.updateSnoozeRule(id, auth_user_name, snoozeFor, snoozeUntil, editorEmail)
        val unknownError = BackendError()
        try {
            val token = fetchAccessToken()
            val jsonResponse = httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST, basicHeaders(token), request.content)
            val response: Response<Void> = Gson().fromJson(jsonResponse, object : TypeToken<Response<Void>>() {}.type)
            // Returns the non-null data; a null data throws UndefinedError, which passes through
            // the ResponseError branch.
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

    /**
     * Server errors and transport failures throw as usual. Otherwise the result is true only when
     * the reply has no upgradeFirmware value, so any non-null value there yields false.
     */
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

    /**
     * Delegates directly; the return type is whatever amplifyWrapper.verifyPassword returns.
     */
    open suspend fun verifyPassword(pwd: String) = amplifyWrapper.verifyPassword(pwd)

    open suspend fun verifyTOTPCode(totpCode: String): Boolean {
        return try {
            val jwt = fetchAccessToken()
            val verifySoftwareTokenResponse = sendCognitoCommand(jwt,
                "AWSCognitoIdentityProviderService.VerifySoftwareToken",
                VerifySoftwareTokenResponse::class.java,
                mapOf("UserCode" to totpCode))
            // Null from sendCognitoCommand or any other status gives false; only the exact
            // "SUCCESS" passes.
            return verifySoftwareTokenResponse?.status == "SUCCESS"
        } catch (e: Exception) {
            // Also covers a failed token fetch, so verifyTOTPCode never throws.
            false
        }
    }

    /**
     * Without a token only Content-Type is set, which sendNoAuth and querySSOProvider rely on. set
     * replaces any earlier value of the same header name, so each header appears once.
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
