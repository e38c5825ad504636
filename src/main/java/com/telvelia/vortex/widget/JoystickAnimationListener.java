/*
 * Applies each animation frame to a view chosen by the index: joystick labels for 0 and 1, a media
 * time bar otherwise.
 */
package com.telvelia.vortex.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class JoystickAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final View view;

    public JoystickAnimationListener(final int index, final View view) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator vA) {
        switch (this.index) {
            case 0:
                Joystick.updateFadeColor((TextView) this.view, vA);
                break;
            case 1:
                JoystickV2.updateFadeColor((TextView) this.view, vA);
                break;
            default:
                // The view must be a DefaultTimeBar and the animated value a Float, or the casts
                // throw; after the value is stored, the bar is invalidated so it redraws.
                DefaultTimeBar timeBar = (DefaultTimeBar) this.view;
                timeBar.g0 = (Float) vA.getAnimatedValue();
                timeBar.invalidate(timeBar.a);
                break;
        }
    }
}
