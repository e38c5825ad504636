/*
 * Contract for role lookup and per-role action checks for a user and organization, with privilege
 * changes exposed as LiveData events; makeEnforcer and subscribePrivilegeChanged suspend.
 */
package com.telvelia.vortex.common

import androidx.lifecycle.MutableLiveData

interface BasePrivilegeProvider {
    val privilegeChangedEvent: MutableLiveData<Event<String>>

    fun getRoles(userId: String, organizationId: String): List<String>
    fun canDo(role: String, action: PrivilegeAction): Boolean
    fun isOrganizationOwnerOrAdmin(): Boolean

    suspend fun makeEnforcer(userId: String, organizationId: String)
    suspend fun subscribePrivilegeChanged()
}
