package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Writes the whole list through the DAO's upsert adapter inside one transaction.
 */
public final class InsertEventsCallable implements Callable<Unit> {
    public final Iterable items;

    public final DisbursementDaoImpl dao;

    public InsertEventsCallable(DisbursementDaoImpl disbursementDaoImpl, ArrayList arrayList) {
        this.dao = disbursementDaoImpl;
        this.items = arrayList;
    }

    @Override
    public final Unit call() {
        RoomDatabase roomDatabase = this.dao.getDb();
        roomDatabase.beginTransaction();
        try {
            this.dao.getInsertOrUpdateAdapter().upsert(this.items);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
