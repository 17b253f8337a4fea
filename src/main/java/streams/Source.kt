package streams

import java.io.Closeable

/**
 * Supplies a stream of bytes.
 */
interface Source : Closeable {
    /**
     * Removes up to `byteCount` bytes from this and appends them to `sink`.
     * Returns the number of bytes read.
     */
    fun read(sink: BufferSource, byteCount: Long): Long

    /** Returns the timeout for this source.  */
    fun timeout(): Timeout
}
