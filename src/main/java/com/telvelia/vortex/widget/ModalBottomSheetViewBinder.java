/*
 * Lets SimpleAdapter hand each item view's binding to ModalBottomSheet; returning false makes the
 * adapter fall back to its own default binding.
 */
package com.telvelia.vortex.widget;

import android.view.View;
import android.widget.SimpleAdapter;

public final class ModalBottomSheetViewBinder implements SimpleAdapter.ViewBinder {
    @Override
    public final boolean setViewValue(final View view, final Object data, final String textValue) {
        return ModalBottomSheet.Companion.bindItemView(view, data, textValue);
    }
}
