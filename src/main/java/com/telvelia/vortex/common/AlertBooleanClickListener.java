/*
 * On a dialog button click, passes a fixed boolean and Context, together with the dialog and the
 * pressed button index, to AlertUtility.Companion.runAccessDeniedAction. There is no mode, so
 * every instance calls that one action.
 */
package com.telvelia.vortex.common;

import android.content.DialogInterface;
import android.content.Context;

public final class AlertBooleanClickListener implements DialogInterface.OnClickListener {
    public final boolean enabled;
    public final Context context;

    public AlertBooleanClickListener(Context context, boolean enabled) {
        this.enabled = enabled;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AlertUtility.Companion.runAccessDeniedAction(enabled, context, dialog, which);
    }
}
