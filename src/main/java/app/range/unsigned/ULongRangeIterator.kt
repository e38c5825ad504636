package app.range.unsigned

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `ULong`.
 * @property step the number by which the value is incremented on each step.
 */
class ULongRangeIterator(start: ULong, private val end: ULong, private val step: Long) : Iterator<ULong> {
    /**
     * The iterator is empty when start lies past end, compared as unsigned, in the direction of
     * step.
     */
    private var canContinue = if (step > 0) (java.lang.Long.compareUnsigned(start.toLong(), end.toLong()) <= 0) else (java.lang.Long.compareUnsigned(start.toLong(), end.toLong()) >= 0)
    /**
     * An empty iterator parks on end, so next() throws at the end check.
     */
    private var nextValue = if (canContinue) start.toLong() else end.toLong()
    override fun hasNext() = canContinue
    override fun next(): ULong {
        val next = nextValue
        if (next == end.toLong()) {
            if (!canContinue) {
                throw NoSuchElementException()
            }
            canContinue = false
        } else {
            nextValue += step
        }
        return next.toULong()
    }
}
