package com.telvelia.vortex.main.view;

import android.view.View;

import com.telvelia.vortex.common.DeviceItem;

/**
 * Used by both grid and list device cells. Types 0 and 1 are the grid holder's more button and
 * row, the rest the list holder's. Each call receives the device and handler captured at
 * construction.
 */
public final class DeviceClickListener implements View.OnClickListener {
    public final int type;
    public final DeviceItem device;
    public final ViewOnItemClickHandler handler;

    public DeviceClickListener(DeviceItem deviceItem, ViewOnItemClickHandler viewOnItemClickHandler, int i) {
        this.type = i;
        this.device = deviceItem;
        this.handler = viewOnItemClickHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        ViewOnItemClickHandler viewOnItemClickHandler = this.handler;
        DeviceItem deviceItem = this.device;
        switch (i) {
            case 0:
                viewOnItemClickHandler.onDeviceMoreClick(deviceItem);
                return;
            case 1:
                viewOnItemClickHandler.onDeviceClick(deviceItem);
                return;
            case 2:
                viewOnItemClickHandler.onDeviceMoreClick(deviceItem);
                return;
            // Type 3 and every unmatched value land here.
            default:
                viewOnItemClickHandler.onDeviceClick(deviceItem);
                return;
        }
    }
}
