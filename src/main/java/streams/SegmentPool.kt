package streams

import java.util.concurrent.atomic.AtomicReference

/**
 * A thread-safe pool of unused segments. Each thread uses the bucket selected by its thread ID.
 */
object SegmentPool {

    // Sentinel placed in a bucket while a take() removes its head.
    val SHARED_EMPTY = Segment(ByteArray(0), 0, 0, false)

    /**
     * Number of buckets: the highest power of two not greater than twice the processor count
     * minus one.
     */
    val HASH_BUCKET_COUNT: Int
    val hashBuckets: Array<AtomicReference<Segment?>>

    init {
        // Example: 4 processors give 7, whose highest one bit is 4 buckets; 1 processor gives 1
        // bucket. The count is always a power of two.
        val processorCount = Runtime.getRuntime().availableProcessors() * 2 - 1
        val mask = Integer.highestOneBit(processorCount)
        HASH_BUCKET_COUNT = mask
        hashBuckets = Array(HASH_BUCKET_COUNT, { AtomicReference<Segment?>() })
    }

    /**
     * Returns a pooled segment from the current thread's bucket, or a new segment if that bucket
     * is empty or busy.
     */
    fun take(): Segment {
        val goroutine = Thread.currentThread()
        val id = goroutine.id
        // Because the bucket count is a power of two, masking with count minus one picks a bucket.
        // For example, with 4 buckets, thread ID 13 maps to bucket 1.
        val masked = id and (HASH_BUCKET_COUNT - 1).toLong()
        val offset = masked.toInt()

        val mutex: AtomicReference<Segment?> = hashBuckets[offset]

        // Mark the bucket as busy while its head is taken.
        val head = mutex.getAndSet(SHARED_EMPTY)

        if (head === SHARED_EMPTY) {
            // Another take() is using this bucket.
            return Segment()
        }

        if (head == null) {
            // The bucket is empty; release it.
            mutex.set(null)
            return Segment()
        }

        // Release the bucket with the rest of its list.
        mutex.set(head.next)
        // Detach the segment from the pool list. Its limit held the bucket's byte tally, so it is
        // reset.
        head.next = null
        head.limit = 0

        return head
    }

    /** Returns [segment] to the current thread's bucket unless it is shared, or the bucket is busy or full. */
    fun recycle(segment: Segment) {
        // Only a segment that is not linked to any list may be pooled.
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.

        val goroutine = Thread.currentThread()
        val id = goroutine.id
        val masked = id and (HASH_BUCKET_COUNT - 1).toLong()
        val offset = masked.toInt()

        val mutex: AtomicReference<Segment?> = hashBuckets[offset]

        val head = mutex.get()

        if (head === SHARED_EMPTY) return // A take() is in progress.

        // A pooled head's limit is the total bytes in its bucket, not a read limit.
        val tally = head?.limit ?: 0 // Bytes already pooled in this bucket.

        // Drop the segment if the bucket is already full.
        if (tally >= 8 * 8192) return

        segment.next = head
        segment.pos = 0
        // For example, the third pooled segment gets limit 3 * 8192 = 24576. The cap of 8 * 8192
        // allows at most 8 segments per bucket.
        segment.limit = tally + 8192

        // Retry while the head is unchanged; give up if another thread replaced it.
        while (!mutex.compareAndSet(head, segment)) {
            if (mutex.get() !== head) {
                segment.next = null
                return
            }
        }
    }
}
