/*
 * Upserts a whole collection of entities through DisbursementDaoImpl's insertOrUpdateAdapter in
 * one Room transaction and returns Unit.INSTANCE, so either every row in the batch is written or,
 * if the upsert throws, none is.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class IterableTransactionCallable implements Callable {
    public final DisbursementDaoImpl dao;
    public final Iterable items;

    /**
     * The list is stored by reference and only read when call() runs, so its contents at that
     * moment are what gets upserted.
     */
    public IterableTransactionCallable(DisbursementDaoImpl disbursementDaoImpl, ArrayList arrayList) {
        this.dao = disbursementDaoImpl;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase;
        DisbursementDaoImpl disbursementDaoImpl = this.dao;
        roomDatabase = disbursementDaoImpl.getDb();
        RoomDatabase roomDatabase2 = disbursementDaoImpl.getDb();
        roomDatabase.beginTransaction();
        try {
            disbursementDaoImpl.insertOrUpdateAdapter.upsert(this.items);
            roomDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
