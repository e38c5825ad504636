/*
 * Its invoke only checks that the target is a StatsListener, throwing ClassCastException for any
 * other object and NullPointerException for null.
 */
package app.metrics;

import com.google.android.exoplayer2.o0_2;

import counters.TrackStats;

import util.ListenerEvent;

public final class NoopUpdater implements ListenerEvent {
   public final int type;
   
   public NoopUpdater(Tracks tracks, o0_2 exoFormat, TrackStats trackStats, int type) {
      this.type = type;
   }
   
   @Override
   public final void invoke(Object obj) {
      switch (type) {
         case 0:
         default:
            ((StatsListener) obj).getClass();
            break;
      }
   }
}
