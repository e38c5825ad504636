package app.metrics;

import android.media.metrics.LogSessionId;

import kotlinx.coroutines.j0_2;

import util.Util;

public final class MetricsSessionHolder {
   static {
      // Before API 31 only the empty holder can be built; later the wrapper class is loaded instead.
      if (Util.SDK_INT < 31) {
         new MetricsSessionHolder();
      } else {
         // Reading NO_INDEX initializes LogSessionWrapper, because the field is not a compile-time
         // constant.
         int index = LogSessionWrapper.NO_INDEX;
      }
   }
   
   public final LogSessionWrapper wrapper;
   
   public MetricsSessionHolder(LogSessionId logSessionId) {
      this(new LogSessionWrapper(logSessionId));
   }
   
   public MetricsSessionHolder(LogSessionWrapper wrapper) {
      this.wrapper = wrapper;
   }
   
   /**
    * This holder's wrapper is always null, and j0_2.e is handed true only below API 31.
    */
   public MetricsSessionHolder() {
      this((LogSessionWrapper) null);
      j0_2.e(Util.SDK_INT < 31);
   }
}
