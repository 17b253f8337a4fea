package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Inserts the event, or updates the row with its id when one exists, inside one transaction.
 */
public final class UpsertEventCallable implements Callable<Unit> {
    public final Object event;

    public final DisbursementDaoImpl dao;

    public UpsertEventCallable(DisbursementDaoImpl disbursementDaoImpl, Object event) {
        this.dao = disbursementDaoImpl;
        this.event = event;
    }

    @Override
    public final Unit call() {
        RoomDatabase roomDatabase = this.dao.getDb();
        roomDatabase.beginTransaction();
        try {
            this.dao.getInsertOrUpdateAdapter().upsert(this.event);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
