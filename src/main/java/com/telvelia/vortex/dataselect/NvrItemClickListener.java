/*
 * On each click, asks the adapter for its current click handler and passes it the DeviceItem bound
 * at construction. The index chooses between the NVR call and the delete call.
 */
package com.telvelia.vortex.dataselect;

import android.view.View;

import com.telvelia.vortex.common.DeviceItem;

public final class NvrItemClickListener implements View.OnClickListener {
    // Selects which click handler is called.
    public final int which;
    public final NvrAdapter adapter;
    public final DeviceItem item;

    public NvrItemClickListener(NvrAdapter nvrAdapter, DeviceItem deviceItem, int which) {
        this.which = which;
        this.adapter = nvrAdapter;
        this.item = deviceItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                // The handler is fetched from the adapter on every click rather than stored here,
                // so whatever the adapter returns at click time is the one called.
                this.adapter.getClickHandler().onNVRClick(this.item);
                return;
            default:
                this.adapter.getClickHandler().onDeleteClick(this.item);
                return;
        }
    }
}
