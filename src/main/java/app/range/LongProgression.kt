/*
 * Long sequence from start to endInclusive with a fixed step of 1, which LongProgressionIterator
 * walks.
 */
package app.range

public open class LongProgression
internal constructor(
    start: Long,
    endInclusive: Long
) : Iterable<Long> {

    public val first: Long = start
    // last element reachable from start with a step of 1
    public val last: Long = if (start < endInclusive) {
        val endMod = (endInclusive % 1L).let { if (it < 0L) it + 1L else it }
        val startMod = (start % 1L).let { if (it < 0L) it + 1L else it }
        val diffMod = ((endMod - startMod) % 1L).let { if (it < 0L) it + 1L else it }
        endInclusive - diffMod
    } else {
        endInclusive
    }
    public val step: Long = 1L

    public override fun iterator(): LongIterator = LongProgressionIterator(first, last, step)
}
