/*
 * Forwards a button click to one of four static ArchiveFragment handlers, picked by the type code
 * given at construction, and hands each handler the fragment and the clicked view. Codes 0, 1 and
 * 2 map to back, edit and delete; every other code, not just 3, selects all.
 */
package com.telvelia.vortex.main.archive;

import android.view.View;

public final class ArchiveFragmentClickListener implements View.OnClickListener {
    public final int type;
    public final ArchiveFragment fragment;

    public ArchiveFragmentClickListener(ArchiveFragment archiveFragment, int i) {
        this.type = i;
        this.fragment = archiveFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        ArchiveFragment archiveFragment = this.fragment;
        switch (i) {
            case 0:
                ArchiveFragment.onBackButtonClick(archiveFragment, view);
                return;
            case 1:
                ArchiveFragment.onEditButtonClick(archiveFragment, view);
                return;
            case 2:
                ArchiveFragment.onDeleteButtonClick(archiveFragment, view);
                return;
            default:
                ArchiveFragment.onSelectAllButtonClick(archiveFragment, view);
                return;
        }
    }
}
