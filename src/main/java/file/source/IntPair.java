/*
 * Holds two int values fixed once by the constructor and never changed.
 */
package file.source;

/**
 * A pair of integers.
 */
public final class IntPair {

    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
