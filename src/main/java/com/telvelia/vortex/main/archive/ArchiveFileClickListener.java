/*
 * Routes a tap on an archive file entry to the adapter's click handler, chosen by a type code
 * fixed at construction. Type 0 starts playback with player info built from the file, and any
 * other type takes the more-actions path with the raw file.
 */
package com.telvelia.vortex.main.archive;

import android.view.View;

import com.telvelia.vortex.archive.ArchiveFile;

public final class ArchiveFileClickListener implements View.OnClickListener {
    public final int type;
    public final ArchiveFileListAdapter adapter;
    public final ArchiveFile file;

    public ArchiveFileClickListener(ArchiveFileListAdapter archiveFileListAdapter, ArchiveFile archiveFile, int i) {
        this.type = i;
        this.adapter = archiveFileListAdapter;
        this.file = archiveFile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        ArchiveFile archiveFile = this.file;
        ArchiveFileListAdapter archiveFileListAdapter = this.adapter;
        switch (i) {
            case 0:
                // genArchivePlayerInfo runs on every click rather than once when the listener is
                // built.
                archiveFileListAdapter.getClickHandler().onArchiveClick(archiveFileListAdapter.genArchivePlayerInfo(archiveFile));
                return;
            default:
                archiveFileListAdapter.getClickHandler().onArchiveMoreClick(archiveFile);
                return;
        }
    }
}
