/*
 * Wraps a no-argument Kotlin callback as a Runnable. Its run method hands the callback to
 * AsyncTask.runTask for mode 0 or to CharmanderFactoryImp.runTask for any other mode, and does
 * nothing else with it.
 */
package com.telvelia.vortex.common;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    // Selects which class runs the callback.
    public final int mode;
    public final Function0 callback;

    public CallbackRunnable(Function0 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AsyncTask.runTask(callback);
                break;
            default:
                CharmanderFactoryImp.runTask(callback);
                break;
        }
    }
}
