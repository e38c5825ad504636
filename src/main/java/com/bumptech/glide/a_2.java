/*
 * Key that equals only same-class instances the parent also judges equal; all instances share one
 * hash.
 */
package com.bumptech.glide;

public final class a_2 extends q_2 {
    @Override
    public final boolean equals(Object key) {
        return key instanceof a_2 && super.equals(key);
    }

    @Override
    public final int hashCode() {
        return defaults.Defaults.VALUE.hashCode();
    }
}
