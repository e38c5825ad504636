/*
 * Holds the splash screen while startup checks run, then forwards the launch to LoginActivity. One
 * main-thread coroutine fetches update info and remote config, checks whether a forced update
 * blocks the app, and asks for notification permission. Each suspending step converts a check or
 * callback into a resume, and a null result ends the chain. The permission step parks its
 * continuation in a field until the launcher callback resumes it. onDestroy cancels the coroutine.
 */
package com.telvelia.vortex

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.extension.isHigherVersionThan
import com.telvelia.vortex.login.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class WelcomeActivity : AppCompatActivity() {

    /**
     * Set in onCreate before super.onCreate; stayCurrentActivity dereferences it with !!, so it
     * must run only after that assignment.
     */
    private var splashScreen: SplashScreen? = null

    /**
     * Cleared after resuming, because resuming the same continuation twice throws
     * IllegalStateException.
     */
    private var currentContinuation: Continuation<Unit>? = null

    private var startupJob: Job? = null

    // Resumes the pending permission check whatever the user chose
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _ ->
        currentContinuation?.resume(Unit)
        currentContinuation = null
    }

    private suspend fun checkPermission(): Unit = suspendCoroutine { continuation ->
        val permission = Manifest.permission.POST_NOTIFICATIONS
        val granted = PackageManager.PERMISSION_GRANTED

        when {

            // When the app has the permission already
            ContextCompat.checkSelfPermission(this, permission) == granted -> {
                continuation.resume(Unit)
            }

            // Runtime notification permission exists from API 33 on
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // Stored before launching so the launcher callback can resume this coroutine once
                // the dialog closes.
                currentContinuation = continuation
                requestPermissionLauncher.launch(permission)
            }

            else -> continuation.resume(Unit)
        }
    }

    // Resumes with null when a forced update blocks the app
    private suspend fun checkVersion(): Unit? = suspendCoroutine { continuation ->
        when {
            // When the new flag is on, isNeedForceUpdate is never consulted. The app is blocked
            // only if the required version is above 1.39.0 and the required version code equals
            // the code AppUpdateManager reports as available.
            RemoteConfig.featureNewForceUpdate -> {
                when {

                    (RemoteConfig.requiredVersion.isHigherVersionThan("1.39.0")
                            && (RemoteConfig.requiredVersionCode == AppUpdateManager.availableVersionCode)) -> {
                        // Called before the alert so the splash screen is released and the layout
                        // is shown beneath it.
                        stayCurrentActivity()
                        AlertUtility.showNewAppVersionAvailableAlert(this@WelcomeActivity)
                        continuation.resume(null)
                        return@suspendCoroutine
                    }
                    else -> {
                        continuation.resume(Unit)
                        return@suspendCoroutine
                    }
                }
            }

            RemoteConfig.isNeedForceUpdate -> {
                stayCurrentActivity()
                AlertUtility.showNewAppVersionAvailableAlert(this@WelcomeActivity)
                continuation.resume(null)
                return@suspendCoroutine
            }

            else -> {
                continuation.resume(Unit)
                return@suspendCoroutine
            }
        }
    }

    private fun nextActivity() {

        // The activity's own extras and data are copied onto the new Intent. Finishing afterwards
        // removes this screen from the back stack.
        startActivity(Intent(this, LoginActivity::class.java).apply {
            intent.extras?.let { putExtras(it) }
            intent.data?.let { data = it }
        }).run { finish() }
    }

    private fun stayCurrentActivity() {
        // Let the splash screen go so the update alert can be seen
        splashScreen!!.setKeepOnScreenCondition {
            false
        }

        setContentView(R.layout.activity_welcome)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        Log.e("WelcomeActivity", "isTaskRoot: '${isTaskRoot}'")

        // Launched again from the launcher while the task already runs
        if (!isTaskRoot &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            Intent.ACTION_MAIN == intent.action
        ) {
            // super.onCreate must still run before finishing, or Android throws
            // SuperNotCalledException.
            super.onCreate(savedInstanceState)
            finish()
            return
        }


        // The splash library requires installSplashScreen before super.onCreate.
        splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        // Keep the splash screen while the startup checks run
        splashScreen!!.setKeepOnScreenCondition {
            true
        }


        // This scope is not bound to the lifecycle, hence the cancel in onDestroy. The main
        // dispatcher lets the alert and startActivity run on the UI thread.
        startupJob = CoroutineScope(Dispatchers.Main).launch {

            AppUpdateManager.fetch(this@WelcomeActivity)

            // A null fetch result stops startup here with the splash screen still held.
            RemoteConfig.fetch() ?: return@launch

            checkVersion() ?: return@launch

            checkPermission() ?: return@launch

            nextActivity()
        }
    }

    override fun onDestroy() {
        startupJob?.cancel()
        super.onDestroy()
    }
}
