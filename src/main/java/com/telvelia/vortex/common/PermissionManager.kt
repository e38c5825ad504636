/*
 * Runs an action once a runtime permission is available, using the hosting activity for the
 * checks, alerts and request launcher. Granted permissions, and WRITE_EXTERNAL_STORAGE, run the
 * action immediately. When a rationale is due, an alert offers the app settings screen and the
 * action is dropped.
 */
package com.telvelia.vortex.common

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionManager(private val activity: BaseActivity) {
    private fun startAppSettingsActivity() {
        val appDetailsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        appDetailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri: Uri = Uri.fromParts("package", activity.packageName, null)
        appDetailsIntent.data = uri
        activity.startActivity(appDetailsIntent)
    }

    fun check(permission: String, action: () -> Unit) {
        // WRITE_EXTERNAL_STORAGE is not requested at runtime; the action runs directly
        if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            action.invoke()
            return
        }
        when {
            ContextCompat.checkSelfPermission(
                activity,
                permission
            ) == PackageManager.PERMISSION_GRANTED -> {
                action.invoke()
                return
            }
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                permission
            ) -> {
                AlertUtility.showCannotAccessPermissionAlert(
                    activity,
                    ::startAppSettingsActivity
                )
            }
            else -> {
                // The action is stored before the launch so the activity's result handling can
                // find it; a newer pending request replaces it.
                activity.actionAfterGrantPermission = action
                activity.permissionRequestLauncher.launch(permission)
            }
        }
    }
}
