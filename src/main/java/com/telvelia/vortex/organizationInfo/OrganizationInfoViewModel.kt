/*
 * Holds organization display values for the bound layout, each read from OrganizationInfo once,
 * when the view model is constructed.
 */
package com.telvelia.vortex.organizationInfo

import androidx.lifecycle.ViewModel
import com.amplifyframework.datastore.generated.model.Location
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.feedback.Country

class OrganizationInfoViewModel: ViewModel() {
    var userManager: UserManager = UserManager.shared()
    val organizationName = OrganizationInfo.organizationName
    /**
     * This is the first character of the name, for example "A" for "Acme", or an empty string when
     * the name is empty.
     */
    val organizationNameFirst = if(OrganizationInfo.organizationName.isNotEmpty()) OrganizationInfo.organizationName[0].toString() else ""
    /**
     * Any location other than the four listed maps to an empty string.
     */
    val region = when(OrganizationInfo.storageLocation){
        Location.jp -> Country.JP.string
        Location.us -> Country.US.string
        Location.au -> Country.AU.string
        Location.de -> Country.DE.string
        else -> ""
    }
}
