/*
 * Writes a list of items through the verification DAO's insert adapter inside one Room transaction
 * and returns Unit when every item has gone through.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ItemBatchDeleteCallable implements Callable {
    public final VerificationDaoImpl dao;
    public final List items;

    public ItemBatchDeleteCallable(VerificationDaoImpl verificationDaoImpl, ArrayList arrayList) {
        this.dao = verificationDaoImpl;
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        VerificationDaoImpl verificationDaoImpl = this.dao;
        RoomDatabase roomDatabase = verificationDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // The whole list goes through one insert call, so a failure on any item leaves the
            // transaction unmarked and endTransaction discards the whole batch.
            verificationDaoImpl.insertAdapter.insert(this.items);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
