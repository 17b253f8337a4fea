package state

/**
 * Joins Readable<R> and Function<R> into one type, adding no members.
 */
interface ValueReader<R> : Readable<R>, Function<R>
