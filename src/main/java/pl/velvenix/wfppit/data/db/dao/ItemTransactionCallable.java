/*
 * Runs, as a Callable body, an upsert of one DisbursementAlreadyDistributedEventEntity through the
 * DAO's insertOrUpdateAdapter inside a Room transaction and returns Kotlin's Unit.INSTANCE. The
 * transaction is begun, marked successful only once the upsert returns, and ended in finally, so
 * an upsert that throws ends it unmarked and Room rolls the write back.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.data.entity.DisbursementAlreadyDistributedEventEntity;
import kotlin.Unit;

public final class ItemTransactionCallable implements Callable {
    public final DisbursementDaoImpl dao;
    public final DisbursementAlreadyDistributedEventEntity item;

    public ItemTransactionCallable(DisbursementDaoImpl disbursementDaoImpl, DisbursementAlreadyDistributedEventEntity disbursementAlreadyDistributedEventEntity) {
        this.dao = disbursementDaoImpl;
        this.item = disbursementAlreadyDistributedEventEntity;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase;
        DisbursementDaoImpl disbursementDaoImpl = this.dao;
        roomDatabase = disbursementDaoImpl.getDb();
        RoomDatabase roomDatabase2 = disbursementDaoImpl.getDb();
        roomDatabase.beginTransaction();
        try {
            disbursementDaoImpl.insertOrUpdateAdapter.upsert(this.item);
            roomDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
