/*
 * Drives the login screen: it holds the form fields as LiveData, validates input, signs in through
 * Backend and publishes each outcome as an Event of LoginStatus. On construction it checks for an
 * existing auth session and, when remote-access info is given, parses its token and either signs
 * in with the one-time code or asks to switch accounts. A successful sign-in runs
 * handleSignInSuccess, then tryFetchUserIdAndOrganizationInfo, then fetchOrganization, which fill
 * the shared user, organization, privilege and storage singletons before handleLoginStatus
 * publishes the result. Failures go through handleSignInFail. checkIsSignIn must run before
 * remoteAccessSignInIfNeed, because the latter reads the isAutoSignIn and userAttributes values
 * that it sets.
 */
package com.telvelia.vortex.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.amazonaws.util.Base64
import com.amplifyframework.datastore.generated.model.LicensePhase
import com.amplifyframework.datastore.generated.model.Location
import com.telvelia.vortex.RemoteConfig
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.ApplicationManager
import com.telvelia.vortex.common.BaseOrganizationProvider
import com.telvelia.vortex.common.BasePrivilegeProvider
import com.telvelia.vortex.common.Event
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.OrganizationProvider
import com.telvelia.vortex.common.PreferenceWrapper
import com.telvelia.vortex.common.PrivilegeProvider
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.common.amplifyContent.AmplifyStatus
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.amplifyContent.BackendApiFailReason
import com.telvelia.vortex.common.amplifyContent.FetchAuthSessionFail
import com.telvelia.vortex.common.amplifyContent.SignInFail
import com.telvelia.vortex.common.amplifyContent.SignInSuccess
import com.telvelia.vortex.common.cloudStorage.CloudStorageConfig
import com.telvelia.vortex.common.extension.toggle
import com.telvelia.vortex.feedback.Country
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class LoginViewModel(
    private val app: Application,
    private val remoteAccessInfo: RemoteAccessInfo? = null,
    private var backend: Backend = Backend(),
    private var preferenceWrapper: PreferenceWrapper = PreferenceWrapper(),
    private var mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : AndroidViewModel(app) {
    /**
     * Cached by checkIsSignIn and reused by tryFetchUserIdAndOrganizationInfo to skip a second
     * fetch; remoteAccessSignIn clears it on an expired code so the new account's attributes are
     * fetched.
     */
    private var userAttributes: UserAttributes? = null

    private val applicationManager = ApplicationManager.shared()
    private var userManager = UserManager.shared()
    private var outdatedFirmwareManager = OutdatedFirmwareManager.shared()
    val isLoading = MutableLiveData(false)
    val isAutoSignIn = MutableLiveData(false)
    val isResending = MutableLiveData(false)
    val showClearEmailButton = MutableLiveData(false)
    val showPassword = MutableLiveData(false)
    var email = MutableLiveData("")
    val password = MutableLiveData("")
    /**
     * Every result is wrapped in a new Event, so the same status twice in a row still reaches
     * observers.
     */
    var status = MutableLiveData<Event<LoginStatus>>()
    var createdOrganizationName = MutableLiveData("")
    val isFreePlan = MutableLiveData(RemoteConfig.featureOrganizationDefaultPlan == "free")
    val region = MutableLiveData<Country?>()
    var startInputEmail = MutableLiveData(false)
    var startInputPassword = MutableLiveData(false)

    /**
     * These three are filled by parseRemoteAccessToken and remoteAccessSignInIfNeed and then read
     * by remoteAccessSignIn.
     */
    var remoteAccessFromEmail = ""
    var remoteAccessEmail = ""
    var remoteAccessOtp = ""

    /**
     * Defaults to the shared objects; setPrivilegeProvider and setOrganizationProvider can replace
     * them before a sign-in completes.
     */
    private var privilegeProvider: BasePrivilegeProvider = PrivilegeProvider
    private var organizationProvider: BaseOrganizationProvider = OrganizationProvider

    /**
     * Kept in a field so onCleared can remove the same instance, since observeForever is not bound
     * to any lifecycle.
     */
    private val onEmailChanged: Observer<String> = Observer { input ->
        showClearEmailButton.value = input.isNotEmpty()
    }

    init {
        email.observeForever(onEmailChanged)
        // Prefills the address saved under "account", which is written on each sign-in attempt and
        // when an account is locked.
        email.value = preferenceWrapper.getString(app, "account")

        // A null from remoteAccessSignInIfNeed means it already started a sign-in or published an
        // alert, so the coroutine stops there.
        CoroutineScope(mainDispatcher).launch {
            checkIsSignIn()
            remoteAccessSignInIfNeed() ?: return@launch
            // At this point true means checkIsSignIn found a valid session and, for remote access,
            // the token's email matched the signed-in user.
            if (isAutoSignIn.value!!) {
                handleSignInSuccess()
            }
        }
    }

    fun clearCreatedOrganizationName() {
        createdOrganizationName.value = ""
    }

    fun clearEmail() {
        email.value = ""
    }

    /**
     * Maps the region to a Location host, for example Country.JP to Location.jp, and a null region
     * to a null host. Any other country throws before the backend is called; finally still resets
     * isLoading, and the exception reaches the caller. After creation it waits three seconds and
     * then loads the organization; that result is dropped and its exceptions are swallowed.
     */
    suspend fun createOrganization(
        organizationName: String,
        allowUsageTracking: Boolean,
        region: Country?
    ) {
        isLoading.value = true
        try {
            val regionHostUrl = when (region) {
                null -> {
                    null
                }
                Country.JP -> {
                    Location.jp
                }
                Country.US -> {
                    Location.us
                }
                Country.AU -> {
                    Location.au
                }
                Country.DE -> {
                    Location.de
                }
                else -> {
                    throw Exception("Unsupported region")
                }
            }
            backend.createOrganization(organizationName,allowUsageTracking,regionHostUrl)
            try {
                delay(3000)
                fetchOrganization()
            } catch (e: Exception) {
                // Do nothing
            }
        } finally {
            isLoading.value = false
        }
    }

    /**
     * Sets isAutoSignIn so the UI shows the sign-in state while the user and organization load;
     * handleLoginStatus clears it again.
     */
    suspend fun handleSignInSuccess() {
        isAutoSignIn.value = true
        handleLoginStatus(tryFetchUserIdAndOrganizationInfo())
    }

    /**
     * Any failure, in the session check or in the attribute fetch, lands in the catch. A global
     * sign-out happens only if the session check had passed.
     */
    private suspend fun checkIsSignIn() {
        try {
            isAutoSignIn.value = true
            checkCurrentAuthSessionExist()
            userAttributes = backend.fetchUserAttributes()
        } catch(_:Exception){
            if (sessionExist) {
                signOut(shouldGlobalSignOut = true)
            }
            isAutoSignIn.value = false
            applicationManager.notifySignOut()
        }
    }

    /**
     * The search ignores case. For "Terms of Use" and "use" it returns (9, 12); when nothing
     * matches, start is -1, so "abc" and "xy" give (-1, 1).
     */
    fun getSubstringPosition(mainString: String, subString: String): Pair<Int, Int> {
        val start = mainString.indexOf(subString, ignoreCase = true)
        val end = start + subString.length
        return Pair(start, end)
    }

    fun onClickFreeVersion() {
        isFreePlan.value = true
    }

    fun onClickPaidVersion() {
        isFreePlan.value = false
    }

    /**
     * With an expired code, the current session and cached attributes are dropped first. The email
     * field is set so that the saved account and the attribute check use the token's address.
     */
    suspend fun remoteAccessSignIn(isOtpExpired: Boolean) {
        if (isOtpExpired) {
            signOut(shouldGlobalSignOut = true)
            userAttributes = null
        }
        email.value = remoteAccessEmail
        val amplifyStatus = backend.signInWithOtp(remoteAccessEmail, remoteAccessOtp, remoteAccessInfo?.resellerEmail)
        handleSignInResult(amplifyStatus)
    }

    suspend fun resendSignUpCode(): Boolean {
        isResending.value = true
        val result = backend.resendSignupCode(email.value.toString())
        isResending.value = false
        return result
    }

    fun setOrganizationProvider(organizationProvider: BaseOrganizationProvider) {
        this.organizationProvider = organizationProvider
    }

    fun setPrivilegeProvider(privilegeProvider: BasePrivilegeProvider) {
        this.privilegeProvider = privilegeProvider
    }

    /**
     * Checks run in order, and the first failure publishes its status without any request. The
     * email must match the whole pattern, not just contain a match.
     */
    fun signIn() {
        Analytics.track("account:sign_in", mapOf("type" to "normal"))
        val emailValidatePattern = Regex("[\\w!#\$%'*+/=?^`{|}~-]+(?:\\.[\\w!#\$%'*+/=?^`{|}~-]+)*@(?:[a-z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?")
        val email = email.value.toString()
        val password = password.value.toString()
        if (email == "") {
            status.value = Event(LoginStatus.EmailEmpty)
        } else if (!emailValidatePattern.matches(email)) {
            status.value = Event(LoginStatus.InvalidEmail)
        } else if (password == "") {
            status.value = Event(LoginStatus.PasswordEmpty)
        } else {
            isLoading.value = true
            CoroutineScope(mainDispatcher).launch {
                val amplifyStatus = backend.signIn(this@LoginViewModel.email.value.toString(), this@LoginViewModel.password.value.toString())
                handleSignInResult(amplifyStatus)
            }
        }
    }

    /**
     * Any status that is not SignInSuccess is taken to be a SignInFail.
     */
    open suspend fun handleSignInResult(status: AmplifyStatus) {
        if (status is SignInSuccess) {
            handleSignInSuccess()
        } else {
            handleSignInFail((status as SignInFail).reason)
        }
    }

    /**
     * The password is cleared only when the sign-out succeeded and clearPassword was asked for.
     */
    suspend fun signOut(shouldGlobalSignOut: Boolean = false, clearPassword: Boolean = false): Boolean {
        val result = applicationManager.signOut(shouldGlobalSignOut)
        if (result && clearPassword) {
            password.value = ""
        }
        return result
    }

    fun togglePasswordVisibility() {
        showPassword.toggle()
    }

    /* Private */

    private suspend fun checkCurrentAuthSessionExist() {
        val result = backend.checkCurrentAuthSessionExist()
        if (result is FetchAuthSessionFail) {
            // The reason is published before the throw, so checkIsSignIn's catch finds
            // sessionExist still unset and skips the sign-out.
            handleSignInFail(result.reason)
            throw Exception("fetch auth session fail")
        }
        sessionExist = true
    }

    private suspend fun fetchCloudStorageConfig(region: Location) {
        CloudStorageConfig.fetchCloudStorageConfig(region)
    }

    /**
     * Only the first organization is used. Each blocking state returns before any shared state
     * (privileges, storage config) is set; the licence states return after OrganizationInfo, whose
     * licence dates the licence warning shows.
     */
    private suspend fun fetchOrganization(): LoginStatus {
        val organizations = backend.listMyOrganization()
        // An empty list means the user has no organization yet.
        if (organizations.isEmpty()) {
            return LoginStatus.NewToVorTex
        }

        val organization = organizations[0]

        if (organization.organizationId.isNullOrEmpty()) {
            return LoginStatus.FailToConnectServer
        }

        // When the organization requires MFA and the user's account has none, this returns before
        // OrganizationInfo is set.
        if (organization.isRequiredMfa) {
            if (!isMFAEnabled()) {
                return LoginStatus.SetupMFA
            }
        }

        OrganizationInfo.setOrganization(organization)

        if (organization.licensePhase == LicensePhase.RenewalOverdue) {
            return LoginStatus.LicenseRenewalOverdue
        }

        if (organization.licensePhase == LicensePhase.Invalid) {
            return LoginStatus.LicenseInvalid
        }

        if (!organization.onBoard) {
            backend.startWorkingInOrganization(organization.organizationId)
        }

        userManager.localUpdateMyName(organization.username)

        // Needs userManager.me, which tryFetchUserIdAndOrganizationInfo sets before calling this
        // method.
        makePrivilegeEnforcer()

        fetchCloudStorageConfig(organization.storageLocation)
        organizationProvider.subscribeOrganizationState()
        // Firmware is checked only for owners or admins with the feature on. The list is stored
        // even when empty, which replaces any earlier list.
        if (RemoteConfig.featureUpgradeOutdatedFirmware && privilegeProvider.isOrganizationOwnerOrAdmin()) {
            val outdatedFirmwareDevices = backend.queryOutdatedFirmwareDevice(organization.organizationId)
            outdatedFirmwareManager.outdatedFirmwareDeviceList = outdatedFirmwareDevices.toMutableList()
            if (outdatedFirmwareDevices.isNotEmpty()) {
                outdatedFirmwareManager.shouldShowForceUpdateFirmwareUi.value = true
                return LoginStatus.SuccessButForceUpdateFirmware
            }
        }

        return LoginStatus.Success
    }

    /**
     * Only the two success states notify a sign-in, using the id of the user set by setMe; every
     * other state is only published.
     */
    private fun handleLoginStatus(status: LoginStatus) {
        isLoading.value = false
        isAutoSignIn.value = false
        this.status.value = Event(status)
        if (status == LoginStatus.Success || status == LoginStatus.SuccessButForceUpdateFirmware) {
            val user = userManager.me.value!!
            applicationManager.notifySignIn(user.id)
        }
    }

    private fun handleSignInFail(failReason: BackendApiFailReason) {
        isLoading.value = false
        isAutoSignIn.value = false
        // Reasons not listed return without publishing, leaving only the two flags cleared.
        // AccountLocked also saves the email and clears the password.
        status.value = when (failReason) {
            BackendApiFailReason.SessionExpired -> Event(LoginStatus.SessionExpired)
            BackendApiFailReason.UserEmailNotConfirmed -> Event(LoginStatus.UserEmailNotConfirmed)
            BackendApiFailReason.AccountOrPasswordIncorrect -> Event(LoginStatus.AccountOrPasswordIncorrect)
            BackendApiFailReason.FailToConnect -> Event(LoginStatus.FailToConnectServer)
            BackendApiFailReason.AccountLocked -> {
                preferenceWrapper.putString(getApplication(), "account", email.value.toString())
                password.value = ""
                Event(LoginStatus.AccountLocked)
            }
            BackendApiFailReason.NeedConfirmSignInWithNewPassword -> Event(LoginStatus.NeedConfirmSignInWithNewPassword)
            BackendApiFailReason.NeedConfirmSignInWithMFA -> Event(LoginStatus.VerifyMFACode)
            BackendApiFailReason.InvalidPassword -> Event(LoginStatus.InvalidPassword)
            BackendApiFailReason.UserNotVendorCustomer -> Event(LoginStatus.UserNotVendorCustomer)
            else -> return
        }
    }

    private suspend fun isMFAEnabled(): Boolean {
        return backend.queryUserMFA(email.value.toString())
    }

    /**
     * Pairs the current user's id with the organization id stored earlier by
     * OrganizationInfo.setOrganization.
     */
    private suspend fun makePrivilegeEnforcer() {
        val me = userManager.me.value!!
        val ownerId = me.id
        val organizationId = OrganizationInfo.organizationId
        privilegeProvider.makeEnforcer(ownerId, organizationId)
        privilegeProvider.subscribePrivilegeChanged()
    }

    /**
     * The token is Base64 text that decodes to two "&"-separated parts: the first is the code and
     * the second is the email, lowercased. Three parts, a null token or a decode failure all give
     * false.
     */
    private fun parseRemoteAccessToken(): Boolean {
        try {
            val decodedBytes = Base64.decode(remoteAccessInfo?.accessToken)
            val decodedString = String(decodedBytes)
            val components = decodedString.split("&")
            if (components.size == 2) {
                remoteAccessOtp = components[0]
                remoteAccessEmail = components[1].lowercase()
                return true
            }
        } catch (_: Exception) {}
        return false
    }

    /**
     * Returns Unit to let init continue and null to stop it. Without remote-access info there is
     * nothing to do.
     */
    private suspend fun remoteAccessSignInIfNeed(): Unit? {
        if (remoteAccessInfo == null) return Unit

        if (!parseRemoteAccessToken()) {
            isAutoSignIn.value = false
            status.value = Event(LoginStatus.AlertOtpInvalid)
            return null
        }

        // With no existing session, the code sign-in runs here and handles its own result, so init
        // must not continue.
        if (!isAutoSignIn.value!!) {
            isAutoSignIn.value = true
            remoteAccessSignIn(isOtpExpired = false)
            return null
        }

        // userAttributes was set whenever checkIsSignIn left isAutoSignIn true; a missing email
        // becomes "" and so never matches.
        remoteAccessFromEmail = userAttributes!!.email?.lowercase() ?: ""

        if (remoteAccessEmail == remoteAccessFromEmail) {
            return Unit
        } else {
            status.value = Event(LoginStatus.AlertSwitchAccount)
            return null
        }
    }

    /**
     * The account is saved before any fetch, so it persists even if the rest fails. The
     * attributes' email must equal the form's, ignoring case, or InvalidUserAttributes is
     * returned. Exceptions map to UserNotVendorCustomer only on that exact message and to
     * FailToConnectServer otherwise.
     */
    private suspend fun tryFetchUserIdAndOrganizationInfo(): LoginStatus {
        try {
            preferenceWrapper.putString(getApplication(), "account", email.value.toString())

            val attributes = userAttributes ?: backend.fetchUserAttributes()
            if (!email.value.equals(attributes.email, ignoreCase = true)) {
                return LoginStatus.InvalidUserAttributes
            }

            userManager.setMe(attributes.userId!!, email.value!!.lowercase())
            return fetchOrganization()
        } catch (e: Exception) {
            return if (e.message == "user is not this vendor customer") {
                LoginStatus.UserNotVendorCustomer
            } else {
                LoginStatus.FailToConnectServer
            }
        }
    }

    /**
     * Set only by checkCurrentAuthSessionExist; nothing here resets it.
     */
    private var sessionExist: Boolean = false

    public override fun onCleared() {
        email.removeObserver(onEmailChanged)
        super.onCleared()
    }
}
