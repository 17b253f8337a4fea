/*
 * Deletes a batch of items through the nested payment instrument DAO's deletion adapter in one
 * Room transaction. The finally block always ends the transaction, and it commits only when
 * handleMultiple returns without throwing.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;


import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class BeneficiaryBatchDeleteCallable implements Callable {
    public final NestedPaymentInstrumentDaoImpl dao;
    public final Iterable items;

    public BeneficiaryBatchDeleteCallable(NestedPaymentInstrumentDaoImpl nestedPaymentInstrumentDaoImpl, ArrayList arrayList) {
        this.dao = nestedPaymentInstrumentDaoImpl;
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        NestedPaymentInstrumentDaoImpl nestedPaymentInstrumentDaoImpl = this.dao;
        RoomDatabase roomDatabase = nestedPaymentInstrumentDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // handleMultiple runs the adapter's delete statement once per item, so an empty list
            // removes nothing but still opens and commits an empty transaction.
            nestedPaymentInstrumentDaoImpl.deletionAdapter.handleMultiple(this.items);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
