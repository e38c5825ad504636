package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.api.graphql.GraphQLRequest
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.datastore.generated.model.AccessControlWebhookEvent
import com.amplifyframework.datastore.generated.model.DeviceCity
import com.amplifyframework.datastore.generated.model.GetCardHolderInfoOutput
import com.amplifyframework.datastore.generated.model.GetNvrRelayInfoOutput
import com.amplifyframework.datastore.generated.model.GrantDeviceControlTokenOutput
import com.amplifyframework.datastore.generated.model.GrantExternalServiceAPITokenOutput
import com.amplifyframework.datastore.generated.model.Location
import com.amplifyframework.datastore.generated.model.MessageItem
import com.amplifyframework.datastore.generated.model.MyOrganization
import com.amplifyframework.datastore.generated.model.Organization
import com.amplifyframework.datastore.generated.model.Quality
import com.amplifyframework.datastore.generated.model.QueryFirmwareVersionOutput
import com.amplifyframework.datastore.generated.model.QueryMessageOutput
import com.amplifyframework.datastore.generated.model.SIService
import com.amplifyframework.datastore.generated.model.SnoozeFor
import com.amplifyframework.datastore.generated.model.Timeline
import com.amplifyframework.datastore.generated.model.VendorName
import com.amplifyframework.datastore.generated.model.Webhook
import com.google.gson.Gson
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.alarm.AlarmSetting
import com.telvelia.vortex.archive.ArchiveFile
import com.telvelia.vortex.common.CloudStorageConfigItem
import com.telvelia.vortex.common.CredentialItem
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceSiteLocation
import com.telvelia.vortex.common.GroupItem
import com.telvelia.vortex.common.SnoozeRuleItem
import com.telvelia.vortex.common.TOTPSettings
import com.telvelia.vortex.common.UserInfo
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import com.telvelia.vortex.login.UserAttributes
import com.telvelia.vortex.main.message.MessageFilter
import java.time.Instant
import java.util.concurrent.CancellationException
import okhttp3.Headers

/**
 * Every open member hands this instance to a matching top-level Impl function, so a subclass that
 * overrides a member replaces that whole call. The internal constructor means only code in this
 * module can create instances.
 */
@Suppress("UNUSED")
open class Backend internal constructor(){
    companion object

    /**
     * Errors reported by the backend. send and sendNoAuth rethrow these unwrapped, so callers can
     * match on the subclass.
     */
    open class ResponseError(message: String, e: Exception? = null) : Exception(message, e)

    /**
     * Wraps every other failure in send, sendNoAuth and sendRestfulApi. It has no message, and the
     * original exception is attached as its cause.
     */
    open class BackendError : Exception()

    /**
     * These wrappers are public because the public inline send functions use them, and Kotlin
     * forbids public inline code from using non-public members. They are var, so each call uses
     * whichever wrapper is assigned at that moment.
     */
    var amplifyWrapper = AmplifyWrapper()
    var httpWrapper = OkHttpWrapper()

    open suspend fun createArchive(
        item: DeviceItem,
        name: String,
        startTime: String,
        endTime: String,
        fileName: String,
        password: String,
        quality: Quality
    ): ArchiveFile = createArchiveImpl(this, item, name, startTime, endTime, fileName, password, quality)

    open suspend fun createDevice(
        deviceId: String,
        name: String,
        model: String,
        city: DeviceCity
    ): DeviceItem = createDeviceImpl(this, deviceId, name, model, city)

    open suspend fun createDeviceGroup(
        name: String,
        location: DeviceSiteLocation
    ): GroupItem = createDeviceGroupImpl(this, name, location)

    open suspend fun createOrganization(name: String, isPublic: Boolean, location: Location): Organization =
        createOrganizationImpl(this, name, isPublic, location)

    open suspend fun createPushNotificationToken(token: String): Unit =
        createPushNotificationTokenImpl(this, token)

    open suspend fun createSnoozeRule(
        deviceId: String,
        key: DevicePrimaryKey2,
        startTime: String,
        endTime: String,
        repeat: String,
        snoozeFor: SnoozeFor,
        timeZone: String,
        name: String
    ): String = createSnoozeRuleImpl(
        this,
        deviceId,
        key,
        startTime,
        endTime,
        repeat,
        snoozeFor,
        timeZone,
        name
    )

    open suspend fun deleteAccount(): Unit = deleteAccountImpl(this)

    open suspend fun deleteArchiveFile(archiveId: String, fileName: String): Unit =
        deleteArchiveFileImpl(this, archiveId, fileName)

    open suspend fun deleteDeviceGroup(groupId: String): Unit = deleteDeviceGroupImpl(this, groupId)

    open suspend fun deletePushNotificationToken(token: String): Boolean =
        deletePushNotificationTokenImpl(this, token)

    open suspend fun deleteSnoozeRule(deviceId: String, ruleId: String, snoozeFor: SnoozeFor): Void? =
        deleteSnoozeRuleImpl(this, deviceId, ruleId, snoozeFor)

    suspend fun fetchAccessToken(): String {
        // The cast throws ClassCastException if the session is not a Cognito session.
        val userPoolTokens = (amplifyWrapper.fetchAuthSession() as AWSCognitoAuthSession).userPoolTokens
        if (userPoolTokens.error != null)
            // A token error is rethrown as is. Inside send it is not a ResponseError, so it
            // reaches the caller wrapped in BackendError.
            throw userPoolTokens.error!!
        // Assumes the tokens are present whenever no error is set.
        return userPoolTokens.value!!.accessToken
    }

    open suspend fun fetchArchiveFileCookie(archiveId: String, fileName: String): String =
        fetchArchiveFileCookieImpl(this, archiveId, fileName)

    open suspend fun fetchArchiveFileList(archiveId: String): List<ArchiveFile> =
        fetchArchiveFileListImpl(this, archiveId)

    open suspend fun fetchCredential(keys: Array<DevicePrimaryKey2>): CredentialItem =
        fetchCredentialImpl(this, keys)

    open suspend fun fetchMessageList(orgId: String, filter: MessageFilter, nextToken: String): QueryMessageOutput =
        fetchMessageListImpl(this, orgId, filter, nextToken)

    open suspend fun fetchMessageListForTimeline(orgId: String, filter: MessageFilter): List<MessageItem> =
        fetchMessageListForTimelineImpl(this, orgId, filter)

    open suspend fun fetchSnoozeRules(deviceId: String): List<SnoozeRuleItem> = fetchSnoozeRulesImpl(this, deviceId)

    open suspend fun fetchUserAttributes(): UserAttributes = fetchUserAttributesImpl(this)

    open suspend fun genMp4(archiveId: String, fileName: String): Unit = genMp4Impl(this, archiveId, fileName)

    open suspend fun genTOTPSettings(userName: String): TOTPSettings = genTOTPSettingsImpl(this, userName)

    open suspend fun getAccessControlMessage(messageId: String): AccessControlWebhookEvent =
        getAccessControlMessageImpl(this, messageId)

    open suspend fun getCardHolderInfo(cardId: String): GetCardHolderInfoOutput = getCardHolderInfoImpl(this, cardId)

    open suspend fun getCloudBackupCookie(orgId: String): String = getCloudBackupCookieImpl(this, orgId)

    open suspend fun getDeviceInfo(deviceId: String, orgId: String): List<DeviceItem> =
        getDeviceInfoImpl(this, deviceId, orgId)

    open suspend fun getFirmwareVersion(key: DevicePrimaryKey2): QueryFirmwareVersionOutput =
        getFirmwareVersionImpl(this, key)

    open suspend fun getMessage(orgId: String, messageId: String, createdAt: String): MessageItem =
        getMessageImpl(this, orgId, messageId, createdAt)

    open suspend fun getNvrRelayInfo(nvrId: String): GetNvrRelayInfoOutput = getNvrRelayInfoImpl(this, nvrId)

    open suspend fun getTimelineAuth(orgId: String, deviceId: String): Timeline =
        getTimelineAuthImpl(this, orgId, deviceId)

    open suspend fun grantDeviceControlToken(key: DevicePrimaryKey2, orgId: String): GrantDeviceControlTokenOutput =
        grantDeviceControlTokenImpl(this, key, orgId)

    open suspend fun grantExternalServiceAPIToken(name: VendorName, orgId: String): GrantExternalServiceAPITokenOutput =
        grantExternalServiceAPITokenImpl(this, name, orgId)

    /**
     * Only the first error's message is passed on, and any later errors are dropped. A response
     * without errors is returned unchanged.
     */
    fun <R> handleResponse(it: Response<R>, e: Exception? = null): Response<R> {
        if (it.hasErrors())
            throw toException(it.errors!![0].message, e)
        return it
    }

    open suspend fun listAllUsers(orgId: String): List<UserInfo> = listAllUsersImpl(this, orgId)

    open suspend fun listCloudStorageConfig(): List<CloudStorageConfigItem> = listCloudStorageConfigImpl(this)

    open suspend fun listDeviceGroups(withDevices: Boolean, orgId: String, nextToken: String): ListDeviceGroupsResult =
        listDeviceGroupsImpl(this, withDevices, orgId, nextToken)

    open suspend fun listDeviceInfo(orgId: String, withStatus: Boolean, nextToken: String): List<DeviceItem> =
        listDeviceInfoImpl(this, orgId, withStatus, nextToken)

    open suspend fun listMyOrganization(): List<MyOrganization> = listMyOrganizationImpl(this)

    open suspend fun listSIOfOrganization(orgId: String): List<SIService> = listSIOfOrganizationImpl(this, orgId)

    open suspend fun listWebhook(orgId: String): List<Webhook> = listWebhookImpl(this, orgId)

    open suspend fun lockAccessControlLock(lockId: String): Boolean = lockAccessControlLockImpl(this, lockId)

    open suspend fun pauseAlarmSetting(settingId: String, hours: Int, minutes: Int): Instant =
        pauseAlarmSettingImpl(this, settingId, hours, minutes)

    open suspend fun queryOrganizationAlarmSetting(orgId: String): List<AlarmSetting> =
        queryOrganizationAlarmSettingImpl(this, orgId)

    open suspend fun queryOutdatedFirmwareDevice(orgId: String): List<DeviceItem> =
        queryOutdatedFirmwareDeviceImpl(this, orgId)

    open suspend fun querySSOProvider(orgId: String, vendorName: VendorName): String =
        querySSOProviderImpl(this, orgId, vendorName)

    open suspend fun queryUserMFA(userName: String): Boolean = queryUserMFAImpl(this, userName)

    open suspend fun queryUserPolicy(userName: String): String = queryUserPolicyImpl(this, userName)

    open suspend fun removeMySnoozeUntil(deviceId: String): Void? = removeMySnoozeUntilImpl(this, deviceId)

    open suspend fun resendSignupCode(userName: String): Boolean = resendSignupCodeImpl(this, userName)

    open suspend fun resumeAlarmSetting(settingId: String): Instant = resumeAlarmSettingImpl(this, settingId)

    /**
     * Fixed-message ResponseError subclasses, so they pass through send without being wrapped.
     */
    class AccessDenied : ResponseError("access denied")
    class AlreadyAdded : ResponseError("already added")

    /**
     * Sends an authenticated GraphQL POST using a fresh access token for each call. The function
     * is inline with reified R because the parsed response is cast to Response<R>.
     */
    suspend inline fun <reified R> send(request: GraphQLRequest<R>): Response<R> {
        var e: Exception?
        val defaultE = BackendError()
        // Each call builds a new BackendError, so initCause runs only once per instance. A second
        // initCause on the same throwable would throw IllegalStateException.
        e = defaultE
        try {
            val r = httpWrapper.sendRestfulApi(
                "${FlavorConfig.VORTEX_BACKEND}/graphql", HTTPMethod.POST,
                basicHeaders(fetchAccessToken()),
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

    open suspend fun sendLiveViewAuditLog(deviceId: String, token: String): Boolean =
        sendLiveViewAuditLogImpl(this, deviceId, token)

    /**
     * Same as send, except that no access token is fetched, because basicHeaders gets null. This
     * is for calls made before sign-in.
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

    open suspend fun sendPlaybackAuditLog(deviceId: String, token: String): Boolean =
        sendPlaybackAuditLogImpl(this, deviceId, token)

    /**
     * Sends the map as a Gson JSON body to any URL and decodes the reply into R. Unlike send, this
     * has no ResponseError clause, so every failure except cancellation becomes BackendError.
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
            return httpWrapper.sendRestfulApi(url, method, headers, Gson().toJson(map)).fromJson()
        } catch (e1: CancellationException) {
            throw e1
        } catch (e1: Exception) {
            defaultE.initCause(e1)
            throw e
        }
    }

    open suspend fun setMySnoozeUntil(deviceId: String, until: String): Void? =
        setMySnoozeUntilImpl(this, deviceId, until)

    open suspend fun setUserMFA(enable: Boolean): Boolean = setUserMFAImpl(this, enable)

    open suspend fun signIn(userName: String, password: String): AmplifyStatus = signInImpl(this, userName, password)

    open suspend fun signInWithOtp(userName: String, otp: String, session: String): AmplifyStatus =
        signInWithOtpImpl(this, userName, otp, session)

    /**
     * Defaults to a non-global sign-out.
     */
    open suspend fun signOut(global: Boolean = false): Boolean = signOutImpl(this, global)

    open suspend fun startWorkingInOrganization(orgId: String): Boolean =
        startWorkingInOrganizationImpl(this, orgId)

    open suspend fun switchArchiveSharing(file: ArchiveFile, enable: Boolean): String =
        switchArchiveSharingImpl(this, file, enable)

    open suspend fun switchOrganizationAlarmSetting(orgId: String, enable: Boolean): String =
        switchOrganizationAlarmSettingImpl(this, orgId, enable)

    open suspend fun unlockAccessControlLock(lockId: String): Boolean = unlockAccessControlLockImpl(this, lockId)

    open suspend fun updateMyOrganizationUserName(orgId: String, name: String): Unit =
        updateMyOrganizationUserNameImpl(this, orgId, name)

    open suspend fun updateSnoozeRule(
        deviceId: String,
        ruleId: String,
        snoozeFor: SnoozeFor,
        startTime: String,
        endTime: String
    ): Void? = updateSnoozeRuleImpl(this, deviceId, ruleId, snoozeFor, startTime, endTime)

    open suspend fun upgradeFirmware(key: DevicePrimaryKey2): Boolean = upgradeFirmwareImpl(this, key)

    open suspend fun verifyPassword(password: String): Boolean = verifyPasswordImpl(this, password)

    open suspend fun verifyTOTPCode(totpCode: String): Boolean = verifyTOTPCodeImpl(this, totpCode)
}
