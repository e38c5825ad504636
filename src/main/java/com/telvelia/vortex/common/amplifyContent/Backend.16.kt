package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.DeviceInfo
import com.amplifyframework.datastore.generated.model.OrganizationAlarmSetting
import com.amplifyframework.datastore.generated.model.QuerySSOProviderOutput
import com.amplifyframework.datastore.generated.model.VendorName
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.alarm.AlarmSetting
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.create
import com.telvelia.vortex.common.extension.fromServerTime
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import java.time.Instant
import java.util.concurrent.CancellationException

/**
 * Class and methods are open so they can be overridden, and httpWrapper is a var so it can be
 * reassigned.
 */
open class Backend {
    companion object
    open class ResponseError(message: String, cause: Exception? = null) : Exception(message, cause)
    var httpWrapper = OkHttpWrapper()
    open class BackendError: Exception()
    class UndefinedError(message: String, cause: Exception? = null): ResponseError(message, cause)

    data class Response<R>(
        var data: R? = null,
        var errors: ArrayList<HashMap<String, Any>>? = null
    )

    data class PauseOrganizationAlarmSettingResponseData(
        var pauseOrganizationAlarmSetting: ModelOrganizationAlarmSetting,
    )

    data class ModelOrganizationAlarmSetting(
        val pauseUntil: String?,
    )

    data class QueryOrganizationAlarmSettingResponseData(
        var queryOrganizationAlarmSetting: List<OrganizationAlarmSetting>?,
    )

    data class QueryOutdatedFirmwareDeviceResponseData(
        var queryOutdatedFirmwareDevice: List<DeviceInfo>?,
    )

    data class QuerySSOProviderResponseData(
        val querySSOProvider: QuerySSOProviderOutput?,
    )



    open suspend fun pauseAlarmSetting(orgId: String, hours: Int, minutes: Int): Instant? {
        /**
         * With zero hours only minutes are sent, e.g. 0 h 12 m gives "12m"; otherwise both parts
         * appear, so 2 h 0 m gives "2h0m".
         */
        val duration = when (hours) {
            0 -> "${minutes}m"
            else -> "${hours}h${minutes}m"
        }
        val request =
            // Duration such as "3h12m" or "12m"
            AmplifyApiRequest.pauseOrganizationAlarmSetting(orgId = orgId, duration = duration)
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
            // The anonymous TypeToken subclass keeps the generic Response type at runtime, which
            // Gson needs to build the nested data class despite type erasure.
            val textType = object : TypeToken<Response<PauseOrganizationAlarmSettingResponseData>>() {}.type
            this.handleResponse(
                response = Gson().fromJson<Response<PauseOrganizationAlarmSettingResponseData>>(
                    jsonResponse, textType
                ), resultError
            )
        } catch (error: ResponseError) {
            // A ResponseError is passed through unchanged so callers see its own type and message
            // rather than a wrapping BackendError.
            throw error
        } catch (cancellationException: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being reported as a
            // BackendError.
            throw cancellationException
        } catch (error: Exception) {
            // initCause may be called only once per Throwable, so resultError is created fresh on
            // every call and is never reused; the caught exception becomes its cause.
            resultError.initCause(error)
            throw resultError
        }
        /**
         * A null data object is an error, but a null pauseUntil is not; it returns null.
         */
        val alarmSetting = (response.data ?: throw UndefinedError("response.data is null")).pauseOrganizationAlarmSetting
        return alarmSetting.pauseUntil?.fromServerTime()
    }


    open suspend fun queryOrganizationAlarmSetting(orgId: String): List<AlarmSetting> {
        val request =
            AmplifyApiRequest.queryOrganizationAlarmSetting(orgId = orgId)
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
        val data = response.data ?: throw UndefinedError("response.data is null")
        // A null list from the server yields an empty list rather than an error.
        return data.queryOrganizationAlarmSetting?.mapNotNull {
            // settings that cannot be converted are skipped
            try {
                AlarmSetting(it)
            } catch (error: Exception) {
                null
            }
        } ?: emptyList()
    }

    open suspend fun queryOutdatedFirmwareDevice(orgId: String): List<DeviceItem> {
        val resultError = BackendError()
        val request = AmplifyApiRequest.queryOutdatedFirmwareDevice(orgId = orgId)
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
        // Unlike the alarm queries, missing data here gives an empty list instead of
        // UndefinedError.
        return mutableListOf<DeviceItem>().also {
            response.data?.queryOutdatedFirmwareDevice?.forEach { deviceItem ->
                it.add(DeviceItem.create(deviceItem))
            }
        }
    }

    open suspend fun querySSOProvider(email: String, vendorName: VendorName): String {
        val request =  AmplifyApiRequest.querySSOProvider(email, vendorName)
        val resultError = BackendError()
        try {
            val url = "${FlavorConfig.VORTEX_BACKEND}/graphql"
            // This request is sent with null in place of an access token, so it does not call
            // fetchAccessToken.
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
            // An empty string is returned when data or the provider is absent, so callers must
            // treat "" as no provider.
            return response.data?.querySSOProvider?.provider ?: ""
        } catch (error: ResponseError) {
            throw error
        } catch (error: Exception) {
            resultError.initCause(error)
            throw resultError
        }
    }
}
