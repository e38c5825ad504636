/*
 * Runs once at process start to resolve a backend site name, either stored in preferences or from
 * build settings, and uses it to set up crash collection, flavor settings and the Amplify auth and
 * API clients. Developer options, the shared application manager and analytics are initialized in
 * between, and a thumbnail scan then starts in the background. The companion object exposes the
 * application context statically for code that has no Context.
 */
package com.telvelia.vortex

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.ApplicationManager
import com.telvelia.vortex.common.BuildConfigSettings
import com.telvelia.vortex.common.PreferenceWrapper
import com.telvelia.vortex.common.thumbnail.StaticThumbnailRecycler
import com.telvelia.vortex.config.DeveloperOptions
import java.util.concurrent.TimeUnit
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyApplication : Application() {
    @SuppressLint("DiscouragedApi")
    override fun onCreate() {
        super.onCreate()

        // Assigned first so the static accessors return a value from here on; before this they
        // return null.
        appContext = applicationContext

        val site = determineSite()
        configureCrashlytics(site)
        configureFlavorConfig(site)
        configureDeveloperOptions()
        configureAmplify(site)
        ApplicationManager.shared().init()
        Analytics.init(this)

        // The scan runs on the Default dispatcher so onCreate returns without waiting for it.
        CoroutineScope(Dispatchers.Default).launch { StaticThumbnailRecycler.scan(applicationContext, false) }
    }

    private fun determineSite(): String {
        val buildConfig = BuildConfigSettings()

        //If not have "site" in local the site should be get by "backendFlavors" in the BuildConfig.
        return preference.getString(applicationContext, "site", buildConfig.backendFlavors)
    }

    @SuppressLint("DiscouragedApi")
    private fun configureAmplify(site: String) {
        try {
            // Plugins are added before Amplify.configure, which Amplify requires.
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.addPlugin(
                AWSApiPlugin.builder()
                    .configureClient("vortexamplifygate") {
                        it.connectTimeout(60, TimeUnit.SECONDS)
                        it.readTimeout(60, TimeUnit.SECONDS)
                    }
                    .build()
            )

            // For site "production" this looks up raw resource "production_amplifyconfiguration";
            // getIdentifier returns 0 when no such resource exists.
            val resId: Int = resources.getIdentifier(
                "${site}_amplifyconfiguration",
                "raw",
                packageName
            )

            val config = AmplifyConfiguration.fromConfigFile(applicationContext, resId)
            Amplify.configure(config, applicationContext)
        } catch (exception: Exception) {
            // Any failure is only logged, so startup continues without a configured Amplify.
            Log.e("MyApplication", "Amplify configure exception: " + exception.message)
        }
    }

    private fun configureCrashlytics(site: String) {
        // Only the exact site "production" turns collection on; other sites leave the default.
        if(site == "production") {
            try {
                val firebaseCrashlytics =
                    FirebaseApp.getInstance()
                        .get(FirebaseCrashlytics::class.java)
                        ?: throw NullPointerException(
                            "FirebaseCrashlytics component is not present.")
                firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
            }catch (e: Exception){
                Log.e("MyApplication", "Firebase crashlytics exception: " + e.message)
            }
        }
    }

    private fun configureDeveloperOptions() {
        DeveloperOptions.load(applicationContext)
    }

    private fun configureFlavorConfig(site: String) {
        FlavorConfig.load(site)
    }



    /**
     * Initialized at construction, so it exists before onCreate calls determineSite.
     */
    private val preference = PreferenceWrapper()

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        var appContext: Context? = null

        fun getApplicationContext() = appContext

        // The JvmName keeps this getter from clashing on the JVM with getApplicationContext().
        val applicationContext: Context?
            @JvmName("applicationContextProperty") get() = appContext
    }
}
