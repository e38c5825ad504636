/*
 * Runnable that passes a stored int to an IntConsumer through one of two handwriting-gesture
 * helpers. A selector of 0 uses the legacy helper, and any other value uses the newer one.
 */
package androidx.compose.foundation.text.input.internal;

import java.util.function.IntConsumer;

public final class c_2 implements Runnable {
    public final int a;
    public final IntConsumer c;
    public final int i;

    /**
     * The second parameter is the value passed on, and the third is the selector, so swapping them
     * sends the wrong value.
     */
    public c_2(IntConsumer intConsumer, int i, int i2) {
        a = i2;
        c = intConsumer;
        this.i = i;
    }

    @Override
    public final void run() {
        int type = this.a;
        int value = this.i;
        IntConsumer consumer = this.c;
        switch (type) {
            case 0:
                Api34LegacyPerformHandwritingGestureImpl.a(consumer, value);
                return;
            default:
                Api34PerformHandwritingGestureImpl.a(consumer, value);
                return;
        }
    }
}
