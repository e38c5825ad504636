/*
 * Adapts a click into a call on Listener that carries an integer source id, so one Listener can
 * tell apart clicks from several views by the id each adapter was built with.
 */
package com.telvelia.vortex.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        /**
         * Receives the source id given to the constructor first, then the clicked view.
         */
        void _internalCallbackOnClick(int i, View view);
    }

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    public void onClick(View callbackArg_0) {
        this.mListener._internalCallbackOnClick(this.mSourceId, callbackArg_0);
    }
}
