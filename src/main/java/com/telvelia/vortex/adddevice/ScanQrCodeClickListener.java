/*
 * Turns clicks on the QR scan screen into static fragment calls: cancel for kind 0, help finding
 * the code for kind 1, and manual device-ID entry for anything else.
 */
package com.telvelia.vortex.adddevice;

import android.view.View;

public final class ScanQrCodeClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Held directly, so each handler gets this same fragment together with the clicked view.
     */
    public final ScanQrCodeFragment fragment;

    public ScanQrCodeClickListener(ScanQrCodeFragment scanQrCodeFragment, int kind) {
        this.kind = kind;
        this.fragment = scanQrCodeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ScanQrCodeFragment.onCancelClicked(this.fragment, view);
                return;
            case 1:
                ScanQrCodeFragment.onHelpMeFindClicked(this.fragment, view);
                return;
            default:
                // This default also covers kinds above 2 and negative kinds.
                ScanQrCodeFragment.onEnterDeviceIdClicked(this.fragment, view);
                return;
        }
    }
}
