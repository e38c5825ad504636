/*
 * When dispatched to a listener, copies the data type of the stored media load info into the
 * PlaybackStatsCollector's lastDataType.
 */
package app.metrics;

import java.io.IOException;

import source.LoadEventInfo;
import source.MediaLoadInfo;

import util.ListenerEvent;

public final class ErrorStateUpdater implements ListenerEvent {
   public final MediaLoadInfo mediaPeriod;
   
   public ErrorStateUpdater(Tracks tracks, LoadEventInfo state, MediaLoadInfo mediaPeriod, IOException loadError, boolean wasCanceled) {
      this.mediaPeriod = mediaPeriod;
   }
   
   /**
    * The listener must be a PlaybackStatsCollector, or the cast throws ClassCastException.
    */
   @Override
   public final void invoke(Object cc) {
      ((PlaybackStatsCollector) (StatsListener) cc).lastDataType = mediaPeriod.dataType;
   }
}
