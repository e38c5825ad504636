/*
 * Stores its type as the collector's lastReason. When that type is 1 it also sets sawReasonOne,
 * which is only ever set to true here.
 */
package app.metrics;

import com.google.android.exoplayer2.s1_2;

import util.ListenerEvent;

public final class FlagUpdater implements ListenerEvent {
   public final int type;
   
   public FlagUpdater(int type, s1_2 event, s1_2 oldEvents, Tracks tracks) {
      this.type = type;
   }
   
   @Override
   public final void invoke(Object obj) {
      StatsListener listener = (StatsListener) obj;
      listener.getClass();
      final PlaybackStatsCollector cc = (PlaybackStatsCollector) listener;
      // The flag latches, so later events of other types leave sawReasonOne true while lastReason
      // changes.
      if (type == 1) {
         cc.sawReasonOne = true;
      } cc.lastReason = type;
   }
}
