/*
 * Turns backend, camera and export exceptions into user-facing alerts or screen changes. Every
 * exception is logged first, and then the first matching type in a fixed if-else chain decides the
 * response. deferAction is passed only to alerts that accept a completion callback, so for the
 * other types it never runs. The disconnected flag counts only when no specific type matches, and
 * the generic server alert with the caller's title is the last fallback.
 */
package com.telvelia.vortex.common

import android.content.Context
import android.content.Intent
import android.util.Log

import com.amplifyframework.datastore.generated.model.LicensePhase
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.licensewarning.LicenseInfo
import com.telvelia.vortex.licensewarning.LicenseWarningActivity
import com.telvelia.vortex.odysseysdk.Odyssey
import com.telvelia.vortex.odysseysdk.VortexCamera
import com.telvelia.vortex.playbackrangepicker.ExportTooMany
import com.telvelia.vortex.privilege.OutsideOrgActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExceptionHandler {

    companion object {
        /**
         * Read once, when the companion object is first used, and shared by every license check.
         */
        private val backend = OrganizationInfo.backend

        /**
         * True for the four types that always get their own access, organization or license
         * handling.
         */
        fun isForceHandleType(e: Exception): Boolean {
            return (e is Backend.ResourceNotFound
                    || e is Backend.AccessDenied
                    || e is Backend.OutsideOrganization
                    || e is Backend.InvalidLicense)
        }

        fun backendHandle(
            context: Context,
            exception: Throwable,
            title: String,
            deferAction: (() -> Unit)? = null
        ) {
            // Passing false means an unmatched exception shows the server-connection alert rather
            // than the disconnected-device alert.
            backendHandle(context, exception, false, title, deferAction)
        }

        fun backendHandle(
            context: Context,
            exception: Throwable,
            disconnected: Boolean,
            title: String,
            deferAction: (() -> Unit)? = null
        ) {
            // The log is written before any branch runs, so exceptions that get no special alert
            // are still recorded.
            Log.e("ExceptionHandler", "$exception", exception)

            // ResourceNotFound and AccessDenied show the same access-denied alert.
            if (exception is Backend.ResourceNotFound) {
                AlertUtility.showAccessDeniedAlert(context, true)
            } else if (exception is Backend.AccessDenied) {
                AlertUtility.showAccessDeniedAlert(context, true)
            } else if (exception is Backend.ExceedArchivingLimit) {
                AlertUtility.showReachCameraArchiveConcurrencyLimitAlert(context)
            } else if (exception is Backend.ReachNVRArchiveConcurrencyLimit) {
                AlertUtility.showReachNVRArchiveConcurrencyLimitAlert(context, exception.message)
            } else if (exception is Backend.InvalidMac) {
                // deferAction runs from the alert's callback, so the caller's follow-up waits for
                // the user's response to the alert.
                AlertUtility.showInvalidDeviceIdAlert(context) {
                    deferAction?.invoke()
                }
            } else if (exception is Backend.AlreadyAdded) {
                AlertUtility.showDeviceAddedTwiceAlert(context) {
                    deferAction?.invoke()
                }
            } else if (exception is Backend.ReachedLimit) {
                AlertUtility.showMaximumReachedAlert(context) {
                    deferAction?.invoke()
                }
            } else if (exception is Backend.OutsideOrganization) {
                // OutsideOrganization opens a separate screen instead of showing an alert, and
                // deferAction is not used.
                val intent = Intent(context, OutsideOrgActivity::class.java)
                context.startActivity(intent)
            } else if (exception is Odyssey.TooManyConnections) {
                // Odyssey.TooManyConnections and Backend.TooManyConnetions below both lead to the
                // same connection-limit alert with deferAction.
                AlertUtility.showConnectionLimit(context) { _, _ ->
                    deferAction?.invoke()
                }
            } else if (exception is Backend.InvalidOrganizationFormat) {
                AlertUtility.showInvalidOrganizationFormat(context)
            } else if (exception is Backend.TooManyConnetions) {
                AlertUtility.showConnectionLimit(context) { _, _ ->
                    deferAction?.invoke()
                }
            } else if (exception is ExportTooMany) {
                AlertUtility.showExportTooManyAlert(context)
            } else if (exception is Backend.ExceedDeviceGroupLimit) {
                AlertUtility.showExceedDeviceGroupLimitAlert(context)
            } else if (exception is Backend.InvalidLicense) {
                try {
                    // launch returns at once, so the organization lookup and the resulting alert
                    // or screen come later on the main thread, after backendHandle has returned.
                    CoroutineScope(Dispatchers.Main).launch {
                        val myOrgs = backend.listMyOrganization()
                        // The first organization in the list is the one whose license is checked.
                        val currentOrg = myOrgs[0]
                        val licensePhase = currentOrg.licensePhase

                        // Only RenewalOverdue and Invalid open the warning screen. Any other
                        // phase, for example an active license, shows the simple invalid-license
                        // alert.
                        if (licensePhase == LicensePhase.RenewalOverdue || licensePhase == LicensePhase.Invalid) {
                            //navigate to invalid page
                            val intent = Intent(context, LicenseWarningActivity::class.java)
                            // The warning screen reads the phase, pool expiry and invalid-since
                            // values under the "licenseInfo" key.
                            intent.putExtra(
                                "licenseInfo",
                                LicenseInfo(
                                    currentOrg.licensePhase,
                                    currentOrg.poolLicenseExpire,
                                    currentOrg.beginLicenseInvalid
                                )
                            )
                            context.startActivity(intent)

                        } else {
                            AlertUtility.showInvalidLicense(context)
                        }
                    }
                } catch (e: Exception) {
                    AlertUtility.showInvalidLicense(context)
                }
            } else if (exception is VortexCamera.OTAFirmwareFail) {
                AlertUtility.showUpdateFirmwareFailedAlert(context) {
                    deferAction?.invoke()
                }
            } else if (disconnected) {
                // Checked only after every typed case has failed to match, so a known exception
                // always gets its own alert even when the device is disconnected.
                AlertUtility.showDeviceIsDisconnectedAlert(context) {
                    deferAction?.invoke()
                }
            } else {
                // The last fallback, used for any other exception. It shows the caller's title.
                AlertUtility.showFailToConnectServerAlert(context, title) {
                    deferAction?.invoke()
                }
            }
        }
    }

}
