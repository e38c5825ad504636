/*
 * Sends a click on the view screen to a static ViewFragment handler chosen by the type code: 0
 * goes to onAddViewClick, and every other value goes to onEditViewClick. The handler receives both
 * the fragment and the clicked view.
 */
package com.telvelia.vortex.main.view;

import android.view.View;

public final class ViewFragmentClickListener implements View.OnClickListener {
    public final int type;
    public final ViewFragment fragment;

    public ViewFragmentClickListener(ViewFragment viewFragment, int i) {
        this.type = i;
        this.fragment = viewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        ViewFragment viewFragment = this.fragment;
        switch (i) {
            case 0:
                ViewFragment.onAddViewClick(viewFragment, view);
                return;
            default:
                ViewFragment.onEditViewClick(viewFragment, view);
                return;
        }
    }
}
