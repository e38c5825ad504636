/*
 * Pooling wrapper: acquire reuses a pooled object or builds a new one with the Factory, and
 * release resets an object before handing it back to the pool.
 */
package pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPool implements Pools.Pool {
    public final Factory factory;
    public final Pools.Pool pool;
    public final Resetter resetter;

    public FactoryPool(final Pools.SynchronizedPool pool, final Factory factory, final Resetter resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public final Object acquire() {
        Object result;
        if ((result = this.pool.acquire()) == null) {
            result = this.factory.create();
            // Level 2 is verbose, so the creation message is logged only when verbose logging is
            // enabled for this tag.
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + result.getClass());
            }
        }

        // Clearing the flag marks a Poolable as in use again; release sets it back.
        if (result instanceof Poolable) {
            ((Poolable) result).getVerifier().recycled = false;
        }

        return result;
    }

    @Override
    public final boolean release(final Object v) {
        if (v instanceof Poolable) {
            ((Poolable) v).getVerifier().recycled = true;
        }

        // The reset runs even if the pool then rejects the object, for example when it is full, in
        // which case release returns false.
        this.resetter.reset(v);
        return this.pool.release(v);
    }
}
