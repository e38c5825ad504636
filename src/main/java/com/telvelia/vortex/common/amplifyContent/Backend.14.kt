package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.api.graphql.GraphQLRequest
import com.amplifyframework.datastore.generated.model.MyOrganization
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.GroupItem
import com.telvelia.vortex.common.create
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import java.util.concurrent.CancellationException

open class Backend {

    open class BackendError : Exception()

    var httpWrapper: OkHttpWrapper = OkHttpWrapper()
        private set

    open class ResponseError(message: String, e: Exception? = null) : Exception(message, e)

    open suspend fun listDeviceGroups(
        init: Boolean,
        organizationId: String?,
        token: String?
    ): ListDeviceGroupsResult {
        /**
         * init forces the first request even with a null token. After that, only a non-empty
         * nextToken fetches another page, so a null or empty token returns an empty list and ends
         * the paging.
         */
        if (init || (!token.isNullOrEmpty())) {
            val req: GraphQLRequest = AmplifyApiRequest.listDeviceGroups(organizationId, token)
            // This is created before the try so any other failure can be attached as its cause and
            // rethrown.
            val err = BackendError()
            val gl = ArrayList<GroupItem>()
            var nextToken: String?
            val r: Response<ListDeviceGroupsResponseData>
            try {
                // An access token is fetched for every page request, not once per listing.
                val t0 = fetchAccessToken()
                val raw = httpWrapper.sendRestfulApi(
                    "${FlavorConfig.VORTEX_BACKEND}/graphql",
                    HTTPMethod.POST,
                    basicHeaders(t0),
                    req.content)
                // An anonymous TypeToken subclass keeps the generic response type at runtime,
                // which Gson needs to deserialize the nested data.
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
            nextToken = r.data?.listDeviceGroups?.nextToken
            // Fetch the remaining pages; an empty token ends the recursion
            val par = listDeviceGroups(false, organizationId, nextToken)
            // Pages are appended in request order: this page's groups first, then all later pages.
            // Each page adds one nested suspend call.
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

    open suspend fun listDeviceInfo(
        org: String?,
        init: Boolean = true,
        token: String? = null
    ): List<DeviceItem> {
        if (init || (!token.isNullOrEmpty())) {
            val req: GraphQLRequest = AmplifyApiRequest.listDeviceInfoOfOrganization(org, token)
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
            // Missing data or items leaves ol null, and an empty list is returned below.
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

}
