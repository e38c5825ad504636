/*
 * Static wrappers for Android text segmentation: l builds a grapheme-cluster finder over the text
 * and paint, m casts an object to SegmentFinder, and o does nothing.
 */
package androidx.compose.foundation.text.input.internal;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class e {
    public static GraphemeClusterSegmentFinder l(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    public static SegmentFinder m(Object obj) {
        return (SegmentFinder) obj;
    }

    public static void o() {
    }
}
