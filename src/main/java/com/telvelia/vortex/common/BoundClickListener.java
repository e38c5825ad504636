/*
 * Packs three handler arguments of unrelated types into Object fields so one listener class can
 * serve three click handlers. On click, the mode picks the handler and the fields are cast to its
 * parameter types, then passed in order with the view.
 */
package com.telvelia.vortex.common;

import android.view.View;

import com.telvelia.vortex.databinding.DialogDateTimePickerBinding;
import com.telvelia.vortex.main.message.MessageDetail;
import com.telvelia.vortex.main.view.ViewAdapter;
import com.telvelia.vortex.main.view.ViewItem;
import com.telvelia.vortex.messagedetail.MessageDetailFragment;

import kotlin.jvm.functions.Function1;

public final class BoundClickListener implements View.OnClickListener {
    // Selects which handler receives the click; the meaning of the bound objects depends on it.
    public final int mode;
    /**
     * The runtime types of first, second and third must match the mode. Mode 0 needs a
     * DialogDateTimePickerBinding, a DateTimePickerDialog and a Function1, and mode 1 needs a
     * ViewAdapter, a ViewItem and a GroupItem. Any other mode needs a DeviceItem, a
     * MessageDetailFragment and a MessageDetail.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The parameters put mode third and the third bound object last, unlike the field order.
     */
    public BoundClickListener(Object first, Object second, int mode, Object third) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        // A mismatched object throws ClassCastException when the click happens, not at
        // construction, while a null field passes the cast and reaches the handler as null.
        switch (mode) {
            case 0:
                DateTimePickerDialog.onApplyClick((DialogDateTimePickerBinding) first,
                        (DateTimePickerDialog) second, (Function1) third, view);
                break;
            case 1:
                ViewAdapter.onGroupExpandClick((ViewAdapter) first, (ViewItem) second, (GroupItem) third, view);
                break;
            default:
                MessageDetailFragment.openPlayback((DeviceItem) first, (MessageDetailFragment) second,
                        (MessageDetail) third, view);
                break;
        }
    }
}
