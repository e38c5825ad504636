/*
 * Sends clicks from the edit-user-name screen to EditUserNameFragment, with the handler chosen by
 * the index given at construction.
 */
package com.telvelia.vortex.settings;

import android.view.View;

public final class EditUserNameClickListener implements View.OnClickListener {
    public final int index;
    public final EditUserNameFragment fragment;

    public EditUserNameClickListener(final EditUserNameFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // Only index 0 navigates back; every other index, such as 1 or -1, clears the user name.
        switch (this.index) {
            default:
                EditUserNameFragment.clearUserName(this.fragment, v);
                break;
            case 0:
                EditUserNameFragment.navigateBack(this.fragment, v);
                break;
        }
    }
}
