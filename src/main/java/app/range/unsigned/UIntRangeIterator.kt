package app.range.unsigned

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `UInt`.
 * @property step the number by which the value is incremented on each step.
 */
class UIntRangeIterator(start: UInt, private val end: UInt, private val step: Int) : Iterator<UInt> {
    /**
     * Compares as unsigned, so the iterator is empty when start lies past end in the step's
     * direction.
     */
    private var canContinue = if (step > 0) (Integer.compareUnsigned(start.toInt(), end.toInt()) <= 0) else (Integer.compareUnsigned(start.toInt(), end.toInt()) >= 0)
    private var nextValue = if (canContinue) start.toInt() else end.toInt()
    override fun hasNext() = canContinue
    override fun next(): UInt {
        val next = nextValue
        // Stops only on exact equality with end, so end must lie on the step grid.
        if (next == end.toInt()) {
            if (!canContinue) {
                throw NoSuchElementException()
            }
            canContinue = false
        } else {
            nextValue += step
        }
        return next.toUInt()
    }
}
