/*
 * Keeps account screen state in LiveData that the UI observes, and runs loading, deleting, signing
 * out and password checks against the backend. loadData and deleteAccount launch coroutines on
 * mainDispatcher, await the backend, then publish the outcome through status while isProcessing
 * marks the work in progress. Both read and write shared singletons: the signed-in user in
 * UserManager and organization fields in OrganizationInfo. The setters swap the backend,
 * dispatcher and preference store, and affect only calls made after them.
 */
package com.telvelia.vortex.settings

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.telvelia.vortex.common.ApplicationManager
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.PreferenceWrapper
import com.telvelia.vortex.common.PrivilegeProvider
import com.telvelia.vortex.common.UserInfo
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.common.amplifyContent.Backend

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccountViewModel (appContext: Application, private val account: UserInfo): AndroidViewModel(appContext) {

    private val applicationManager = ApplicationManager.shared()
    private val userManager = UserManager.shared()
    /**
     * Read from OrganizationInfo once at construction; a later reassignment there is not picked up
     * unless setBackend is called.
     */
    private var backend = OrganizationInfo.backend
    private var mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    private var preferenceWrapper = PreferenceWrapper()

    val status = MutableLiveData(AccountStatus.Ready)
    val isProcessing = MutableLiveData(false)
    /**
     * Set true for the duration of deleteAccount and reset to false only when the deletion fails.
     */
    val ignoreOutsideOrganization = MutableLiveData(false)
    val user = MutableLiveData(account)

    /*
     * fetchMyAccountData
     *
     * description: update user's profile with latest data from server
     * return: operation result
     */
    private suspend fun fetchMyAccountData(): Boolean {
        // Only the first listed organization is used; an empty list or a null or empty
        // organizationId reports failure without touching the user.
        val organizationData = backend.listMyOrganization()

        if (organizationData.isEmpty()) {
            return false
        }

        val organization = organizationData[0]
        return if (!organization.organizationId.isNullOrEmpty()) {
            // Copies the server username onto the shared signed-in user, then republishes that
            // same object so observers of user refresh.
            userManager.me.value!!.userName = organization.username
            user.value = userManager.me.value!!

            // A null snoozeUntil is stored as an empty string.
            OrganizationInfo.snoozeUntil = organization.snoozeUntil ?: ""

            true
        } else {
            false
        }
    }

    /*
     * deleteAccount
     *
     * description: delete current account
     */
    fun deleteAccount() {
        isProcessing.value = true
        CoroutineScope(mainDispatcher).launch {
            try {
                ignoreOutsideOrganization.value = true

                backend.deleteAccount()

                // On success the stored account preference is blanked before signOut(false, true)
                // runs.
                preferenceWrapper.putString(getApplication(), "account", "")
                applicationManager.signOut(false, true)

                status.value = AccountStatus.DeleteAccountSuccess
                isProcessing.value = false

            } catch (e: Exception) {
                isProcessing.value = false
                delay(100)
                // Two backend exception types map to their own failure states; any other exception
                // becomes DeleteAccountFail.
                when (e) {
                    is Backend.OrganizationHasOtherUsers -> {
                        status.value = AccountStatus.DeleteAccountFailSinceOrgHasOtherUsers
                    }
                    is Backend.OrganizationHasDevices -> {
                        status.value = AccountStatus.DeleteAccountFailSinceOrgHasDevices
                    }
                    else -> {
                        status.value = AccountStatus.DeleteAccountFail
                    }
                }

                ignoreOutsideOrganization.value = false
            }
        }
    }

    /*
     * isOrganizationOwner
     *
     * description: check if current user is the owner of organization
     * return: true is the user is the owner of organization
     */
    fun isOrganizationOwner(): Boolean {
        val userId = userManager.me.value!!.id
        val roles = PrivilegeProvider.getRoles(userId, OrganizationInfo.organizationId)
        // An empty roles result makes first() throw, which is caught and reported as not owner.
        return try {
            roles.first().contains("owner")
        } catch (e: Exception) {
            false
        }
    }

    /*
     * loadData
     *
     * description: fetch data from server and refresh UI
     */
    fun loadData() {
        CoroutineScope(mainDispatcher).launch {
            // Here isProcessing is raised inside the coroutine, whereas deleteAccount raises it
            // before launching.
            isProcessing.value = true
            val fetchDataResult = fetchMyAccountData()

            status.value = if (fetchDataResult) {
                AccountStatus.LoadComplete
            } else {
                AccountStatus.LoadFailure
            }

            isProcessing.value = false
        }
    }

    fun setBackend(backend: Backend) {
        this.backend = backend
    }

    fun setDispatcher(dispatcher: CoroutineDispatcher) {
        mainDispatcher = dispatcher
    }

    fun setPreferenceWrapper(wrapper: PreferenceWrapper) {
        preferenceWrapper = wrapper
    }

    /*
     * signOut
     *
     * description: trigger sign out procedure of current account
     * return: operation result
     */
    suspend fun signOut(): Boolean {
        // Writes LiveData values directly, so callers invoke this from the main thread.
        isProcessing.value = true
        val signOutResult = applicationManager.signOut()
        isProcessing.value = false

        return signOutResult
    }

    /*
     * verifyPassword
     *
     * description: validate enter password with existing account
     * return: operation result
     */
    suspend fun verifyPassword(password: String) = backend.verifyPassword(password)
}
