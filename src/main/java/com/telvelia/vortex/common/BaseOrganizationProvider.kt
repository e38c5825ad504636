/*
 * Exposes organization changes as single-delivery LiveData events, plus a suspending subscribe
 * call.
 */
package com.telvelia.vortex.common

import androidx.lifecycle.MutableLiveData

interface BaseOrganizationProvider {
    val organizationChangedEvent: MutableLiveData<Event<String>>

    suspend fun subscribeOrganizationState()
}
