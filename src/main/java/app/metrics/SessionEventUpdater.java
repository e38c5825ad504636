/*
 * For type 0, builds a FormatUpdate from the load's format, its selection reason and the session
 * id of the context. It then puts the update in the collector's pending text, audio or video slot
 * by track type, replacing any earlier value. Other types only check that the listener is a
 * StatsListener.
 */
package app.metrics;

import com.google.android.exoplayer2.j2_2;
import com.google.android.exoplayer2.o0_2;

import source.MediaLoadInfo;
import source.MediaPeriodKey;

import util.ListenerEvent;

/** Stores the format of a load event as the pending format for its track type. */
public final class SessionEventUpdater implements ListenerEvent {
   public final MediaLoadInfo eventTime;
   
   public final Tracks tracks;
   
   public final int type;
   
   public SessionEventUpdater(Tracks tracks, MediaLoadInfo eventTime, int type) {
      this.type = type;
      this.tracks = tracks;
      this.eventTime = eventTime;
   }
   
   @Override
   public final void invoke(Object obj) {
      switch (type) {
         case 0:
            final PlaybackStatsCollector cc = (PlaybackStatsCollector) (StatsListener) obj;
            cc.getClass();
            // With no period key no session id exists, so the pending formats stay as they were.
            if (tracks.periodKey != null) {
               o0_2 mediaItem = eventTime.format;
               // A load without a format throws NullPointerException here, before any slot is
               // changed.
               mediaItem.getClass();
               MediaPeriodKey mediaPeriodId = tracks.periodKey;
               mediaPeriodId.getClass();
               j2_2 formatHolder = tracks.timeline;
               String contentSessionId = cc.sessionManager.getSessionId(formatHolder, mediaPeriodId);
               int windowIndex = eventTime.selectionReason;
               final FormatUpdate sessionEvent = new FormatUpdate(mediaItem, windowIndex, contentSessionId);
               // Track types outside 0 to 3 match no case, so the update is built but not stored.
               switch (eventTime.trackType) {
                  case 3:
                     cc.pendingTextFormat = sessionEvent;
                     break;
                  
                  case 1:
                     cc.pendingAudioFormat = sessionEvent;
                     break;
                  
                  // Track types 0 and 2 share the video slot, so the later of two such loads wins.
                  case 0:
                  case 2:
                     cc.pendingVideoFormat = sessionEvent;
                     break;
               }
            } break;
         
         default:
            ((StatsListener) obj).getClass();
            break;
      }
   }
}
