package com.telvelia.vortex.common

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.ComposeView
import com.amplifyframework.datastore.generated.model.SnoozeFor
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telvelia.vortex.R
import com.telvelia.vortex.archive.DownloadJob
import com.telvelia.vortex.compose.DownloadDialog
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.feedback.Country
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager

/**
 * The app's alert dialogs. Buttons that run a caller's action go through the Alert*ClickListener
 * classes, which dispatch back to the run* functions below by their mode numbers.
 */
class AlertUtility {
    companion object {
        private const val APP_STORE_URL = "market://details?id="

        private fun builder(context: Context, title: String?, message: String?): MaterialAlertDialogBuilder =
            MaterialAlertDialogBuilder(context, R.style.AlertTwoPositiveTheme)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)

        // An alert with only an OK button.
        private fun showInfo(context: Context?, title: String?, message: String? = null) {
            context ?: return
            builder(context, title, message).setPositiveButton(context.getString(android.R.string.ok), null).show()
        }

        private fun showInfo(context: Context?, titleRes: Int, messageRes: Int? = null) {
            context ?: return
            showInfo(context, context.getString(titleRes), messageRes?.let { context.getString(it) })
        }

        // An alert whose OK button runs the caller's action (mode: AlertActionClickListener).
        private fun showAction(context: Context?, title: String?, message: String?, action: () -> Unit, mode: Int) {
            context ?: return
            builder(context, title, message)
                .setPositiveButton(context.getString(android.R.string.ok), AlertActionClickListener(action, mode))
                .show()
        }

        // An alert asking to confirm: Cancel does nothing, the confirm button runs the action.
        private fun showConfirm(context: Context?, title: String?, message: String?, confirm: String, action: () -> Unit, mode: Int) {
            context ?: return
            builder(context, title, message)
                .setNegativeButton(context.getString(R.string.cancel), null)
                .setPositiveButton(confirm, AlertActionClickListener(action, mode))
                .show()
        }

        private fun showInput(context: Context, title: String, message: String?, inputType: Int, action: (String) -> Unit, mode: Int, cancel: (() -> Unit)? = null) {
            val input = EditText(context).apply { this.inputType = inputType }
            val container = LinearLayout(context).apply {
                val padding = (24 * context.resources.displayMetrics.density).toInt()
                setPadding(padding, 0, padding, 0)
                addView(input, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
            builder(context, title, message)
                .setView(container)
                .setNegativeButton(context.getString(R.string.cancel), cancel?.let { AlertActionClickListener(it, 20) })
                .setPositiveButton(context.getString(android.R.string.ok), AlertTextClickListener(action, input, mode))
                .show()
        }

        fun showProgress(context: Context, message: String?): AlertDialog {
            val progress = android.widget.ProgressBar(context).apply {
                val padding = (24 * context.resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
            }
            return builder(context, null, message).setView(progress).show()
        }

        fun showDownloadProgress(activity: Activity, job: DownloadJob, cancel: () -> Unit) {
            var dialog: AlertDialog? = null
            val view = ComposeView(activity).apply {
                setContent {
                    DownloadDialog(
                        job,
                        cancel = {
                            cancel()
                            dialog?.dismiss()
                        },
                        dismiss = { dialog?.dismiss() }
                    )
                }
            }
            dialog = MaterialAlertDialogBuilder(activity).setView(view).setCancelable(false).show()
        }

        // Version and store

        fun showNewAppVersionAvailableAlert(activity: Activity) {
            // The update button opens the store and leaves the alert up: this version may not go on.
            val dialog = builder(activity, activity.getString(R.string.alert_new_version_title), activity.getString(R.string.alert_new_version_message))
                .setPositiveButton(activity.getString(R.string.update), null)
                .show()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { openAppStorePage(activity, it) }
        }

        fun openAppStorePage(context: Context, view: View?) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(APP_STORE_URL + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                android.util.Log.e("AlertUtility", "no store app: $e")
            }
        }

        // Developer settings: a switch per developer option and the backend site (read at the next start)

        fun showDeveloperSetting(context: Context) {
            val preference = PreferenceWrapper()
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                val padding = (24 * context.resources.displayMetrics.density).toInt()
                setPadding(padding, padding / 2, padding, 0)
            }
            DeveloperOptions.Option.values().forEach { option ->
                layout.addView(SwitchCompat(context).apply {
                    text = option.text
                    isChecked = DeveloperOptions.get(option)
                    setOnCheckedChangeListener { button, isChecked -> onDeveloperOptionToggled(option, button, isChecked) }
                })
            }
            val sites = arrayOf("hulk", "preproduction", "production")
            val current = preference.getString(context, "site", BuildConfigSettings().backendFlavors)
            layout.addView(TextView(context).apply { text = context.getString(R.string.alert_developer_site) })
            sites.forEach { site ->
                layout.addView(android.widget.RadioButton(context).apply {
                    text = site
                    isChecked = site == current
                    setOnClickListener { preference.putString(context, "site", site) }
                })
            }
            MaterialAlertDialogBuilder(context, R.style.AlertTwoPositiveTheme)
                .setTitle(context.getString(R.string.alert_developer_title))
                .setView(layout)
                .setPositiveButton(context.getString(android.R.string.ok), null)
                .show()
        }

        fun onDeveloperOptionToggled(option: DeveloperOptions.Option, button: CompoundButton?, isChecked: Boolean) {
            DeveloperOptions.set(option.key, isChecked)
        }

        // Sign-in

        fun showInvalidEmailAlert(context: Context) = showInfo(context, R.string.alert_invalid_email)
        fun showEmailEmptyAlert(context: Context) = showInfo(context, R.string.alert_email_empty)
        fun showPasswordEmptyAlert(context: Context) = showInfo(context, R.string.alert_password_empty)
        fun showPasswordNotMatchAlert(context: Context) = showInfo(context, R.string.alert_password_not_match)
        fun showIncorrectPasswordAlert(context: Context) = showInfo(context, R.string.alert_incorrect_password)
        fun showAccountOrPasswordIncorrectAlert(context: Context) = showInfo(context, R.string.alert_account_or_password_incorrect)
        fun showSessionExpiredAlert(context: Context) = showInfo(context, R.string.alert_session_expired)
        fun showOtpInvalidAlert(context: Context) = showInfo(context, R.string.alert_otp_invalid)
        fun showSignOutFailAlert(context: Context) = showInfo(context, R.string.alert_sign_out_fail)
        fun showQuerySSOProviderFailedAlert(context: Context, message: String) = showInfo(context, message)

        fun showNotVendorCustomerAlert(context: Context, title: String, action: () -> Unit = {}) =
            showAction(context, title, context.getString(R.string.alert_not_vendor_customer), action, 16)

        fun showSSOSignInFailAlert(context: Context, title: String, action: () -> Unit = {}) =
            showAction(context, title, context.getString(R.string.alert_sso_sign_in_fail), action, 2)

        fun showInvalidUserAttributesAlert(context: Context, title: String, action: () -> Unit) =
            showAction(context, title, context.getString(R.string.alert_invalid_user_attributes), action, 23)

        fun showSwitchAccountAlert(context: Context, fromEmail: String?, email: String?, action: () -> Unit, cancel: () -> Unit) {
            builder(context, context.getString(R.string.alert_switch_account_title), context.getString(R.string.alert_switch_account_message, fromEmail ?: "", email ?: ""))
                .setNegativeButton(context.getString(R.string.cancel), AlertActionClickListener(cancel, 10))
                .setPositiveButton(context.getString(R.string.Confirm), AlertActionClickListener(action, 9))
                .show()
        }

        fun showCreateOrganizationAlert(context: Context?, region: Country?, action: () -> Unit) {
            context ?: return
            val regionName = region?.let { context.getString(it.stringRes) } ?: ""
            showConfirm(context, context.getString(R.string.alert_create_organization_title), context.getString(R.string.alert_create_organization_message, regionName), context.getString(R.string.create), action, 14)
        }

        // Account

        fun showSignOutAlert(context: Context, action: () -> Unit) =
            showConfirm(context, context.getString(R.string.alert_sign_out_title), null, context.getString(R.string.alert_sign_out), action, 5)

        fun showDeleteAccountAlert(context: Context, isOrganizationOwner: Boolean, action: () -> Unit) {
            val message = if (isOrganizationOwner) R.string.alert_delete_account_owner_message else R.string.alert_delete_account_message
            showConfirm(context, context.getString(R.string.alert_delete_account_title), context.getString(message), context.getString(R.string.Delete), action, 7)
        }

        fun showCannotDeleteAccountSinceOrgHasOtherUsersAlert(context: Context, action: () -> Unit = {}) =
            showAction(context, context.getString(R.string.alert_cannot_delete_account_title), context.getString(R.string.alert_cannot_delete_account_users), action, 3)

        fun showCannotDeleteAccountSinceOrgHasDevicesAlert(context: Context, action: () -> Unit = {}) =
            showAction(context, context.getString(R.string.alert_cannot_delete_account_title), context.getString(R.string.alert_cannot_delete_account_devices), action, 8)

        fun showVerifyPasswordAlert(context: Context, message: String?, action: (String) -> Unit, cancel: () -> Unit) =
            showInput(context, context.getString(R.string.alert_verify_password_title), message,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, action, 1, cancel)

        fun showVerifyPasswordFailedAlert(context: Context) = showInfo(context, R.string.alert_verify_password_failed)

        fun showVerifyTOTPCodeAlert(context: Context, action: (String) -> Unit) =
            showInput(context, context.getString(R.string.alert_verify_totp_title), null, InputType.TYPE_CLASS_NUMBER, action, 0)

        fun showVerifyTOTPCodeFailedAlert(context: Context, action: () -> Unit = {}) =
            showAction(context, context.getString(R.string.alert_verify_totp_failed), null, action, 21)

        fun showRemoveSnoozeNotificationAlert(context: Context?, action: () -> Unit) {
            context ?: return
            showConfirm(context, context.getString(R.string.alert_remove_snooze_title), null, context.getString(R.string.Confirm), action, 25)
        }

        // Organization, privileges, licence

        fun showUserPrivilegesChangedAlert(context: Context, action: () -> Unit) =
            showAction(context, context.getString(R.string.alert_privileges_changed), null, action, 29)

        fun showOrganizationPlanChangedAlert(context: Context, action: () -> Unit) =
            showAction(context, context.getString(R.string.alert_plan_changed), null, action, 28)

        fun showAccessDeniedAlert(context: Context, finishActivity: Boolean) {
            builder(context, context.getString(R.string.alert_access_denied), null)
                .setPositiveButton(context.getString(android.R.string.ok), AlertBooleanClickListener(context, finishActivity))
                .show()
        }

        fun showInvalidLicense(context: Context) = showInfo(context, R.string.alert_invalid_license)
        fun showInvalidOrganizationFormat(context: Context) = showInfo(context, R.string.alert_invalid_organization_format)
        fun showExceedDeviceGroupLimitAlert(context: Context) = showInfo(context, R.string.alert_exceed_device_group_limit)

        // Connection and server

        fun showFailToConnectServerAlert(context: Context, title: String?, action: () -> Unit = {}) =
            showAction(context, title, context.getString(R.string.alert_fail_to_connect_server), action, 4)

        fun showConnectionLimit(context: Context, action: (DialogInterface, Int) -> Unit) {
            builder(context, context.getString(R.string.alert_connection_limit_title), context.getString(R.string.alert_connection_limit_message))
                .setPositiveButton(context.getString(android.R.string.ok), action)
                .show()
        }

        fun showDeviceIsDisconnectedAlert(context: Context, action: () -> Unit) =
            showAction(context, context.getString(R.string.alert_device_disconnected), null, action, 26)

        // Devices

        fun showInvalidDeviceIdAlert(context: Context, action: () -> Unit) =
            showAction(context, context.getString(R.string.alert_invalid_device_id), null, action, 18)

        fun showDeviceAddedTwiceAlert(context: Context, action: () -> Unit) =
            showAction(context, context.getString(R.string.alert_device_added_twice), null, action, 11)

        fun showMaximumReachedAlert(context: Context, action: () -> Unit) =
            showAction(context, context.getString(R.string.alert_maximum_reached), null, action, 12)

        fun showMoveDeviceAlert(context: Context, groupName: String, action: () -> Unit) =
            showConfirm(context, context.getString(R.string.alert_move_device_title), context.getString(R.string.alert_move_device_message, groupName), context.getString(R.string.Confirm), action, 13)

        fun showNVRSetupIncompleteAlert(context: Context?) = showInfo(context, R.string.alert_nvr_setup_incomplete)

        fun showDeviceIsUpgradingFirmware(context: Context) = showInfo(context, R.string.alert_device_upgrading_firmware)

        fun showUpgradeFirmwareAlert(context: Context?, action: () -> Unit) {
            context ?: return
            showConfirm(context, context.getString(R.string.alert_upgrade_firmware_title), context.getString(R.string.alert_upgrade_firmware_message), context.getString(R.string.update), action, 6)
        }

        fun showUpdateFirmwareFailedAlert(context: Context, action: () -> Unit) =
            showAction(context, context.getString(R.string.alert_update_firmware_failed), null, action, 19)

        fun showForceUpdateFirmwareAlert(context: Context) {
            builder(context, context.getString(R.string.alert_update_firmware_failed), null)
                .setPositiveButton(context.getString(android.R.string.ok), AlertOptionClickListener(0))
                .show()
        }

        fun showRebootThisDeviceAlert(context: Context, action: () -> Unit) =
            showConfirm(context, context.getString(R.string.alert_reboot_device_title), context.getString(R.string.alert_reboot_device_message), context.getString(R.string.Confirm), action, 22)

        fun showRestoreThisDeviceAlert(context: Context, action: () -> Unit) =
            showConfirm(context, context.getString(R.string.alert_restore_device_title), context.getString(R.string.alert_restore_device_message), context.getString(R.string.Confirm), action, 15)

        fun showResetTamperingFailedAlert(context: Context) = showInfo(context, R.string.alert_reset_tampering_failed)

        // Access control

        fun showFailedGetDoorData(context: Context) = showInfo(context, R.string.alert_failed_get_door_data)
        fun showFailUnlockDoor(context: Context) = showInfo(context, R.string.alert_fail_unlock_door)
        fun showLockDoor(context: Context) = showInfo(context, R.string.alert_fail_lock_door)

        // Playback, archives, snapshots

        fun showNoEventsAlert(context: Context) = showInfo(context, R.string.alert_no_events)
        fun showSaveSnapshotFailedAlert(context: Context) = showInfo(context, R.string.alert_save_snapshot_failed)
        fun showExportTooManyAlert(context: Context) = showInfo(context, R.string.alert_export_too_many)
        fun showReachCameraArchiveConcurrencyLimitAlert(context: Context) = showInfo(context, R.string.alert_archive_concurrency_limit)
        fun showReachNVRArchiveConcurrencyLimitAlert(context: Context, message: String?) =
            showInfo(context, context.getString(R.string.alert_archive_concurrency_limit), message)

        fun showCancelArchivingAlert(context: Context?, action: () -> Unit) {
            context ?: return
            showConfirm(context, context.getString(R.string.alert_cancel_archiving_title), null, context.getString(R.string.Confirm), action, 27)
        }

        fun showDownloadFileAlert(context: Context, action: () -> Unit) =
            showConfirm(context, context.getString(R.string.alert_download_file_title), null, context.getString(R.string.alert_download), action, 17)

        // Messages, alarms, feedback

        fun showRemoveRuleAlert(context: Context, snoozeFor: SnoozeFor?, action: () -> Unit) {
            val message = if (snoozeFor == SnoozeFor.everyone) R.string.alert_remove_rule_everyone else R.string.alert_remove_rule_only_me
            showConfirm(context, context.getString(R.string.alert_remove_rule_title), context.getString(message), context.getString(R.string.Delete), action, 1)
        }

        fun showResumeAlarmAlert(context: Context, action: () -> Unit) =
            showConfirm(context, context.getString(R.string.alert_resume_alarm_title), null, context.getString(R.string.Confirm), action, 24)

        fun showFailedToReportAlert(context: Context) = showInfo(context, R.string.alert_failed_to_report)
        fun showSendFeedbackFailure(context: Context) = showInfo(context, R.string.alert_send_feedback_failure)

        fun showCannotAccessPermissionAlert(context: Context, action: () -> Unit) =
            showConfirm(context, context.getString(R.string.alert_cannot_access_permission), null, context.getString(R.string.alert_open_settings), action, 0)

        // The button actions the Alert*ClickListener classes dispatch to

        fun runCannotAccessPermissionAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runRemoveRuleAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runSsoSignInFailAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runCannotDeleteAccountOtherUsersAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runFailToConnectServerAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runSignOutAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runUpgradeFirmwareAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runDeleteAccountAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runCannotDeleteAccountDevicesAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runSwitchAccountAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runSwitchAccountCancelAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runDeviceAddedTwiceAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runMaximumReachedAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runMoveDeviceAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runCreateOrganizationAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runRestoreDeviceAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runNotVendorCustomerAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runDownloadFileAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runInvalidDeviceIdAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runUpdateFirmwareFailedAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runVerifyPasswordCancelAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runTotpFailedAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runRebootDeviceAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runInvalidUserAttributesAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runResumeAlarmAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runRemoveSnoozeNotificationAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runDeviceDisconnectedAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runCancelArchivingAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runOrganizationPlanChangedAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()
        fun runUserPrivilegesChangedAction(callback: () -> Unit, dialog: DialogInterface?, which: Int) = callback()

        fun runTotpInputAction(callback: (String) -> Unit, textView: TextView, dialog: DialogInterface?, which: Int) =
            callback(textView.text.toString())

        fun runPasswordInputAction(callback: (String) -> Unit, textView: TextView, dialog: DialogInterface?, which: Int) =
            callback(textView.text.toString())

        // Access denied inside a screen closes that screen.
        fun runAccessDeniedAction(finishActivity: Boolean, context: Context, dialog: DialogInterface?, which: Int) {
            if (finishActivity) (context as? Activity)?.finish()
        }

        // The firmware-update failure has been seen: the alert is not raised again for it.
        fun resetUpdateFirmwareError(dialog: DialogInterface?, which: Int) {
            OutdatedFirmwareManager.shared().updateFirmwareError.value = false
        }

        fun doNothing(dialog: DialogInterface?, which: Int) {}
    }
}
