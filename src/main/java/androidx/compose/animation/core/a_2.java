/*
 * Easing that maps a fraction through one of ten fixed curves, chosen by the int given at
 * construction. Values 0 to 5 go to EasingFunctionsKt helpers, 6 goes to EasingKt.a, and 7 and 8
 * go to animator-resource helpers. Any other value, including negatives, falls to
 * AnimatorResources_androidKt.h.
 */
package androidx.compose.animation.core;

import androidx.compose.animation.graphics.res.AnimatorResources_androidKt;

public final class a_2 implements Easing {
    public final int a;

    public a_2(int i) {
        a = i;
    }

    @Override
    public final float transform(float f) {
        switch (a) {
            case 0:
                return EasingFunctionsKt.d(f);
            case 1:
                return EasingFunctionsKt.e(f);
            case 2:
                return EasingFunctionsKt.c(f);
            case 3:
                return EasingFunctionsKt.b(f);
            case 4:
                return EasingFunctionsKt.a(f);
            case 5:
                return EasingFunctionsKt.f(f);
            case 6:
                return EasingKt.a(f);
            case 7:
                return AnimatorResources_androidKt.c(f);
            case 8:
                return AnimatorResources_androidKt.g(f);
            default:
                return AnimatorResources_androidKt.h(f);
        }
    }
}
