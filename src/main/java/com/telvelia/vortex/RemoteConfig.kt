package com.telvelia.vortex

import android.util.Log
import com.telvelia.vortex.common.extension.isHigherVersionThan

/**
 * The app's remote settings: the version it requires and its feature switches. The values come
 * from a remote-config service through [source]; until a fetch answers, the defaults below hold.
 * Firebase Remote Config can't be had here, so the default source is a plain stand-in that answers
 * with no remote values (the defaults stay in force, as they do on a device with no remote
 * values published).
 */
class RemoteConfig {

    /** The remote-config service: the published key/value pairs, or null when the fetch failed. */
    fun interface Source {
        suspend fun fetch(): Map<String, String>?
    }

    companion object {
        private const val TAG = "RemoteConfig"

        var source: Source = Source { emptyMap() }

        private val defaults = mapOf(
            "required_version" to BuildConfig.VERSION_NAME,
            "required_version_code" to "${BuildConfig.VERSION_CODE}",
            "feature_new_force_update" to "false",
            "feature_cloud_storage_region_options" to """{"options":["us","jp","de","au"]}""",
            "feature_multiple_storage_location" to "true",
            "feature_nvr_archive" to "true",
            "feature_organization_default_plan" to "free",
            "feature_organization_plan" to "true",
            "feature_site_location" to "true",
            "feature_snooze_all" to "true",
            "feature_snooze_message" to "true",
            "feature_upgrade_organization_plan" to "true",
            "feature_upgrade_outdated_firmware" to "true",
            "feature_upgrade_nvr_firmware" to "true",
            "feature_sign_in_with_sso" to "true",
            "feature_mfa" to "true",
        )

        private var values = defaults

        /**
         * Fetches and activates the remote values (a key the service does not publish takes its
         * default); null when the service could not be reached, and the active values stay.
         */
        suspend fun fetch(): Unit? {
            val fetched = try {
                source.fetch()
            } catch (e: Exception) {
                Log.e(TAG, "fetch failed: $e")
                null
            } ?: return null
            values = defaults + fetched
            return Unit
        }

        private fun string(key: String) = values[key] ?: defaults.getValue(key)

        private fun boolean(key: String) = string(key).toBoolean()

        val requiredVersion: String get() = string("required_version")
        val requiredVersionCode: Int get() = string("required_version_code").toIntOrNull() ?: 0

        /** A required version newer than this build's. */
        val isNeedForceUpdate: Boolean
            get() = requiredVersion.isHigherVersionThan(BuildConfig.VERSION_NAME)

        val featureNewForceUpdate: Boolean get() = boolean("feature_new_force_update")
        val featureCloudStorageRegionOptions: String get() = string("feature_cloud_storage_region_options")
        val featureMultipleStorageLocation: Boolean get() = boolean("feature_multiple_storage_location")
        val featureNVRArchive: Boolean get() = boolean("feature_nvr_archive")
        val featureOrganizationDefaultPlan: String get() = string("feature_organization_default_plan")
        val featureOrganizationPlan: Boolean get() = boolean("feature_organization_plan")
        val featureSiteLocation: Boolean get() = boolean("feature_site_location")
        val featureSnoozeAll: Boolean get() = boolean("feature_snooze_all")
        val featureSnoozeMessage: Boolean get() = boolean("feature_snooze_message")
        val featureUpgradeOrganizationPlan: Boolean get() = boolean("feature_upgrade_organization_plan")
        val featureUpgradeOutdatedFirmware: Boolean get() = boolean("feature_upgrade_outdated_firmware")
        val featureUpgradeNVRFirmware: Boolean get() = boolean("feature_upgrade_nvr_firmware")
        val featureSignInWithSSO: Boolean get() = boolean("feature_sign_in_with_sso")
        val featureMFA: Boolean get() = boolean("feature_mfa")
    }
}
