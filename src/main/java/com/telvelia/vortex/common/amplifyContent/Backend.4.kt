package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.datastore.generated.model.Quality
import com.amplifyframework.datastore.generated.model.Source
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.archive.ArchiveFile
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.create
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import com.amplifyframework.datastore.generated.model.DeviceCity
import java.util.concurrent.CancellationException

open class Backend {
    private var amplifyWrapper = AmplifyWrapper()
    private var httpWrapper = OkHttpWrapper()

    open class BackendError : Exception()
    open class ResponseError(message: String, e: Exception? = null) : Exception(message, e)
    class UndefinedError(message: String, e: Exception? = null) : ResponseError(message, e)

    open suspend fun checkCurrentAuthSessionExist(): AmplifyStatus {
        return try {
            // A session of another type fails the cast, and the catch below reports that as
            // FailToConnect.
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
            // Failures become a status instead of an exception, so callers never need a try around
            // this call.
            FetchAuthSessionFail(BackendApiFailReason.FailToConnect)
        }
    }

    open suspend fun confirmSignIn(
        confirmationCode: String
    ): AmplifyStatus = amplifyWrapper.confirmSignIn(confirmationCode)

    @Throws(Exception::class)
    open suspend fun createArchive(
        item: DeviceItem, name: String, startTimeISO: String,
        endTimeISO: String, timeZone: String, cameraID: String, quality: Quality
    ): ArchiveFile {
        val organizationId = OrganizationInfo.organizationId
        // An online device is archived from the camera. Otherwise the cloud copy is used.
        val source = if (item.online) Source.CAMERA else Source.CLOUD
        val request = AmplifyApiRequest.createArchive(
            item.thingName, cameraID, organizationId, startTimeISO, name,
            endTimeISO, timeZone, source, item.derivant, quality
        )
        // Created before the request so every unexpected failure below reaches the caller as a
        // BackendError, with the original exception attached as its cause.
        val e = BackendError()
        return try {
            val jwtToken = fetchAccessToken()
            val httpResult = getHttpWrapper().sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql", HTTPMethod.POST,
                basicHeaders(jwtToken), request.content
            )
            // Gson returns null for empty input, so the !! turns an empty body into a
            // NullPointerException, which then surfaces as a BackendError.
            with(handleResponse(
                Gson().fromJson<Response<CreateArchiveResponseData>>(
                    httpResult, object : TypeToken<Response<CreateArchiveResponseData>>() {}.type
                )!!, e
            )
            ) {
                // Success needs both res == true and a non-null archive. The !! below relies on
                // this check.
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
            // ResponseError, including the UndefinedError thrown above, is rethrown unchanged.
            // This catch must stay ahead of the generic Exception catch, or these errors would be
            // wrapped in BackendError.
            throw e
        } catch (exception: Exception) {
            // initCause succeeds only once per Throwable. It works here because each call builds a
            // fresh BackendError with no cause.
            e.initCause(exception)
            throw e
        }
    }

    @Throws(Exception::class)
    open suspend fun createDevice(
        name: String, serialNumber: String, model: String? = null, city: DeviceCity? = null
    ): DeviceItem {
        val organizationId = OrganizationInfo.organizationId
        val request = AmplifyApiRequest.createDevice(organizationId, name, serialNumber, model, city)
        val e = BackendError()
        return try {
            val jwtToken = fetchAccessToken()
            val httpResult = getHttpWrapper().sendRestfulApi(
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
}
