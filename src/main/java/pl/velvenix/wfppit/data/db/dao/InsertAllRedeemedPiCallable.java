/*
 * call begins a transaction on dao.database, inserts the whole list in one adapter call and marks
 * success. endTransaction in finally then commits, or rolls back when the insert throws.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Inserts every redeemed payment instrument in the list through the DAO's insert adapter, in one transaction.
 */
public final class InsertAllRedeemedPiCallable implements Callable<Unit> {
    public final Iterable items;

    public final RedeemedPiDaoImpl dao;

    public InsertAllRedeemedPiCallable(RedeemedPiDaoImpl dao, ArrayList list) {
        this.dao = dao;
        this.items = list;
    }

    @Override
    public final Unit call() {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            // The adapter receives the Iterable as one batch inside the transaction, so an
            // exception on any row leaves none of them written.
            this.dao.insertAdapter.insert(this.items);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
