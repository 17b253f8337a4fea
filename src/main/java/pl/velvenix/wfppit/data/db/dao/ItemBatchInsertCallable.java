/*
 * Inserts a batch of entries through the sync error log DAO's insertion adapter within a single
 * transaction on that DAO's database.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;


import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ItemBatchInsertCallable implements Callable {
    public final SyncErrorLogDaoImpl dao;
    public final Iterable items;

    public ItemBatchInsertCallable(SyncErrorLogDaoImpl syncErrorLogDaoImpl, ArrayList arrayList) {
        this.dao = syncErrorLogDaoImpl;
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SyncErrorLogDaoImpl syncErrorLogDaoImpl = this.dao;
        RoomDatabase roomDatabase = syncErrorLogDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // Every item is written in this one call, so the batch commits or fails as a unit.
            syncErrorLogDaoImpl.insertionAdapter.insert(this.items);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs on every path; if setTransactionSuccessful was not reached, this rolls back the
            // batch.
            roomDatabase.endTransaction();
        }
    }
}
