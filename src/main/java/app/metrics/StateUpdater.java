/*
 * For every type, invoke only casts the target to StatsListener, so it has no effect beyond
 * throwing on a wrong or null listener.
 */
package app.metrics;

import source.LoadEventInfo;
import source.MediaLoadInfo;

import util.ListenerEvent;

public final class StateUpdater implements ListenerEvent {
   public final int type;
   
   public StateUpdater(Tracks tracks, LoadEventInfo state, MediaLoadInfo availableBytesLeft, int type) {
      this.type = type;
   }
   
   @Override
   public final void invoke(Object obj) {
      switch (type) {
         case 0:
         case 1:
         default:
            ((StatsListener) obj).getClass();
            break;
      }
   }
}
