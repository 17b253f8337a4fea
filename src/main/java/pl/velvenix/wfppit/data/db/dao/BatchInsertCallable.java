/*
 * Inserts a batch of items through the nested payment instrument DAO's insertion adapter inside
 * one Room transaction. If the adapter throws, the transaction ends without being marked
 * successful and none of the batch is kept.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;


import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class BatchInsertCallable implements Callable {
    public final NestedPaymentInstrumentDaoImpl dao;
    public final Iterable items;

    public BatchInsertCallable(NestedPaymentInstrumentDaoImpl nestedPaymentInstrumentDaoImpl, ArrayList arrayList) {
        this.dao = nestedPaymentInstrumentDaoImpl;
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        NestedPaymentInstrumentDaoImpl nestedPaymentInstrumentDaoImpl = this.dao;
        RoomDatabase roomDatabase = nestedPaymentInstrumentDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            nestedPaymentInstrumentDaoImpl.insertionAdapter.insert(this.items);
            roomDatabase.setTransactionSuccessful();
            // Returns Unit.INSTANCE, the Kotlin no-value result, because the batch has nothing
            // else to report.
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
