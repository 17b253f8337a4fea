/*
 * Iterates Ints from first by step, returning next and then advancing it until next equals last,
 * which clears hasNext. For 1, 3 and step 1 it yields 1, 2 and 3, then throws
 * NoSuchElementException.
 */
package app.range

public class IntProgressionIterator internal constructor(first: Int, last: Int, step: Int) : IntIterator() {
    private val step: Int = step
    private val finalElement: Int = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Int = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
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
