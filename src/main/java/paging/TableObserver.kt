package paging

import androidx.room.InvalidationTracker
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Observes changes on SQLite tables and invokes [callback] whenever any of them is invalidated.
 */
class TableObserver(
    tables: Array<String>,
    val callback: () -> Unit,
) : InvalidationTracker.Observer(tables) {
    val notified = AtomicBoolean(false)
    /**
     * The changed table names are ignored. Any listed table's invalidation triggers callback.
     */
    override fun onInvalidated(tables: Set<String>) {
        callback()
    }
}
