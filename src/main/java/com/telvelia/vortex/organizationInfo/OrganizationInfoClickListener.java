/*
 * Turns clicks on the organization info screen into calls on OrganizationInfoFragment, using its
 * instance methods rather than static helpers. The type code fixed at construction selects the
 * method, and the clicked view is passed through.
 */
package com.telvelia.vortex.organizationInfo;

import android.view.View;

public final class OrganizationInfoClickListener implements View.OnClickListener {
    public final int type;
    public final OrganizationInfoFragment fragment;

    public OrganizationInfoClickListener(OrganizationInfoFragment organizationInfoFragment, int i) {
        this.type = i;
        this.fragment = organizationInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        OrganizationInfoFragment organizationInfoFragment = this.fragment;
        // Type 0 closes. Type 1 and any other value open the upgrade handler.
        switch (i) {
            case 0:
                // onCloseClick and onUpgradeClick are called on the fragment instance, so they
                // must stay visible to this package.
                organizationInfoFragment.onCloseClick(view);
                return;
            default:
                organizationInfoFragment.onUpgradeClick(view);
                return;
        }
    }
}
