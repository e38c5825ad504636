/*
 * Base activity that, when created, either detects that the process was recreated and restarts the
 * app, or subscribes to privilege, organization and firmware-error events and shows alerts or
 * restarts. The companion flag isDetectCrash is shared by every instance and starts true. The
 * first activity must call markAsFirstActivity before onCreate so that it and later activities
 * skip the restart. Subclasses set ignoreObserve, ignoreOutsideOrganization and reLaunchIfCrash
 * before onCreate to change which branch runs and what it does.
 */
package com.telvelia.vortex.common

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager
import com.telvelia.vortex.privilege.OutsideOrgActivity

open class BaseActivity: AppCompatActivity() {
    companion object {
        /**
         * Stays true until markAsFirstActivity clears it, so any activity created while it is
         * still true takes the restart branch in onCreate.
         */
        var isDetectCrash = true

        // Callers read the flag both as a property and as a call.
        @JvmName("detectCrash")
        fun isDetectCrash(): Boolean = isDetectCrash

        const val RESOURCE_NOT_FOUND = "resource_not_found";
        const val PRIVILEGE_CHANGED = "privilege_changed"
    }

    var actionAfterGrantPermission: (() -> Unit)? = null

    /**
     * Clears both flags: the instance flag exempts this activity from the check, and the shared
     * flag exempts activities created after it.
     */
    fun markAsFirstActivity() {
        ignoreDetectCrash = true
        isDetectCrash = false
    }

    private val applicationManager = ApplicationManager.shared()
    private val outdatedFirmwareManager = OutdatedFirmwareManager.shared()
    lateinit var permissionManager: PermissionManager
    /**
     * Registered during field initialization because launchers must be registered before the
     * activity is started. The action runs only on a grant and is cleared after every result, so
     * it never runs twice.
     */
    var permissionRequestLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            actionAfterGrantPermission?.invoke()
        }
        actionAfterGrantPermission = null
    }

    private var ignoreDetectCrash = false

    var ignoreObserve = false
    var ignoreOutsideOrganization = false
    var reLaunchIfCrash = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // isDetectCrash is only cleared by the first activity, so reaching here with it set means the process was recreated
        if (!ignoreDetectCrash && isDetectCrash) {
            Log.e("BaseActivity", "detect crash. reLaunch: ${reLaunchIfCrash}")

            // With reLaunchIfCrash set, this activity's own intent is passed to restart; otherwise
            // null is passed.
            val intent = if (reLaunchIfCrash) { intent } else { null }
            applicationManager.restart(this, intent = intent)
            // Finishing keeps the recreated activity from staying on screen while the restart
            // runs.
            finish()
        } else if (!ignoreObserve) {
            PrivilegeProvider.privilegeChangedEvent.observe(this) { event ->
                event.getContentIfNotHandled()?.let {
                    if (it == "outside organization") {
                        if (!ignoreOutsideOrganization) {
                            startActivity(Intent(this, OutsideOrgActivity::class.java))
                        }
                    } else {
                        AlertUtility.showUserPrivilegesChangedAlert(this) {
                            applicationManager.restart(this,true)
                        }
                    }
                }
            }

            outdatedFirmwareManager.updateFirmwareError.observe(this) { hasError ->
                if (!hasError) return@observe
                AlertUtility.showForceUpdateFirmwareAlert(this)
            }

            OrganizationProvider.organizationChangedEvent.observe(this) { event ->
                event.getContentIfNotHandled()?.let {
                    // Other organization event contents are consumed and ignored.
                    if (it == "organization plan changed") {
                        AlertUtility.showOrganizationPlanChangedAlert(this) {
                            applicationManager.restart(this, true)
                        }
                    }
                }
            }

            // permissionManager is only assigned here, so reading it after the restart branch ran,
            // or with ignoreObserve set, throws UninitializedPropertyAccessException.
            permissionManager = PermissionManager(this)
        }
    }

    override fun onPause() {
        // Pending analytics are flushed before the activity leaves the foreground.
        Analytics.flush()
        super.onPause()
    }
}
