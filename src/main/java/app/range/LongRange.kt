/*
 * Long range exposing LongProgression's first and last as ClosedRange bounds, with membership,
 * emptiness, equality and hashing based on them.
 */
package app.range

public class LongRange(start : Long, endInclusive: Long) : LongProgression(start,endInclusive),
    ClosedRange<Long> {
    public override val start: Long get() = first
    public override val endInclusive: Long get() = last

    public operator fun contains(value: Long): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    public override fun equals(other: Any?): Boolean =
        other is LongRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * Folds each 64-bit bound by xoring its high 32 bits into its low ones, combines them with 31,
     * then truncates to Int.
     */
    public override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    public override fun toString(): String = "$first..$last"

    companion object {
        /**
         * LongProgression keeps last at endInclusive 0 here, so first 1 exceeds it and isEmpty is
         * true.
         */
        public val EMPTY: LongRange = LongRange(1, 0)
    }
}
