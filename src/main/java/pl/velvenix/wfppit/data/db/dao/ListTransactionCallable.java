/*
 * Deletes the listed rows through RedeemedPiDaoImpl's deleteAdapter.handleMultiple inside one Room
 * transaction and returns Unit.INSTANCE. The deletes are committed together only if handleMultiple
 * returns; an exception skips setTransactionSuccessful, and the finally block ends the transaction
 * so they are rolled back.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ListTransactionCallable implements Callable {
    public final RedeemedPiDaoImpl dao;
    public final List items;

    public ListTransactionCallable(RedeemedPiDaoImpl redeemedPiDaoImpl, ArrayList arrayList) {
        this.dao = redeemedPiDaoImpl;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        RoomDatabase it;
        RedeemedPiDaoImpl redeemedPiDaoImpl = this.dao;
        it = redeemedPiDaoImpl.database;
        it.beginTransaction();
        try {
            redeemedPiDaoImpl.deleteAdapter.handleMultiple(this.items);
            it.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            it.endTransaction();
        }
    }
}
