/*
 * Empties a List on release; a non-List object throws ClassCastException.
 */
package pool;

import java.util.List;

public final class ListClearer implements Resetter {
    @Override
    public final void reset(final Object v) { ((List) v).clear(); }
}
