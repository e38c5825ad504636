/*
 * Builds the icon, title and message of a license warning screen from a LicenseInfo and the shared
 * device list. The LicensePhase picks the icon and title. For GracePeriod, RenewalOverdue and
 * Invalid, the message comes from private device checks tried in a fixed order, which read
 * DeviceManager's deviceList during construction. The Instants and deadlines are declared before
 * init so that init can use them.
 */
package com.telvelia.vortex.licensewarning

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.amplifyframework.datastore.generated.model.DeviceType
import com.amplifyframework.datastore.generated.model.LicensePhase
import com.telvelia.vortex.R
import com.telvelia.vortex.common.ApplicationManager
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.LicenseType
import com.telvelia.vortex.common.plusDays
import com.telvelia.vortex.common.toString
import java.time.Instant

class LicenseWarningViewModel (
    application: Application,
    val licenseInfo: LicenseInfo
) : AndroidViewModel(application) {
    private val deviceManager = DeviceManager.shared()
    private val applicationManager = ApplicationManager.shared()
    /**
     * Epoch-second fields become Instants; a null field stays null, and so do the deadlines
     * derived from it.
     */
    val poolLicenseExpireInstant = licenseInfo.poolLicenseExpire?.let{ Instant.ofEpochSecond(it.toLong()) }
    val beginLicenseInvalidInstant = licenseInfo.beginLicenseInvalid?.let { Instant.ofEpochSecond(it.toLong()) }
    /**
     * Deadlines are 30 and 90 days after beginLicenseInvalidInstant, formatted yyyy/MM/dd.
     */
    val gracePeriodDeadline = beginLicenseInvalidInstant?.let { it.plusDays(30)?.toString("yyyy/MM/dd") }
    val renewalOverdueDeadline = beginLicenseInvalidInstant?.let { it.plusDays(90)?.toString("yyyy/MM/dd") }
    /**
     * These three are set once in init from the phase and are not recomputed.
     */
    var iconId: Int
    var title: String
    var description: String

    init {
        val licensePhase = licenseInfo.licensePhase
        // Only GracePeriod and RenewalOverdue get the time-alert illustration; every other phase,
        // null included, gets the renewal one.
        iconId = when (licensePhase) {
            LicensePhase.GracePeriod ,
            LicensePhase.RenewalOverdue -> R.drawable.illustration_time_alert
            else -> R.drawable.illustration_license_renewal
        }

        // Any phase not listed gives an empty title.
        title = when (licensePhase) {
            LicensePhase.NoticePeriod -> application.getString(R.string.Renew_your_license)
            LicensePhase.GracePeriod -> application.getString(R.string.Invalid_license)
            LicensePhase.RenewalOverdue -> application.getString(R.string.Renewal_overdue)
            LicensePhase.Invalid -> application.getString(R.string.Invalid_license)
            else -> ""
        }

        description = when (licensePhase) {
            // The notice message is filled with the date the license becomes invalid, or null if
            // it is unknown.
            LicensePhase.NoticePeriod -> application.getString(
                R.string.notice_period_message,
                beginLicenseInvalidInstant?.toString("yyyy/MM/dd")
            )
            // In each warning phase the first matching check wins: a license problem on any
            // device, then too many NVR channels, then hybrid use. If none matches, the message is
            // empty.
            LicensePhase.GracePeriod -> if (isDeviceLicenseInvalid() || anyDeviceHasNoLicense() || anyAdditionalLicenseInvalid()) {
                application.getString(R.string.grace_period_message, gracePeriodDeadline)
            }
            else if (nvrChannelOverLimitation()) {
                application.getString(R.string.NVR_channel_over_limitation_message)
            }
            else if (isHybridUse()) {
                application.getString(R.string.hybrid_use_message)
            }
            else {
                ""
            }
            LicensePhase.RenewalOverdue -> if (isDeviceLicenseInvalid() || anyDeviceHasNoLicense() || anyAdditionalLicenseInvalid()) {
                application.getString(R.string.renewal_overdue_message, renewalOverdueDeadline)
            }
            else if (nvrChannelOverLimitation()) {
                application.getString(R.string.NVR_channel_over_limitation_message)
            }
            else if (isHybridUse()) {
                application.getString(R.string.hybrid_use_message)
            }
            else {
                ""
            }
            LicensePhase.Invalid -> {
                if (isDeviceLicenseInvalid()
                    || anyDeviceHasNoLicense()
                    || anyAdditionalLicenseInvalid()
                ) {
                    application.getString(R.string.invalid_message)
                }
                else if (nvrChannelOverLimitation()) {
                    application.getString(R.string.NVR_channel_over_limitation_message)
                }
                else if (isHybridUse()) {
                    application.getString(R.string.hybrid_use_message)
                }
                else {
                    ""
                }
            }
            else -> ""
        }
    }

    private fun anyAdditionalLicenseInvalid(): Boolean {
        // A missing pool expiry counts as invalid without looking at any device.
        val poolExpire = poolLicenseExpireInstant ?: return true

        // True if any device's additional expiry is before the pool expiry: 1000 against a pool of
        // 2000 is invalid. The list must hold a value, since !! throws otherwise.
        return deviceManager.deviceList.value!!
            .filter { it.backupLicenseExpire != null }
            .any {
                when (it.backupLicenseExpire) {
                    // an expiry of 0 is not checked against the pool license
                    0 -> false
                    else -> {
                        val additionalExpire = Instant.ofEpochSecond(it.backupLicenseExpire!!.toLong())
                        additionalExpire < poolExpire
                    }
                }
            }
    }

    private fun anyDeviceHasNoLicense(): Boolean {
        // Only cameras and IP speakers are checked, and one whose licenseType equals the
        // Unsubscribed key is enough.
        return deviceManager.deviceList.value!!
            .filter {
                it.thingType == DeviceType.camera ||
                it.thingType == DeviceType.ipspeaker
            }
            .any {
                it.licenseType == LicenseType.Unsubscribed.key
            }
    }

    private fun isDeviceLicenseInvalid(): Boolean {
        // An unknown start counts as invalid, as does any moment after it.
        return beginLicenseInvalidInstant == null || Instant.now() > beginLicenseInvalidInstant
    }

    /**
     * True only when the list has at least one NVR and at least one camera.
     */
    private fun isHybridUse(): Boolean {
        val deviceList = deviceManager.deviceList.value!!

        if (deviceList.isEmpty()) {
            return false
        }

        val hasNVR = deviceList.any { it.thingType == DeviceType.nvr }
        if (!hasNVR) {
            return false
        }

        val hasCamera = deviceManager.deviceList.value!!.any { it.thingType == DeviceType.camera }
        return hasCamera
    }

    private fun nvrChannelOverLimitation(): Boolean {
        // True with more than 128 nvrchannel entries; exactly 128 returns false.
        return deviceManager.deviceList.value!!
            .filter {
                it.thingType == DeviceType.nvrchannel
            }
            .size > 128
    }

    /**
     * Returns ApplicationManager's result and must be called from a coroutine.
     */
    suspend fun signOut(): Boolean {
        return applicationManager.signOut()
    }
}
