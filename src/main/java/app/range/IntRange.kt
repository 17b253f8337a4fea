/*
 * Int range whose start and endInclusive read first and last from IntProgression. Step defaults to
 * 1.
 */
package app.range

public class IntRange(start: Int, endInclusive: Int,step: Int = 1) : IntProgression(start,endInclusive,step), ClosedRange<Int> {
    public override val start: Int get() = first
    companion object {
        public val EMPTY: IntRange = IntRange(1, 0)
    }
    public override val endInclusive: Int get() = last

    /**
     * Tests only the bounds, so a value between first and last that a larger step would skip still
     * counts as contained.
     */
    public operator fun contains(value: Int): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    /**
     * Compares first and last but not step, and treats all empty ranges as equal.
     */
    public override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    public override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    public override fun toString(): String = "$first..$last"
}
