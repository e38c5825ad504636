/*
 * Keeps the signed-in user's record, the organization's user list and its owner, exposing the
 * user, owner and fetch state as LiveData for observers. One shared instance lives in the
 * companion object; newInstance or replaceInstance must run before shared() is called. fetchUsers
 * loads the list from the backend, and updateMyName writes to the backend before patching the
 * cached copies. Signing out or restarting clears all of this state.
 */
package com.telvelia.vortex.common

import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.telvelia.vortex.common.amplifyContent.Backend

@StabilityInferred(parameters = 0)
open class UserManager: BaseManager {
    private var backend: Backend = OrganizationInfo.backend

    private var userList: MutableList<UserInfo> = mutableListOf()

    val isFetching: MutableLiveData<Boolean> = MutableLiveData(false)
    var orgOwner   : MutableLiveData<UserInfo?> = MutableLiveData()
    var me         : MutableLiveData<UserInfo?> = MutableLiveData()

    companion object{
        private var _shared: UserManager? = null
        fun replaceInstance(mock: UserManager){
            _shared = mock
        }
        fun resetInstance(){
            _shared = null
        }
        fun newInstance(): UserManager {
            _shared = UserManager()
            return _shared!!
        }

        // Throws NullPointerException until newInstance or replaceInstance has set the instance,
        // and again after resetInstance.
        fun shared(): UserManager {
            return _shared!!
        }
    }

    override fun onSignIn(userID: String) {
    }

    override fun onSignOut() {
        clear()
    }

    override fun onRestart() {
        clear()
    }

    fun setMe(userID: String, email: String){
        me.value = UserInfo(userID, email, "", "")
    }

    /**
     * Fetch the list of users in the organization
     */
    open suspend fun fetchUsers(){
        try {
            isFetching.value = true
            val organizationId = OrganizationInfo.organizationId
            // If the backend throws, the exception is logged and the previous userList and
            // orgOwner are kept; finally clears isFetching either way.
            userList = backend.listAllUsers(organizationId)
            // The owner is the first user whose role is exactly "OWNER", or null when no user has
            // that role.
            orgOwner.value = userList.find { user-> user.role=="OWNER" }

        } catch (ex : Exception) {
            Log.e("UserManager", "listAllUsers Exception: $ex")
        }
        finally {
            isFetching.value = false
        }
    }

    open suspend fun updateMyName(name: String){
        val organizationId = OrganizationInfo.organizationId
        backend.updateMyOrganizationUserName(organizationId, name)
        // me must already be set, for example by setMe; otherwise this throws after the backend
        // update has gone through.
        me.value!!.userName = name
        // Assigning the same object again notifies observers, because changing the field alone
        // does not.
        me.value = me.value!!
        userList.find { user-> user.email==me.value!!.email }?.userName = name
    }

    fun clear(){
        userList.clear()
        orgOwner   .value = null
        me         .value = null
        isFetching .value = false
    }

    fun findUser(email: String): UserInfo{
        // An unknown email gives a new placeholder with an empty user ID rather than null, and it
        // is not added to the list.
        return userList.find { user-> user.email==email } ?: return UserInfo("", email, "", "")
    }

    fun localUpdateMyName(userName: String){
        // Unlike updateMyName, this only changes the local object, with no backend call, no
        // observer notification and no list update.
        me.value!!.userName = userName
    }
}
