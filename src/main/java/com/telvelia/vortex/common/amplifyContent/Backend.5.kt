package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.Location
import com.amplifyframework.datastore.generated.model.Organization
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.DeviceSiteLocation
import com.telvelia.vortex.common.GroupItem
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import java.util.concurrent.CancellationException

open class Backend {
    var httpWrapper = OkHttpWrapper()

    // Wraps any unexpected failure of a backend call; the original exception becomes its cause.
    open class BackendError : Exception()

    open class ResponseError(message: String, e: Exception? = null) : Exception(message, e)

    /**
     * As a ResponseError subclass it passes through the ResponseError catch blocks without being
     * wrapped.
     */
    class UndefinedError(message: String, e: Exception? = null) : ResponseError(message, e)

    open suspend fun createOrganization(
        orgName: String,
        billingRegion: Boolean,
        location: Location
    ): Organization {
        val request = AmplifyApiRequest.createOrganization(
            orgName,
            billingRegion,
            location,
        )
        // A new instance per call, because initCause may be set only once on a Throwable; a shared
        // instance would throw IllegalStateException on the second failure.
        val err = BackendError()
        val response = try {
            val token = fetchAccessToken()
            httpWrapper.sendRestfulApi(
                FlavorConfig.VORTEX_BACKEND + "/graphql",
                HTTPMethod.POST,
                basicHeaders(token),
                request.content
            ).let {
                // The anonymous TypeToken subclass keeps the generic type, which erasure would
                // otherwise hide from Gson.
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
        // A missing data object and a missing createOrganization field both end in UndefinedError.
        return response.data?.createOrganization
            ?: throw UndefinedError("response.data?.createOrganization is null")
    }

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
        // Anything but the exact string "ok", including a null data object, is treated as failure.
        if (response.data?.createPushNotificationToken != "ok") {
            throw UndefinedError("response.data?.createPushNotificationToken != ok")
        }
    }

    open suspend fun createDeviceGroup(name: String, siteLocation: DeviceSiteLocation): GroupItem {
        val organizationId = OrganizationInfo.getOrganizationId()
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

        response.data?.createDeviceGroup ?: throw UndefinedError(
            "response.data?.createDeviceGroup is null"
        )
        // The null check above means these !! cannot fail.
        return GroupItem(
            response.data!!.createDeviceGroup.name,
            response.data!!.createDeviceGroup.id
        )
    }
}
