/*
 * Describes a sequence of chars from first to last with a fixed step of 1, whose last is computed
 * by NetworkUtils.lastElement, and walks it with CharProgressionIterator.
 */
package app.range

import pl.velvenix.wfppit.data.network.NetworkUtils

public open class CharProgression internal constructor
    (start : Char, endInclusive: Char)
    : Iterable<Char> {

    public val first: Char = start
    public val last: Char = NetworkUtils.lastElement(start.code, endInclusive.code, 1).toChar()
    public val step: Int = 1

    public override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)
}
