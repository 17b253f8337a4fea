/*
 * Iterates Longs from first by step until next equals last. An empty progression starts next at
 * last with hasNext false, so the first nextLong throws NoSuchElementException.
 */
package app.range

public class LongProgressionIterator internal constructor(first: Long, last: Long, step: Long) : LongIterator() {
    private val step: Long = step
    private val finalElement: Long = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Long = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        // The last value is returned exactly once, and clearing hasNext then stops further calls.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
