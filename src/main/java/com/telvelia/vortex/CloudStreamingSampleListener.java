/*
 * Passes each decoded media format sample on to one of two stream-control wrappers. The target, a
 * timestamp and a kind are fixed when the listener is built. On each onSample call, kind picks the
 * static handler, which gets the target, the stored time, both sample times and both format
 * objects.
 */
package com.telvelia.vortex;

import android.media.MediaFormat;

import com.google.android.exoplayer2.Format;

import video.SampleListener;

public final class CloudStreamingSampleListener implements SampleListener {

    /**
     * Only 0 is matched; any other value takes the default branch.
     */
    public final int kind;

    /**
     * Typed as Object so one listener class can serve both wrapper types. The cast happens only
     * when a sample arrives.
     */
    public final Object target;

    /**
     * Stored once, so every sample seen by this instance reports the same value next to the two
     * per-sample times.
     */
    public final long time;

    public CloudStreamingSampleListener(Object target, int kind, long time) {
        this.kind = kind;
        this.target = target;
        this.time = time;
    }

    @Override
    public final void onSample(long firstTime, long secondTime, Format format, MediaFormat mediaFormat) {
        // Kind 0 needs a com.telvelia.vortex wrapper as target. Every other kind needs the
        // multichannelv2 one, or the first sample throws ClassCastException.
        switch (this.kind) {
            case 0:
                // The stored time is passed before the sample's own firstTime and secondTime, so
                // the handler gets three timestamps in that order.
                CloudStreamingControlWrapper.handleVideoFormatChanged((CloudStreamingControlWrapper) this.target, this.time, firstTime, secondTime, format, mediaFormat);
                return;
            default:
                // The fully qualified name tells this wrapper apart from the same-named class in
                // this package.
                com.telvelia.vortex.multichannelv2.stream.CloudStreamingControlWrapper.onFormatChanged((com.telvelia.vortex.multichannelv2.stream.CloudStreamingControlWrapper) this.target, this.time, firstTime, secondTime, format, mediaFormat);
                return;
        }
    }
}
