/*
 * Watches the organization subscription and posts a one-off Event on organizationChangedEvent
 * whenever a pushed free-plan flag differs from the one held in OrganizationInfo. Updates flow
 * only after subscribeOrganizationState runs, and onSignOut cancels them.
 */
package com.telvelia.vortex.common

import androidx.lifecycle.MutableLiveData
import com.telvelia.apollo.OrganizationSubscription
import com.telvelia.vortex.common.apollo.SubscribeHelper

class OrganizationProvider {

    companion object : BaseOrganizationProvider, BaseManager {
        private var organizationSubscriber = SubscribeHelper<OrganizationSubscription.Data>()
        override val organizationChangedEvent: MutableLiveData<Event<String>> = MutableLiveData()
        const val ORGANIZATION_PLAN_CHANGED = "organization plan changed"

        override suspend fun subscribeOrganizationState() {
            organizationSubscriber.init(OrganizationSubscription())
            organizationSubscriber.subscribe { result ->
                if (result.subscribeOrganizationState == null) {
                    return@subscribe
                }
                // Only the plan flag is compared, and OrganizationInfo is not updated here, so
                // every later update with the same difference posts the event again.
                if (result.subscribeOrganizationState.isFreePlan != OrganizationInfo.isFreePlan) {
                    organizationChangedEvent.value = Event(ORGANIZATION_PLAN_CHANGED)
                }
            }
        }

        /**
         * Replacing the helper affects only later subscribe and cancel calls, not one already
         * running.
         */
        fun setOrganizationSubscriber(subscriber: SubscribeHelper<OrganizationSubscription.Data>) {
            organizationSubscriber = subscriber
        }

        override fun onSignIn(userID: String) {
        }

        override fun onSignOut() {
            organizationSubscriber.cancel()
        }

        override fun onRestart() {

        }
    }
}
