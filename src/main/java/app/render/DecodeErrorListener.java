package app.render;

import android.graphics.ImageDecoder;

/** Gives up on images that only decode partially. */
public final class DecodeErrorListener implements ImageDecoder.OnPartialImageListener {
   @Override
   public final boolean onPartialImage(ImageDecoder.DecodeException e) {
      // Returning false makes ImageDecoder throw the DecodeException instead of handing back the
      // partly decoded image.
      return false;
   }
}
