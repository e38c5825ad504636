/*
 * Routes list item taps to one of two unrelated handlers, reusing one class for the multichannel
 * layout list and for ModalBottomSheet lists. The source object and fragment are stored untyped
 * and cast on each tap, so their real types must match the type code.
 */
package com.telvelia.vortex.multichannel;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.telvelia.vortex.widget.ModalBottomSheet;

public final class MultiChannelItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object source;
    public final Fragment fragment;

    public MultiChannelItemClickListener(Object obj, Fragment fragment, int i) {
        this.type = i;
        this.source = obj;
        this.fragment = fragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int type = this.type;
        Fragment fragment = this.fragment;
        Object obj = this.source;
        // Type 0 needs a LayoutOption array with a MultiChannelFragment, and any other type needs
        // a ListView with a ModalBottomSheet; position and id pass through unchanged.
        switch (type) {
            case 0:
                MultiChannelFragment.Companion.onLayoutItemSelected((LayoutOption[]) obj, (MultiChannelFragment) fragment, adapterView, view, position, id);
                return;
            default:
                ModalBottomSheet.Companion.dispatchItemClick((ListView) obj, (ModalBottomSheet) fragment, adapterView, view, position, id);
                return;
        }
    }
}
