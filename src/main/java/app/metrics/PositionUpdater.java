/*
 * For type 1, adds the main and extra counts of an EventCounters snapshot to the collector's
 * running totals. Every other type only checks the listener's type.
 */
package app.metrics;

import counters.EventCounters;

import util.ListenerEvent;

public final class PositionUpdater implements ListenerEvent {
   public final EventCounters update;
   
   public final int type;
   
   public PositionUpdater(int type, Tracks tracks, EventCounters mediaInfo) {
      this.type = type;
      update = mediaInfo;
   }
   
   @Override
   public final void invoke(Object obj) {
      switch (type) {
         case 1:
            PlaybackStatsCollector cc = (PlaybackStatsCollector) (StatsListener) obj;
            // The totals grow on each dispatch, so dispatching the same event twice counts it
            // twice.
            cc.mainCountTotal += update.mainCount;
            cc.extraCountTotal += update.extraCount;
            break;
         
         default:
            ((StatsListener) obj).getClass();
            break;
      }
   }
}
