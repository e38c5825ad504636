package app.metrics;

import com.google.android.exoplayer2.r1_2;

import playback.PlaybackEventListener;
import source.SourceEventListener;

/** Combines the listener interfaces needed to follow player events. */
public interface MetricsListener extends r1_2, SourceEventListener, PlaybackEventListener {}
