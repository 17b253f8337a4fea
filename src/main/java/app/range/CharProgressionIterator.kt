/*
 * Steps a char code from first toward last by step and returns each code as a Char. Reaching the
 * last code clears hasNext. An empty start puts next on that code with hasNext false, so the first
 * nextChar throws.
 */
package app.range

public class CharProgressionIterator internal constructor(first: Char, last: Char, step: Int) : CharIterator() {
    private val step: Int = step
    private val finalElement: Int = last.code
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Int = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
