package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.MessageItem
import com.amplifyframework.datastore.generated.model.QueryFirmwareVersionOutput
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.create
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import java.util.concurrent.CancellationException

open class Backend {

    open class BackendError: Exception()
    open class ResponseError(message: String, e: Exception? = null): Exception(message, e)
    class UndefinedError(message: String, e: Exception? = null): ResponseError(message, e)

    var httpWrapper = OkHttpWrapper()

    open suspend fun getDeviceInfo(orgId: String, siteId: String): List<DeviceItem> {
        val request = AmplifyApiRequest.getDeviceInfo(orgId, siteId)
        /**
         * Created before the request so the same instance can be passed to handleResponse and, on
         * an unexpected failure, thrown with that failure as its cause.
         */
        val e = BackendError()
        /**
         * Catch order matters: cancellation is rethrown untouched so coroutine cancellation still
         * propagates, and ResponseError (including UndefinedError) passes through as is; only
         * other exceptions become BackendError.
         */
        val response: Response<GetDeviceInfoResponseData> = try {
            val accessToken = fetchAccessToken()
            val handleResponse = httpWrapper.sendRestfulApi(
                "${FlavorConfig.VORTEX_BACKEND}/graphql",
                HTTPMethod.POST,
                basicHeaders(accessToken),
                request.content
            ).let {
                // The anonymous TypeToken subclass keeps the generic arguments at runtime; a plain
                // class token would lose them to erasure and Gson could not build the typed data.
                val type = object: TypeToken<Response<GetDeviceInfoResponseData>>() {}.type
                val r: Response<GetDeviceInfoResponseData> = Gson().fromJson(it, type)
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

        val ret = mutableListOf<DeviceItem>()
        /**
         * Missing data or items give an empty list rather than an error, unlike the other queries.
         */
        response.data?.getDeviceInfo?.items?.let {
            for (deviceInfo in it) {
                ret.add(DeviceItem.create(deviceInfo))
            }
        }
        return ret
    }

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

        // This throw is outside the try, so the UndefinedError reaches the caller unwrapped.
        return response.data?.queryFirmwareVersion ?: throw UndefinedError("response.data?.queryFirmwareVersion is null")
    }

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

        // A null payload is reported as UndefinedError, not BackendError.
        return response.data?.getMessage ?: throw UndefinedError("response.data?.getMessage is null")
    }
}
