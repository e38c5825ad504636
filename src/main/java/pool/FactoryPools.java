/*
 * Builds synchronized pools of the given capacity, all sharing one static Limiter as their
 * resetter.
 */
package pool;

import androidx.core.util.Pools;

import shared.Limiter;

public abstract class FactoryPools {
    public static final Limiter sharedLimiter = new Limiter(3);

    public static FactoryPool createPool(final int size, final Factory factory) {
        return new FactoryPool(new Pools.SynchronizedPool(size), factory, sharedLimiter);
    }
}
