/*
 * Builds the content of an organization upgrade screen: at construction it fills a fixed list
 * comparing a free tier with a paid license and decides whether the contact-reseller button shows,
 * based on whether the current user is an organization owner or admin. Compose reads the three
 * mutable state flags. A caller runs the suspending listSIOfOrganization to load the
 * organization's first SIService into siService. Property initializers and the init block run in
 * textual order, so every field the init block reads must be declared above it.
 */
package com.telvelia.vortex.upgradeorganization

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.amplifyframework.datastore.generated.model.SIService
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BasePrivilegeProvider
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.PrivilegeProvider
import com.telvelia.vortex.common.amplifyContent.Backend

@StabilityInferred(parameters = 0)
class UpgradeOrganizationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Stays null until listSIOfOrganization finds at least one service; once set, a later empty
     * result does not clear it.
     */
    var siService: SIService? = null

    /**
     * Declared above the init block so it is already assigned when init calls
     * isOrganizationOwnerOrAdmin; moved below init, it would still be null at that point.
     */
    private var privilegeProvider: BasePrivilegeProvider = PrivilegeProvider
    /**
     * A new Backend is created for each view model rather than taking OrganizationInfo.backend;
     * listSIOfOrganization goes through this instance.
     */
    private var backend: Backend = Backend()

    /**
     * Set once in init from the privilege check and not changed anywhere else in this class.
     */
    val showContactResellerButton = mutableStateOf(false)
    /**
     * Starts false and nothing in this class sets it; whoever opens or closes the sheet writes to
     * it.
     */
    val showContactResellerBottomSheet = mutableStateOf(false)
    val showDeepSearchBottomSheet = mutableStateOf(false)

    /**
     * Declared as a read-only List but built as an ArrayList, so init can cast it back and append;
     * it ends with exactly two entries: index 0 is Free and index 1 is Paid.
     */
    val solutions: List<Solution>

    /**
     * Both solutions list the same nine detail types in the same order, so row i of the free tier
     * lines up with row i of the paid tier. Each detail's descriptions hold string resource ids
     * when descriptionType is String, and drawable ids when it is Drawable. The free tier uses
     * color icon01 and the clear icon for its last four rows; the paid tier uses icon13 and the
     * success icon.
     */
    init {
        // Must be an ArrayList because the two add calls below cast solutions to ArrayList;
        // another list type here would make those casts throw.
        solutions = arrayListOf()

        showContactResellerButton.value = privilegeProvider.isOrganizationOwnerOrAdmin()

        (solutions as ArrayList).add(Solution(
            type = SolutionType.Free,
            title = R.string.Free_Cloud_Managed_Service,
            description = R.string.Free_Cloud_Managed_Service_description,
            details = arrayListOf(
                SolutionDetail(
                    type = SolutionDetailType.Support,
                    title = R.string.Support,
                    descriptionType = SolutionDetailDescriptionType.String,
                    descriptionDrawableColor = R.color.icon01,
                    descriptions = arrayListOf(R.string.VORTEX_Connect),
                ),
                SolutionDetail(
                    type = SolutionDetailType.Cameras,
                    title = R.string.Cameras,
                    descriptionType = SolutionDetailDescriptionType.String,
                    descriptionDrawableColor = R.color.icon01,
                    descriptions = arrayListOf(R.string.Up_to_128_cameras),
                ),
                SolutionDetail(
                    type = SolutionDetailType.Users,
                    title = R.string.Users,
                    descriptionType = SolutionDetailDescriptionType.String,
                    descriptionDrawableColor = R.color.icon01,
                    descriptions = arrayListOf(R.string.Up_to_10_users_No_permission_mgt),
                ),
                SolutionDetail(
                    type = SolutionDetailType.AlarmNotification,
                    title = R.string.Alarm_notification,
                    descriptionType = SolutionDetailDescriptionType.String,
                    descriptionDrawableColor = R.color.icon01,
                    descriptions = arrayListOf(R.string.Mobile_push_No_thumbnail),
                ),
                SolutionDetail(
                    type = SolutionDetailType.FirmwareUpdate,
                    title = R.string.Firmware_update,
                    descriptionType = SolutionDetailDescriptionType.String,
                    descriptionDrawableColor = R.color.icon01,
                    descriptions = arrayListOf(R.string.manual),
                ),
                SolutionDetail(
                    type = SolutionDetailType.DeepSearch,
                    title = R.string.Deep_search,
                    descriptionType = SolutionDetailDescriptionType.Drawable,
                    descriptionDrawableColor = R.color.icon01,
                    descriptions = arrayListOf(R.drawable.icon_general_clear_solid),
                ),
                SolutionDetail(
                    type = SolutionDetailType.ThirdPartyIntegration,
                    title = R.string.third_party_integration,
                    descriptionType = SolutionDetailDescriptionType.Drawable,
                    descriptionDrawableColor = R.color.icon01,
                    descriptions = arrayListOf(R.drawable.icon_general_clear_solid),
                ),
                SolutionDetail(
                    type = SolutionDetailType.CloudArchive,
                    title = R.string.Cloud_archive,
                    descriptionType = SolutionDetailDescriptionType.Drawable,
                    descriptionDrawableColor = R.color.icon01,
                    descriptions = arrayListOf(R.drawable.icon_general_clear_solid),
                ),
                SolutionDetail(
                    type = SolutionDetailType.SecureLogin,
                    title = R.string.Secure_login,
                    descriptionType = SolutionDetailDescriptionType.Drawable,
                    descriptionDrawableColor = R.color.icon01,
                    descriptions = arrayListOf(R.drawable.icon_general_clear_solid),
                ),
            ),
        ))

        (solutions as ArrayList).add(Solution(
            type = SolutionType.Paid,
            title = R.string.VORTEX_Standard_License,
            description = R.string.VORTEX_Standard_License_description,
            details = arrayListOf(
                SolutionDetail(
                    type = SolutionDetailType.Support,
                    title = R.string.Support,
                    descriptionType = SolutionDetailDescriptionType.String,
                    descriptionDrawableColor = R.color.icon13,
                    descriptions = arrayListOf(R.string.VORTEX_Camera, R.string.VORTEX_Connect),
                ),
                SolutionDetail(
                    type = SolutionDetailType.Cameras,
                    title = R.string.Cameras,
                    descriptionType = SolutionDetailDescriptionType.String,
                    descriptionDrawableColor = R.color.icon13,
                    descriptions = arrayListOf(R.string.Unlimited),
                ),
                SolutionDetail(
                    type = SolutionDetailType.Users,
                    title = R.string.Users,
                    descriptionType = SolutionDetailDescriptionType.String,
                    descriptionDrawableColor = R.color.icon13,
                    descriptions = arrayListOf(R.string.Unlimited),
                ),
                SolutionDetail(
                    type = SolutionDetailType.AlarmNotification,
                    title = R.string.Alarm_notification,
                    descriptionType = SolutionDetailDescriptionType.String,
                    descriptionDrawableColor = R.color.icon13,
                    descriptions = arrayListOf(R.string.Mobile_push_Email),
                ),
                SolutionDetail(
                    type = SolutionDetailType.FirmwareUpdate,
                    title = R.string.Firmware_update,
                    descriptionType = SolutionDetailDescriptionType.String,
                    descriptionDrawableColor = R.color.icon13,
                    descriptions = arrayListOf(R.string.Auto_OTA_Manual),
                ),
                SolutionDetail(
                    type = SolutionDetailType.DeepSearch,
                    title = R.string.Deep_search,
                    descriptionType = SolutionDetailDescriptionType.Drawable,
                    descriptionDrawableColor = R.color.icon13,
                    descriptions = arrayListOf(R.drawable.icon_general_success_solid),
                ),
                SolutionDetail(
                    type = SolutionDetailType.ThirdPartyIntegration,
                    title = R.string.third_party_integration,
                    descriptionType = SolutionDetailDescriptionType.Drawable,
                    descriptionDrawableColor = R.color.icon13,
                    descriptions = arrayListOf(R.drawable.icon_general_success_solid),
                ),
                SolutionDetail(
                    type = SolutionDetailType.CloudArchive,
                    title = R.string.Cloud_archive,
                    descriptionType = SolutionDetailDescriptionType.Drawable,
                    descriptionDrawableColor = R.color.icon13,
                    descriptions = arrayListOf(R.drawable.icon_general_success_solid),
                ),
                SolutionDetail(
                    type = SolutionDetailType.SecureLogin,
                    title = R.string.Secure_login,
                    descriptionType = SolutionDetailDescriptionType.Drawable,
                    descriptionDrawableColor = R.color.icon13,
                    descriptions = arrayListOf(R.drawable.icon_general_success_solid),
                ),
            ),
        ))
    }

    /**
     * Reads the organization id at call time, so it reflects whichever organization
     * OrganizationInfo holds when called. If the backend returns [a, b], siService becomes a and b
     * is ignored; if it returns an empty list, siService keeps its previous value, which is null
     * when nothing was ever loaded.
     */
    suspend fun listSIOfOrganization() {
        val organizationId = OrganizationInfo.organizationId
        val siServices = backend.listSIOfOrganization(organizationId)
        if (siServices.isNotEmpty()) {
            siService = siServices[0]
        }
    }

}
