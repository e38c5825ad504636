/*
 * Routes clicks to five static CreateOrganizationFragment handlers by an index set at
 * construction, passing the fragment and the clicked view. The mapping is 0 next, 1 back, 2
 * country, 3 terms, and every other value close.
 */
package com.telvelia.vortex.login;

import android.view.View;

public final class CreateOrganizationClickListener implements View.OnClickListener {
    // Selects which click handler is called.
    public final int which;
    public final CreateOrganizationFragment fragment;

    public CreateOrganizationClickListener(CreateOrganizationFragment createOrganizationFragment, int which) {
        this.which = which;
        this.fragment = createOrganizationFragment;
    }

    @Override
    public final void onClick(View view) {
        // Because default takes every index beyond 3, a listener built with 7 or -1 behaves
        // exactly like one built with 4 and calls onCloseClick.
        switch (this.which) {
            case 0:
                CreateOrganizationFragment.onNextClick(this.fragment, view);
                return;
            case 1:
                CreateOrganizationFragment.onBackClick(this.fragment, view);
                return;
            case 2:
                CreateOrganizationFragment.onCountryClick(this.fragment, view);
                return;
            case 3:
                CreateOrganizationFragment.onTermsClick(this.fragment, view);
                return;
            default:
                CreateOrganizationFragment.onCloseClick(this.fragment, view);
                return;
        }
    }
}
