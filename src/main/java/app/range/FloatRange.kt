/*
 * A Float range whose bounds are both fixed at 0.0f, so it describes only the point 0.0 and is
 * never empty.
 */
package app.range

/**
 * A range of values of type `Float`.
 */
public class FloatRange : ClosedFloatingPointRange<Float> {
    public override val start: Float = 0.0f
    public override val endInclusive: Float = 0.0f

    public override fun lessThanOrEqual(a: Float, b: Float): Boolean = a <= b

    /**
     * Written as a negation so that a NaN bound would also count as empty, since comparisons with
     * NaN are false.
     */
    public override fun isEmpty(): Boolean = !(start <= endInclusive)

    public override fun equals(other: Any?): Boolean = other is FloatRange && (isEmpty() && other.isEmpty() ||
            start == other.start && endInclusive == other.endInclusive)

    public override fun hashCode(): Int =
            if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    public override fun toString(): String = "$start..$endInclusive"
}
