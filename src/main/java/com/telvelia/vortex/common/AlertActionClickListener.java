/*
 * Lets one DialogInterface.OnClickListener type serve many alert dialogs. Each instance holds a
 * Kotlin no-argument callback and a mode. On click it passes the callback, the dialog and the
 * pressed button index to the AlertUtility.Companion action that the mode selects. The listener
 * keeps no other state and does no work of its own, so dismissing the dialog or invoking the
 * callback is left to the selected action. Both fields are final, so a listener's target action
 * never changes after construction.
 */
package com.telvelia.vortex.common;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class AlertActionClickListener implements DialogInterface.OnClickListener {

    // Selects which alert action handles the click.
    public final int mode;
    /**
     * Kotlin Function0, passed untouched to the selected action; this class never invokes it or
     * checks it for null.
     */
    public final Function0 callback;

    public AlertActionClickListener(Function0 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Modes 0 through 28 each map to exactly one action, and any other value, such as 29, 40
        // or -1, falls to the user-privileges-changed action. A new action therefore needs its own
        // case before default, and existing numbers must stay as they are, because instances are
        // built with these numbers.
        switch (mode) {
            case 0:
                // Every case forwards the same three arguments in the same order, so each action
                // takes the callback, the dialog and the button index.
                AlertUtility.Companion.runCannotAccessPermissionAction(callback, dialog, which);
                break;
            case 1:
                AlertUtility.Companion.runRemoveRuleAction(callback, dialog, which);
                break;
            case 2:
                AlertUtility.Companion.runSsoSignInFailAction(callback, dialog, which);
                break;
            case 3:
                AlertUtility.Companion.runCannotDeleteAccountOtherUsersAction(callback, dialog, which);
                break;
            case 4:
                AlertUtility.Companion.runFailToConnectServerAction(callback, dialog, which);
                break;
            case 5:
                AlertUtility.Companion.runSignOutAction(callback, dialog, which);
                break;
            case 6:
                AlertUtility.Companion.runUpgradeFirmwareAction(callback, dialog, which);
                break;
            case 7:
                AlertUtility.Companion.runDeleteAccountAction(callback, dialog, which);
                break;
            case 8:
                AlertUtility.Companion.runCannotDeleteAccountDevicesAction(callback, dialog, which);
                break;
            case 9:
                AlertUtility.Companion.runSwitchAccountAction(callback, dialog, which);
                break;
            case 10:
                AlertUtility.Companion.runSwitchAccountCancelAction(callback, dialog, which);
                break;
            case 11:
                AlertUtility.Companion.runDeviceAddedTwiceAction(callback, dialog, which);
                break;
            case 12:
                AlertUtility.Companion.runMaximumReachedAction(callback, dialog, which);
                break;
            case 13:
                AlertUtility.Companion.runMoveDeviceAction(callback, dialog, which);
                break;
            case 14:
                AlertUtility.Companion.runCreateOrganizationAction(callback, dialog, which);
                break;
            case 15:
                AlertUtility.Companion.runRestoreDeviceAction(callback, dialog, which);
                break;
            case 16:
                AlertUtility.Companion.runNotVendorCustomerAction(callback, dialog, which);
                break;
            case 17:
                AlertUtility.Companion.runDownloadFileAction(callback, dialog, which);
                break;
            case 18:
                AlertUtility.Companion.runInvalidDeviceIdAction(callback, dialog, which);
                break;
            case 19:
                AlertUtility.Companion.runUpdateFirmwareFailedAction(callback, dialog, which);
                break;
            case 20:
                AlertUtility.Companion.runVerifyPasswordCancelAction(callback, dialog, which);
                break;
            case 21:
                AlertUtility.Companion.runTotpFailedAction(callback, dialog, which);
                break;
            case 22:
                AlertUtility.Companion.runRebootDeviceAction(callback, dialog, which);
                break;
            case 23:
                AlertUtility.Companion.runInvalidUserAttributesAction(callback, dialog, which);
                break;
            case 24:
                AlertUtility.Companion.runResumeAlarmAction(callback, dialog, which);
                break;
            case 25:
                AlertUtility.Companion.runRemoveSnoozeNotificationAction(callback, dialog, which);
                break;
            case 26:
                AlertUtility.Companion.runDeviceDisconnectedAction(callback, dialog, which);
                break;
            case 27:
                AlertUtility.Companion.runCancelArchivingAction(callback, dialog, which);
                break;
            case 28:
                AlertUtility.Companion.runOrganizationPlanChangedAction(callback, dialog, which);
                break;
            // Reached for mode 29 and for every out-of-range value, so a wrong mode runs this
            // action rather than failing.
            default:
                AlertUtility.Companion.runUserPrivilegesChangedAction(callback, dialog, which);
                break;
        }
    }
}
