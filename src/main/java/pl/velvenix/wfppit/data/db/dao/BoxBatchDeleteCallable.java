/*
 * Deletes a batch of boxes through the box DAO's delete adapter within one transaction, and
 * accepts any Iterable rather than only a list.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;


import java.util.concurrent.Callable;
import kotlin.Unit;

public final class BoxBatchDeleteCallable implements Callable {
    public final BoxDaoImpl dao;
    public final Iterable items;

    public BoxBatchDeleteCallable(BoxDaoImpl boxDaoImpl, Iterable iterable) {
        this.dao = boxDaoImpl;
        this.items = iterable;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BoxDaoImpl boxDaoImpl = this.dao;
        RoomDatabase roomDatabase = boxDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            boxDaoImpl.deleteBoxAdapter.handleMultiple(this.items);
            // This runs only after every item is handled; an exception skips it, so endTransaction
            // rolls back the whole batch.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
