/*
 * Handles a dialog button click for alerts that carry an input TextView. It hands a one-argument
 * Kotlin callback, that TextView, the dialog and the button index to an AlertUtility input action:
 * the TOTP action for mode 0 and the password action otherwise.
 */
package com.telvelia.vortex.common;

import android.content.DialogInterface;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class AlertTextClickListener implements DialogInterface.OnClickListener {

    // Selects which alert action handles the click.
    public final int mode;
    public final Function1 callback;
    /**
     * Holds the view itself rather than its text at construction, so any text the action reads
     * from it is the value at click time.
     */
    public final TextView textView;

    public AlertTextClickListener(Function1 callback, TextView textView, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.textView = textView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                AlertUtility.Companion.runTotpInputAction(callback, textView, dialog, which);
                break;
            default:
                AlertUtility.Companion.runPasswordInputAction(callback, textView, dialog, which);
                break;
        }
    }
}
