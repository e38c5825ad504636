/*
 * Clears an object's state; FactoryPool.release calls it before repooling.
 */
package pool;

public interface Resetter {
    public abstract void reset(Object v);
}
