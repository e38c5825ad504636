/*
 * Routes clicks on account settings views to a static handler on AccountFragment, chosen by the
 * index fixed at construction; one class serves several buttons, each with its own instance.
 */
package com.telvelia.vortex.settings;

import android.view.View;

public final class AccountClickListener implements View.OnClickListener {
    public final int index;
    public final AccountFragment fragment;

    public AccountClickListener(final AccountFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // Indexes 0 through 4 each pick a specific handler; any other value, including a negative
        // one, falls to the snooze-notification handler.
        switch (this.index) {
            case 0:
                AccountFragment.onMfaSwitchClick(this.fragment, v);
                break;
            case 1:
                AccountFragment.onSignOutClick(this.fragment, v);
                break;
            case 2:
                AccountFragment.onCloseClick(this.fragment, v);
                break;
            case 3:
                AccountFragment.onDeleteAccountClick(this.fragment, v);
                break;
            case 4:
                AccountFragment.onEditUserNameClick(this.fragment, v);
                break;
            default:
                AccountFragment.onSnoozeNotificationClick(this.fragment, v);
                break;
        }
    }
}
