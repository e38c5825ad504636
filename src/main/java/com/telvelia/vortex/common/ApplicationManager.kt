/*
 * Keeps one replaceable process-wide instance that owns a list of BaseManager objects and sends
 * sign-in, sign-out and restart events to each of them in list order. init must run before any
 * notify call, because the list starts empty and events would otherwise reach no one. signOut
 * drops the stored push token through Backend, signs out, then notifies managers and clears
 * notifications. restart waits, notifies managers, and relaunches WelcomeActivity in a new task
 * that replaces the old one. The setters let another context, backend or manager list be supplied.
 */
package com.telvelia.vortex.common

import android.content.Context
import android.content.Intent
import android.util.Log
import com.telvelia.vortex.MyApplication
import com.telvelia.vortex.WelcomeActivity
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.archive.ArchiveFileProvider
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.thumbnail.StaticThumbnailRecycler
import com.telvelia.vortex.deepsearch.DeepSearchManager
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager
import com.telvelia.vortex.main.message.AccessControlManager
import com.telvelia.vortex.odysseysdk.MqttManager
import com.telvelia.vortex.odysseysdk.Odyssey
import com.telvelia.vortex.webhook.WebhookManager

open class ApplicationManager {

    companion object {
        const val TAG: String = "ApplicationManager"

        private var _shared : ApplicationManager? = ApplicationManager()

        fun shared() : ApplicationManager {
            // After resetInstance this throws NullPointerException until replaceInstance supplies
            // an instance, since nothing here recreates the default.
            return _shared!!
        }

        fun replaceInstance(mock: ApplicationManager) {
            _shared = mock
        }

        fun resetInstance() {
            _shared = null
        }
    }

    /**
     * Read once when the instance is built; signOut force-unwraps it, so it must be non-null by
     * then.
     */
    var appContext: Context? = MyApplication.applicationContext
    private var backend = Backend()

    private var managers : List<BaseManager> = emptyList()

    open fun init() {
        // The order of this list is the order in which every notify method reaches the managers.
        managers = listOf(
            Analytics,
            DeviceManager.newInstance(),
            AccessControlManager.newInstance(),
            OutdatedFirmwareManager.newInstance(),
            MqttManager.newInstance(),
            OrganizationInfo,
            ArchiveFileProvider,
            CredentialProvider,
            PrivilegeProvider,
            OrganizationProvider,
            SnoozeRuleManager.newInstance(),
            DeepSearchManager.newInstance(),
            StaticThumbnailRecycler,
            Odyssey,
            FeatureToggle.newInstance(),
            UserManager.newInstance(),
            Emoji.newInstance(),
            WebhookManager.newInstance()
        )
    }

    fun setBackend(backend: Backend) {
        this.backend = backend
    }

    fun setManagers(managers: List<BaseManager>) {
        this.managers = managers
    }

    fun setContext(context: Context) {
        appContext = context
    }

    /**
     * remote is passed straight to Backend.signOut. force makes managers get notified even when
     * the backend reports failure. The return value is the backend result alone: with force true
     * and a failed sign-out, managers are notified and notifications are cleared, but false is
     * returned.
     */
    open suspend fun signOut(
        remote: Boolean = false,
        force: Boolean = false
    ): Boolean {
        val pushNotificationToken = OrganizationInfo.pushNotificationToken
        // An empty token means none is registered, so the delete call is skipped.
        if (pushNotificationToken.isNotEmpty()) {
            backend.deletePushNotificationToken(pushNotificationToken)
        }
        val signOutSuccessful = backend.signOut(remote)
        if (force || signOutSuccessful) {
            notifySignOut()
            // clear notifications
            NotificationManager.cancelAll(appContext!!)
        }
        return signOutSuccessful

    }

    open fun notifySignOut() {
        Log.e(TAG, "notify SignOut")
        managers.forEach {
            // Each call is caught on its own, so a manager that throws is logged and the rest are
            // still notified.
            try {
                it.onSignOut()
            } catch (e: Exception) {
                Log.e(TAG, "$it onSignOut fail", e)
            }
        }
    }

    open fun notifyRestart() {
        Log.e(TAG, "notify Restart")
        managers.forEach {
            try {
                it.onRestart()
            } catch (e: Exception) {
                Log.e(TAG, "$it onRestart fail", e)
            }
        }
    }

    open fun notifySignIn(userID: String) {
        Log.e(TAG, "notify SignIn")
        managers.forEach {
            try {
                it.onSignIn(userID)
            } catch (e: Exception) {
                Log.e(TAG, "$it onSignIn fail", e)
            }
        }
    }

    private fun waitForSignOutRedirectActivityLaunched() {
        // Blocks the calling thread for a fixed 800 ms before restart continues.
        Thread.sleep(800)
    }

    /**
     * Waits, lets managers reset, then starts WelcomeActivity with NEW_TASK and CLEAR_TASK so the
     * existing back stack is discarded.
     */
    open fun restart(context: Context, isLaunchedBySystem: Boolean = false, intent: Intent? = null) {
        waitForSignOutRedirectActivityLaunched()
        notifyRestart()
        val i = Intent(context, WelcomeActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (isLaunchedBySystem) {
            // When the system launched the app, the saved tab index and a resource_not_found
            // marker are passed on so the welcome screen can tell how it was started.
            val selectedMainViewTab = PreferenceWrapper().getInt(context, "selected_main_view_tab")
            i.putExtra("startBy", "resource_not_found")
            i.putExtra("selectedMainViewTab", selectedMainViewTab)
        }
        intent?.let {
            // The caller's intent travels along as the "pending" extra, to be handled after the
            // relaunch.
            i.putExtra("pending", it)
        }
        context.startActivity(i)
    }
}
