/*
 * Holds the Casbin authorization state for the signed-in user: a subject, a domain, and an
 * enforcer built from the model text plus a policy string that the backend returns for that
 * domain. makeEnforcer must run first, because until subject and domain are set canDo answers
 * false. A role-change subscription refetches the policy on the main dispatcher and then posts
 * privilegeChangedEvent. Sign-out cancels the subscription and clears the enforcer, subject and
 * domain.
 */
package com.telvelia.vortex.common

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.telvelia.apollo.RoleSubscription
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.apollo.SubscribeHelper
import org.casbin.jcasbin.main.Enforcer
import org.casbin.jcasbin.model.Model
import org.casbin.jcasbin.persist.file_adapter.FileAdapter

/**
 * Casbin model: roles are granted per domain, and domains, objects and actions are key-matched.
 */
const val MODEL_CONFIG = "\n[request_definition]\nr = sub, dom, obj, act\n\n[policy_definition]\np = sub, dom, obj, act\n\n[role_definition]\n# sub, role, dom\ng = _, _, _\n\n[policy_effect]\ne = some(where (p.eft == allow))\n\n[matchers]\nm = g(r.sub, p.sub, r.dom) && keyMatch(r.dom, p.dom) && keyMatch(r.obj, p.obj) && keyMatch(r.act, p.act)\n"

/**
 * The operations related to Casbin.
 */
internal class PrivilegeProvider {

    /**
     * The companion is the single shared instance, so every caller sees one enforcer, subject and
     * domain.
     */
    internal companion object : BasePrivilegeProvider, BaseManager {

        const val OUTSIDE_ORGANIZATION = "outside organization"
        /**
         * Null until makeEnforcer completes and again after sign-out, and canDo and getRoles treat
         * null as no privileges.
         */
        var enforcer : Enforcer? = null
            private set
        var subject = ""
            private set
        var domain = ""
            private set
        private var backend = OrganizationInfo.backend
        private var roleChangeSubscriber = SubscribeHelper<RoleSubscription.Data>()
        override val privilegeChangedEvent = MutableLiveData<Event<String>>()

        private val userManager get() = UserManager.shared()

        private fun onPrivilegeChanged(reason:String) {
            // Refetches the policy on the main dispatcher without blocking it, so observers see the
            // event only after the enforcer holds the new policy, from whatever thread this runs on.
            CoroutineScope(Dispatchers.Main).launch {
                remakeEnforcer()
                privilegeChangedEvent.value = Event(reason)
            }
        }

        private suspend fun remakeEnforcer() {
            // The query uses the current domain, so domain must already be set. The returned text
            // is then read through FileAdapter as if it were a policy file.
            val policy = backend.queryUserPolicy(domain)
            val model = Model().apply {
                loadModelFromText(MODEL_CONFIG)
            }
            val inputStream = policy.byteInputStream()
            val fileAdapter = FileAdapter(inputStream)
            enforcer = null
            enforcer = Enforcer(model, fileAdapter)
        }


        override fun canDo(privilegeObjectString: String, privilegeAction: PrivilegeAction) : Boolean {
            // An empty subject or domain means makeEnforcer has not run yet or sign-out has
            // cleared it, so every request is denied.
            return if (subject=="" || domain=="")
                false
            else
                enforcer!=null && enforcer!!.enforce(
                    subject, domain, privilegeObjectString, privilegeAction.casbinAction
                )
        }

        override fun getRoles(userId:String, organizationId:String) : List<String> {
            // Returns the user's roles within the organizationId domain, or an empty list when
            // there is no enforcer.
            return enforcer?.roleManager?.getRoles(userId, organizationId) ?: listOf()
        }

        override fun isOrganizationOwnerOrAdmin() : Boolean {
            // Throws if no user is loaded, since this line sits outside the try.
            val authenticatedUser = userManager.me.value!!
            val roles = this.getRoles(authenticatedUser.id, OrganizationInfo.organizationId)
            return try {
                // Only the first role is checked, by substring. An empty list makes first() throw,
                // and the catch turns that into false.
                roles.first().contains("owner") || roles.first().contains("admin")
            } catch (e:Exception) { false }
        }

        override fun onSignIn(userID: String) {}

        override suspend fun subscribePrivilegeChanged() {
            roleChangeSubscriber.init(RoleSubscription())
            roleChangeSubscriber.subscribe { subscription ->
                val reason = subscription.subscribeRoleChange?.reason ?: ""
                onPrivilegeChanged(reason)
            }
        }

        override fun onRestart() {}

        override fun onSignOut() {
            roleChangeSubscriber.cancel()
            enforcer = null
            subject = ""
            domain = ""
        }

        override suspend fun makeEnforcer(newSubject: String, newDomain: String) {
            // Subject and domain are assigned before the fetch because remakeEnforcer queries with
            // domain.
            subject = newSubject
            domain = newDomain
            remakeEnforcer()
        }

        /**
         * Replaces the backend used by later policy fetches.
         */
        fun setBackend(backend: Backend) {
            this.backend = backend
        }

        fun setRoleChangeSubscriber(roleChangeSubscriber: SubscribeHelper<RoleSubscription.Data>) {
            this.roleChangeSubscriber = roleChangeSubscriber
        }

    }
}
