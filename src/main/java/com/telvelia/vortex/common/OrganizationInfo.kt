/*
 * Keeps the current organization's details in process-wide companion fields, so callers read them
 * without an instance. setOrganization fills them from a MyOrganization record, and onSignOut puts
 * the organization fields back to their starting values so one account's data does not carry into
 * the next sign-in. Sign-in and restart leave everything as it is.
 */
package com.telvelia.vortex.common

import com.amplifyframework.datastore.generated.model.LicensePhase
import com.amplifyframework.datastore.generated.model.Location
import com.amplifyframework.datastore.generated.model.MyOrganization
import com.telvelia.vortex.common.amplifyContent.Backend

class OrganizationInfo {
    companion object: BaseManager {
        var organizationId: String = ""
        var organizationName: String = ""
        var pushNotificationToken: String = ""
        /**
         * Both license fields stay null until an organization is set, and again after sign-out.
         */
        var poolLicenseExpire: Int? = null
        var beginLicenseInvalid: Int? = null
        var licensePhase: LicensePhase? = null
        var dontShowLicenseBannerAgain: Boolean = false
        var backend: Backend = Backend()
        var isFreePlan: Boolean = false

        // Callers read the plan both as a property and as a call.
        @JvmName("freePlan")
        fun isFreePlan(): Boolean = isFreePlan
        var storageLocation: Location? = null
        var isRequiredMFA: Boolean = false
        var snoozeUntil: String = ""

        override fun onSignIn(userID: String) {

        }

        override fun onSignOut() {
            organizationId = ""
            organizationName = ""
            pushNotificationToken = ""
            poolLicenseExpire = null
            beginLicenseInvalid = null
            licensePhase = null
            dontShowLicenseBannerAgain = false
            isFreePlan = false
            storageLocation = null
            isRequiredMFA = false
            snoozeUntil  = ""
        }

        override fun onRestart() {

        }

        fun setOrganization(organization: MyOrganization) {
            organizationId = organization.organizationId
            organizationName = organization.organizationName
            poolLicenseExpire = organization.poolLicenseExpire
            beginLicenseInvalid = organization.beginLicenseInvalid
            licensePhase = organization.licensePhase
            // Null flags from the record become false and a null snoozeUntil becomes empty, so
            // these fields are never null, while the license fields keep whatever null they
            // receive.
            isFreePlan = organization.isFreePlan ?: false
            storageLocation = organization.storageLocation
            isRequiredMFA = organization.isRequiredMfa ?: false
            snoozeUntil = organization.snoozeUntil ?: ""
        }
    }
}
