package app.metrics;

import android.media.metrics.LogSessionId;

/** Holds the log session id that playback metrics are reported under. */
public final class LogSessionWrapper {
   /**
    * Always 0, but it is assigned in the static block rather than being a constant, so reading it
    * from another class runs that block.
    */
   public static final int NO_INDEX;
   
   public final LogSessionId logSessionId;
   
   static {
      NO_INDEX = 0;
      // Loads the platform's empty session id while the class initializes.
      LogSessionId id = LogSessionId.LOG_SESSION_ID_NONE;
   }
   
   public LogSessionWrapper(LogSessionId logSessionId) {
      this.logSessionId = logSessionId;
   }
}
