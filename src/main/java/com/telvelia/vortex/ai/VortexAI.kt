/*
 * Client for the Vortex AI HTTP service: deep search, research on a search hit, user feedback, and
 * the face profile grant, list and search calls. Each call builds a request object and serializes
 * it to JSON with Gson. It then takes a Cognito user-pool access token from the Amplify auth
 * session, sends the request through the OkHttp wrapper to a path under FlavorConfig.VORTEX_AI,
 * and parses the reply into the expected type. Most calls wrap any failure in a VortexAIError
 * whose cause is the original exception; faceProfileSearch lets exceptions pass through.
 */
package com.telvelia.vortex.ai

import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.datastore.generated.model.Credential
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.common.amplifyContent.AmplifyWrapper
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import com.telvelia.vortex.common.toUTCString
import com.telvelia.vortex.common.toString
import com.telvelia.vortex.deepsearch.FaceProfileAuthor
import com.telvelia.vortex.deepsearch.FaceProfileGrantBody
import com.telvelia.vortex.deepsearch.FaceProfileGrantRequest
import com.telvelia.vortex.deepsearch.FaceProfileInfo
import com.telvelia.vortex.deepsearch.FaceProfileListBody
import com.telvelia.vortex.deepsearch.FaceProfileListRequest
import com.telvelia.vortex.deepsearch.FaceProfileSearchBody
import com.telvelia.vortex.deepsearch.FaceProfileSearchFilter
import com.telvelia.vortex.deepsearch.FaceProfileSearchInfo
import com.telvelia.vortex.deepsearch.FaceProfileSearchRequest
import com.telvelia.vortex.deepsearch.model.DeepSearchFilter
import com.telvelia.vortex.deepsearch.model.DeepSearchResult
import com.telvelia.vortex.deepsearch.schema.DeepSearchRequest
import com.telvelia.vortex.deepsearch.schema.DeepSearchResponse
import com.telvelia.vortex.deepsearch.schema.ResearchRequest
import com.telvelia.vortex.deepsearch.schema.ResearchResponse
import java.net.URLEncoder
import java.time.ZoneOffset
import okhttp3.Headers

open class VortexAI{
    /**
     * The auth and HTTP helpers are public vars that each request reads when it runs, so replacing
     * one affects every later call.
     */
    var amplify: AmplifyWrapper = AmplifyWrapper()
    var http: OkHttpWrapper = OkHttpWrapper()

    /**
     * Carries no message of its own; the actual failure is attached as its cause with initCause,
     * so callers must look at the cause to see what went wrong.
     */
    open class VortexAIError : Exception() {
    }

    /**
     * Computed getter: each access calls UserManager.shared() again instead of caching the
     * instance.
     */
    private val userManager: UserManager get() = UserManager.shared()

    /**
     * Every request uses exactly these two headers, sending the token as "Bearer <token>"; set
     * replaces rather than appends, so each header name appears once.
     */
    private fun basicHeaders(token: String): Headers {

        return Headers.Builder()
            .set("Content-Type", "application/json")
            .set("Authorization", "Bearer " + token)
            .build()
    }
    /**
     * Returns the current session's user-pool access token. The cast throws ClassCastException for
     * a non-Cognito session, a token error is rethrown as is, and a missing value fails on the !!.
     * Callers that make this call inside their try block turn all of these into the cause of a
     * VortexAIError.
     */
    private suspend fun fetchAccessToken(): String {
        val result = amplify.fetchAuthSession()
        val cognitoResult = result as AWSCognitoAuthSession
        val tokenResult = cognitoResult.userPoolTokens
        tokenResult.error?.let {
            throw it
        }
        return tokenResult.value!!.accessToken
    }

    // Sends a JSON request to the Vortex AI service and parses the response as R;
    // any failure is wrapped in a VortexAIError.
    private suspend inline fun <reified R> send(method: HTTPMethod, path: String, body: Any? = null) :R {
        // Created before the request and given a cause only on failure; initCause may be called
        // once per instance, which holds because each call makes a new one.
        val error = VortexAIError()
        try {
            val url: String = FlavorConfig.VORTEX_AI+path
            val jsonString: String? = body?.let { Gson().toJson(it) }
            val headers = basicHeaders(fetchAccessToken())
            // trimIndent removes common leading whitespace and blank first and last lines before
            // Gson parses the text.
            val responseBody = http.sendRestfulApi(url, method, headers, jsonString).trimIndent()
            // The anonymous TypeToken subclass keeps the reified R, including generic arguments
            // such as List<X>, so Gson can build the full type.
            val type = object : TypeToken<R>() {}.type
            return Gson().fromJson(responseBody, type)
        }
        catch (e: Exception){
            error.initCause(e)
            throw  error
        }
    }

    /**
     * R is inferred as Unit from the return type, so nothing from the reply is used.
     */
    open suspend fun userFeedback(eventID: String, thingName: String) {
        val data = UserFeedback(eventID, thingName)
        return send(HTTPMethod.POST, "/userFeedback", data)
    }

    open suspend fun userFeedbackStatus(eventID: String, thingName: String): Boolean {
        // Only eventID is URL-encoded for the query string, e.g. "a b&c" becomes "a+b%26c";
        // thingName is inserted as given.
        val encodedEventID = URLEncoder.encode(eventID, "UTF-8")
        val path = "/userFeedbackStatus?eventID=$encodedEventID&thingName=$thingName"
        val status: UserFeedbackStatus =  send(HTTPMethod.GET, path = path)
        return  status.isFeedbacked
    }

    /**
     * Converts the filter into a DeepSearchRequest, with start and end as UTC strings, each device
     * mapped with toDeepSearchMac, and the caller's limit. It then POSTs it to /v1/deepsearch,
     * using the same token, headers and error wrapping as send, written out inline.
     */
    suspend fun deepSearch(filter: DeepSearchFilter, limit: Int): DeepSearchResponse  {
        val body = DeepSearchRequest(
            start = filter.start.toUTCString(),
            end = filter.end.toUTCString(),
            macs = filter.devices.map { it.toDeepSearchMac() },
            objectType = filter.objectType,
            attributes = filter.attributes,
            plateNumber = filter.licensePlate,
            limit = limit
        )
        val method = HTTPMethod.POST
        val error = VortexAIError()
        try {
            val url = FlavorConfig.VORTEX_AI+"/v1/deepsearch"
            val json = Gson().toJson(body)
            val httpHeader = basicHeaders(fetchAccessToken())
            val responseBody = http.sendRestfulApi(url, method, httpHeader, json).trimIndent()
            val type = object : TypeToken<DeepSearchResponse>() {}.type
            return Gson().fromJson(responseBody, type)
        }
        catch (e: Exception) {
            error.initCause(e)
            throw error
        }
    }


    /**
     * Requests temporary credentials for the face profile service for the current organization and
     * user. The user is read from userManager.me before the try, so a missing user throws
     * NullPointerException rather than VortexAIError. The access key ID, secret key and session
     * token from the reply are copied into an Amplify Credential.
     */
    suspend fun faceProfileGrant(): Credential {

        val author = FaceProfileAuthor(
            organizationID = OrganizationInfo.organizationId,
            userID = userManager.me.value!!.id
        )
        val body = FaceProfileGrantRequest(
            forceJson = true,
            profileAuthor = author
        )
        val method = HTTPMethod.POST
        val error = VortexAIError()
        // Declared outside the try so the value assigned inside it is usable after the catch; the
        // catch always rethrows.
        val response: FaceProfileGrantBody
        try {
            val url = FlavorConfig.VORTEX_AI+"/faceprofile_grant"
            val json = Gson().toJson(body)
            val httpHeader = basicHeaders(fetchAccessToken())
            val responseBody = http.sendRestfulApi(url, method, httpHeader, json).trimIndent()
            val type = object : TypeToken<FaceProfileGrantBody>() {}.type
            response = Gson().fromJson(responseBody, type)
        }
        catch (e: Exception) {
            error.initCause(e)
            throw error
        }
        return Credential.builder().accessKeyId(response.body.accessKeyID)
            .secretAccessKey(response.body.secretAccessKey)
            .sessionToken(response.body.sessionToken).build()
    }

    /**
     * Same author lookup and flow as faceProfileGrant, but with action "list"; returns the body
     * list from the parsed reply directly.
     */
    suspend fun faceProfileList(): List<FaceProfileInfo> {

        val author = FaceProfileAuthor(
            organizationID = OrganizationInfo.organizationId,
            userID = userManager.me.value!!.id
        )
        val body = FaceProfileListRequest(
            profileAuthor = author,
            action = "list",
            forceJson = true
        )
        val method = HTTPMethod.POST
        val error = VortexAIError()
        val response: FaceProfileListBody
        try {
            val url = FlavorConfig.VORTEX_AI+"/faceprofile_list"
            val json = Gson().toJson(body)
            val httpHeader = basicHeaders(fetchAccessToken())
            val responseBody = http.sendRestfulApi(url, method, httpHeader, json).trimIndent()
            val type = object : TypeToken<FaceProfileListBody>() {}.type
            response = Gson().fromJson(responseBody, type)
        }
        catch (e: Exception) {
            error.initCause(e)
            throw error
        }
        return response.body
    }



    suspend fun faceProfileSearch(filter: FaceProfileSearchFilter): List<FaceProfileSearchInfo>  {

        // Dates are formatted as yyyy-MM-dd-HH-mm-ss in UTC, the same layout research uses for its
        // dates.
        val dateStartString = filter.start.toString("yyyy-MM-dd-HH-mm-ss", ZoneOffset.UTC)
        val dateEndString = filter.end.toString("yyyy-MM-dd-HH-mm-ss", ZoneOffset.UTC)

        // The score threshold, reranking and debug mode are fixed here rather than taken from the
        // filter.
        val body = FaceProfileSearchRequest(
            profileID = filter.profileID,
            start = dateStartString,
            end = dateEndString,
            targetMacList = filter.macList,
            minScore = 0.65f,
            reranking = false,
            forceJson = true,
            debugMode = false
        )

        val json = Gson().toJson(body)

        // There is no try block here, so token, network and parse failures reach the caller as
        // their original exceptions, not as VortexAIError.
        val token = fetchAccessToken()
        val url = FlavorConfig.VORTEX_AI+"/faceprofile_search"
        val headers = basicHeaders(token)
        val responseBody = http.sendRestfulApi(url, HTTPMethod.POST, headers, json).trimIndent()
        val type = object : TypeToken<FaceProfileSearchBody>() {}.type
        return Gson().fromJson<FaceProfileSearchBody>(responseBody, type).body
    }


    /**
     * Asks the service to search again starting from one hit. The hit's MAC, object ID and
     * timestamp identify the target, and the original filter's time range and device list bound
     * the new search.
     */
    suspend fun research(result: DeepSearchResult, filter: DeepSearchFilter): ResearchResponse  {
        val uuid = result.mac
        val objectID = result.oId
        val start = result.timestamp.toString("yyyy-MM-dd-HH-mm-ss", ZoneOffset.UTC)
        val dateStartString = filter.start.toString("yyyy-MM-dd-HH-mm-ss", ZoneOffset.UTC)
        val dateEndString = filter.end.toString("yyyy-MM-dd-HH-mm-ss", ZoneOffset.UTC)

        val body = ResearchRequest(
            targetMac = uuid,
            targetOid = objectID,
            targetTime = start,
            searchStart = dateStartString,
            searchEnd = dateEndString,
            searchMacList = filter.devices.map {it.toDeepSearchMac()}
        )

        val method = HTTPMethod.POST
        val error = VortexAIError()
        try {
            val url = FlavorConfig.VORTEX_AI+"/v1/research"
            val json = Gson().toJson(body)
            val httpHeader = basicHeaders(fetchAccessToken())
            val responseBody = http.sendRestfulApi(url, method, httpHeader, json).trimIndent()
            val type = object : TypeToken<ResearchResponse>() {}.type
            return Gson().fromJson(responseBody, type)
        }
        catch (e: Exception) {
            error.initCause(e)
            throw error
        }

    }
}
