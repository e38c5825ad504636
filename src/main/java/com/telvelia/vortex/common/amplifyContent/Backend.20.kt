package com.telvelia.vortex.common.amplifyContent

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.archive.ArchiveFile
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import java.util.concurrent.CancellationException

open class Backend {
    var httpWrapper = OkHttpWrapper()

    open class ResponseError(message: String, cause: Exception? = null) : Exception(message, cause)
    open class BackendError : Exception()
    class UndefinedError(message: String, cause: Exception? = null) : ResponseError(message, cause)

    open suspend fun switchArchiveSharing(file: ArchiveFile, isOn: Boolean): String {
        val req = AmplifyApiRequest.switchArchiveSharing(file.createdAt, isOn, file.thingName)
        // Created before the request so handleResponse can use the same instance as its error.
        val e = BackendError()
        try {
            val token = fetchAccessToken()
            val url = FlavorConfig.VORTEX_BACKEND + "/graphql"
            val method = HTTPMethod.POST
            val headers = basicHeaders(token)
            val json = req.content
            val s = httpWrapper.sendRestfulApi(url, method, headers, json)
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic response type at runtime for
            // Gson.
            val type = object : TypeToken<Response<SwitchArchiveSharingResponseData>>() {}.type
            // Gson returns null for empty input; the resulting NullPointerException is wrapped as
            // a BackendError.
            val resp: Response<SwitchArchiveSharingResponseData> = gson.fromJson(s, type)!!
            val checkedResp = handleResponse(resp, e)
            // A missing data object or field yields an empty string here, unlike the alarm-setting
            // call, which throws UndefinedError.
            return checkedResp.data?.switchArchiveSharing ?: ""
        } catch (exc: Exception) {
            // Cancellation is rethrown as is so coroutine cancellation is not wrapped into a
            // BackendError.
            if (exc is CancellationException)
                throw exc
            // ResponseError and its subclass UndefinedError pass through unwrapped, so callers see
            // them instead of a BackendError.
            if (exc is ResponseError)
                throw exc
            // Every other failure, such as an I/O error or a null parse, becomes the cause of the
            // single BackendError built for this call.
            e.initCause(exc)
            throw e
        }
    }

    open suspend fun switchOrganizationAlarmSetting(organizationId: String, isOn: Boolean): String {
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
                // Only an explicit true counts as unlocked; a null data, lock or res gives false.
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
}
