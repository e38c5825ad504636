/*
 * Picks a bounds-transform animation spec by the int given at construction: 0 delegates to
 * AnimateBoundsModifierKt.a, and any other value to SharedTransitionScopeKt.a.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.geometry.Rect;

public final class a_2 implements BoundsTransform {
    public final int a;

    public a_2(int i) {
        a = i;
    }

    @Override
    public final FiniteAnimationSpec transform(Rect rect, Rect rect2) {
        switch (a) {
            case 0:
                return AnimateBoundsModifierKt.a(rect, rect2);
            default:
                return SharedTransitionScopeKt.a(rect, rect2);
        }
    }
}
