/*
 * Routes clicks either to MainActivity handlers or to SceneFragment.onAddSceneClick. An index
 * chooses the handler, and an untyped target is cast to whichever class that index expects.
 */
package com.telvelia.vortex.main;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {
    // Selects which click handler is called; the target is a MainActivity or a SceneFragment.
    public final int which;
    public final Object target;

    public MainClickListener(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 4 cast target to MainActivity and every other index casts it to
        // SceneFragment. A non-null target of the other class throws ClassCastException on click.
        // Index 0 goes through MainActivity$onCreate$2 rather than MainActivity itself.
        switch (this.which) {
            case 0:
                MainActivity$onCreate$2.onMenuClick((MainActivity) this.target, view);
                return;
            case 1:
                MainActivity.onMyAccountClick((MainActivity) this.target, view);
                return;
            case 2:
                MainActivity.onNotificationClick((MainActivity) this.target, view);
                return;
            case 3:
                MainActivity.onHelpClick((MainActivity) this.target, view);
                return;
            case 4:
                MainActivity.onLogoutClick((MainActivity) this.target, view);
                return;
            default:
                SceneFragment.onAddSceneClick((SceneFragment) this.target, view);
                return;
        }
    }
}
