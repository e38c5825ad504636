/*
 * Dispatches clicks for several unrelated screens and widgets from one class: the index chooses
 * the handler and also the type that the untyped target is cast to.
 */
package com.telvelia.vortex.sharearchive;

import android.view.View;

import com.telvelia.vortex.singlechannel.LiveFragment;
import com.telvelia.vortex.singlechannel.PTZControl;
import com.telvelia.vortex.singlechannel.PlaybackFragment;
import com.telvelia.vortex.widget.LicenseBar;

public final class ShareArchiveClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Must be the type the index expects, for example a PTZControl for index 1 or a LicenseBar for
     * any index above 2; a mismatch throws ClassCastException at click time, not at construction.
     */
    public final Object target;

    public ShareArchiveClickListener(final Object target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.index) {
            case 0:
                ShareArchiveActivity.onCloseClick((ShareArchiveActivity) this.target, v);
                break;
            case 1:
                LiveFragment.onPtzHomeClick((PTZControl) this.target, v);
                break;
            case 2:
                PlaybackFragment.handleCollapseClick((PlaybackFragment) this.target, v);
                break;
            default:
                LicenseBar.onNoticeClick((LicenseBar) this.target, v);
                break;
        }
    }
}
