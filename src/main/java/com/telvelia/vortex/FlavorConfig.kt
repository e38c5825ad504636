/*
 * Holds process-wide endpoint and URL settings in companion properties that only this class can
 * set. load(site) picks one of three fixed site entries and stores the values that both products
 * share. It then reads the frontend flavor from BuildConfigSettings and fills the product-specific
 * URLs through loadVortex or loadCloudSight. load must run before any lateinit property is read,
 * or access throws UninitializedPropertyAccessException. The empty-string properties read as empty
 * until then.
 */
package com.telvelia.vortex

import com.telvelia.vortex.common.BuildConfigSettings
import com.telvelia.vortex.common.ProductName

class FlavorConfig {
    companion object {
        lateinit var site: String
            private set

        /**
         * Stays empty until loadVortex or loadCloudSight runs, because load alone never writes it.
         */
        var DOMAIN = ""
            private set

        var IOT_ENDPOINT = ""
            private set

        var SEARCHLIGHT_URL = ""
            private set

        lateinit var S3_CDN_URL: String
            private set
        lateinit var FORGOT_PASSWORD_URL: String
            private set
        lateinit var SIGNUP_URL: String
            private set
        lateinit var PORTAL: String
            private set
        lateinit var IOT_CONFIG: String
            private set
        lateinit var VORTEX_AI: String
            private set
        lateinit var VORTEX_BACKEND: String
            private set
        lateinit var SUBSCRIBE_WEBSOCKET: String
            private set

        var VERSION_NAME_SUFFIX = ""
            private set

        var EXTERNAL_API_ADDRESS = ""
            private set

        const val CREATE_ORGANIZATION_LEARN_MORE = "https://support.example/hc/en-001/articles/feature-comparison"

        var COGNITO_URL = ""
            private set

        /**
         * Keyed by the site name passed to load; each entry holds the raw values from which the
         * URLs are built.
         */
        private val configs = mapOf(
            "hulk" to Config(
                DOMAIN = "dev.camcloud.example",
                IOT_ENDPOINT = "YOUR_DEV_IOT_ENDPOINT_ID-ats.iot.ap-northeast-1.amazonaws.com",
                WEB_SITE = "https://www.camcloud.example",
                VERSION_NAME_SUFFIX = ".hulk",
                CLOUDSIGHT_SEARCHLIGHT_URL = "https://sc-dev.partner.example:7100",
                CLOUDSIGHT_DOMAIN = "portal-dev.partner.example",
                COGNITO_URL = "https://cognito-idp.ap-northeast-1.amazonaws.com/"
            ),
            "preproduction" to Config(
                DOMAIN = "stage.camcloud.example",
                IOT_ENDPOINT = "YOUR_STAGE_IOT_ENDPOINT_ID-ats.iot.us-west-2.amazonaws.com",
                WEB_SITE = "https://www.camcloud.example",
                VERSION_NAME_SUFFIX = ".preprod",
                CLOUDSIGHT_SEARCHLIGHT_URL = "https://sc-test.partner.example:7100",
                CLOUDSIGHT_DOMAIN = "stage.portal.partner.example",
                COGNITO_URL = "https://cognito-idp.us-west-2.amazonaws.com/"
            ),
            "production" to Config(
                DOMAIN = "camcloud.example",
                IOT_ENDPOINT = "YOUR_PROD_IOT_ENDPOINT_ID-ats.iot.us-west-2.amazonaws.com",
                WEB_SITE = "https://www.camcloud.example",
                VERSION_NAME_SUFFIX = "",
                CLOUDSIGHT_SEARCHLIGHT_URL = "https://search.partner.example",
                CLOUDSIGHT_DOMAIN = "portal.partner.example",
                COGNITO_URL = "https://cognito-idp.us-west-2.amazonaws.com/"
            )
        )

        private fun loadCloudSight(site: String) {
            // A site name that is not among the three keys makes !! throw NullPointerException.
            configs[site]!!.run {
                // The label is required: inside run, an unqualified DOMAIN resolves to the
                // read-only Config property, so the companion's property has to be named
                // explicitly. The same applies to COGNITO_URL below.
                this@Companion.DOMAIN = CLOUDSIGHT_DOMAIN
                SEARCHLIGHT_URL = CLOUDSIGHT_SEARCHLIGHT_URL
                PORTAL = "https://$CLOUDSIGHT_DOMAIN"
                S3_CDN_URL = "https://cloudfront.${CLOUDSIGHT_DOMAIN}/"
                // Reads the PORTAL assigned just above, so this line must stay after it.
                FORGOT_PASSWORD_URL = "$PORTAL/forgot-password"
                EXTERNAL_API_ADDRESS = "api.$DOMAIN"
                this@Companion.COGNITO_URL = this.COGNITO_URL
            }
        }

        private fun loadVortex(site: String) {
            configs[site]!!.run {
                this@Companion.DOMAIN = this.DOMAIN
                SEARCHLIGHT_URL = this.WEB_SITE
                // DOMAIN here is the entry's value, which equals the one just stored in the
                // companion. PORTAL must be set before the two URLs below, because both append to
                // it.
                PORTAL = "https://portal.$DOMAIN"
                S3_CDN_URL = "https://cloudfront.${DOMAIN}/"
                FORGOT_PASSWORD_URL = "$PORTAL/forgot-password"
                SIGNUP_URL = "$PORTAL/create-account"
                this@Companion.COGNITO_URL = this.COGNITO_URL
            }
        }

        fun load(site: String) {
            configs[site]!!.run {
                this@Companion.site = site
                this@Companion.IOT_ENDPOINT = this.IOT_ENDPOINT
                this@Companion.VERSION_NAME_SUFFIX = this.VERSION_NAME_SUFFIX
                // The run receiver wins name lookup, so these four URLs use the site entry's
                // DOMAIN. They do not use the companion DOMAIN, which loadCloudSight later
                // replaces with CLOUDSIGHT_DOMAIN.
                IOT_CONFIG = "https://api.backend.$DOMAIN"
                VORTEX_AI = "https://vortexai.$DOMAIN"
                VORTEX_BACKEND = "https://api.backend.$DOMAIN"
                SUBSCRIBE_WEBSOCKET = "wss://api.subscribe.$DOMAIN"
            }

            // When the flavor matches neither product, no loader runs, so DOMAIN, PORTAL and the
            // other product URLs stay empty or uninitialized.
            BuildConfigSettings().frontendFlavors.let {
                if (it == ProductName.Vortex.flavor) {
                    loadVortex(site)
                } else if (it == ProductName.CloudSight.flavor) {
                    loadCloudSight(site)
                }
            }
        }
    }
}

/**
 * One site's fixed values; FlavorConfig.load derives every URL from them.
 */
private data class Config(
    val DOMAIN: String,
    val IOT_ENDPOINT: String,
    val WEB_SITE: String,
    val VERSION_NAME_SUFFIX: String,
    val CLOUDSIGHT_SEARCHLIGHT_URL: String,
    val CLOUDSIGHT_DOMAIN: String,
    val COGNITO_URL: String
)
