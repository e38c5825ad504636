/*
 * Supplies new objects when FactoryPool.acquire finds its pool empty.
 */
package pool;

public interface Factory {
    public abstract Object create();
}
