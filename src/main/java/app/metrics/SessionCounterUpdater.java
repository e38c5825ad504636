/*
 * For any type other than 0, adds bytes and count to per-session Long totals in two maps. Each map
 * is keyed by the id that the collector's session manager gives for the context's timeline and
 * period key. Type 0 only checks that the listener is a StatsListener.
 */
package app.metrics;

import com.google.android.exoplayer2.j2_2;

import java.util.HashMap;

import util.ListenerEvent;

/** Adds the counts of a tracks context to the per-session totals. */
public final class SessionCounterUpdater implements ListenerEvent {
   public final Tracks session;
   
   public final int count, type;
   
   public final long bytes;
   
   public SessionCounterUpdater(Tracks session, int count, long bytes, long availableBytesLeft, int type) {
      this.type = type;
      this.session = session;
      this.count = count;
      this.bytes = bytes;
   }
   
   @Override
   public final void invoke(Object metricsListener) {
      switch (type) {
         case 0:
            ((StatsListener) metricsListener).getClass();
            break;
         
         default:
            PlaybackStatsCollector cc = (PlaybackStatsCollector) (StatsListener) metricsListener;
            cc.getClass();
            // Without a period key no session id is formed, so nothing is counted for this event.
            if (session.periodKey != null) {
               j2_2 formatHolder = session.timeline;
               String value = cc.sessionManager.getSessionId(formatHolder, session.periodKey);
               HashMap hashMap = cc.bytesBySession;
               Long l = (Long) hashMap.get(value);
               // A missing entry starts from 0. For example, a first event with 4096 bytes stores
               // 4096, and a second with 1024 makes 5120.
               long v0 = (l == null ? 0L : l) + bytes;
               hashMap.put(value, v0);
               hashMap = cc.countBySession;
               l = (Long) hashMap.get(value);
               v0 = (l == null ? 0L : l) + count;
               hashMap.put(value, v0);
            } return;
      }
   }
}
