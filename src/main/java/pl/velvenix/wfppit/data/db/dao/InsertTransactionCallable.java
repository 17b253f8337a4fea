package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import app.data.entity.DisbursementTransactionEntity;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Writes one transaction row through the DAO's transaction upsert adapter, in one transaction.
 */
public final class InsertTransactionCallable implements Callable<Unit> {
    public final DisbursementTransactionEntity transaction;

    public final DisbursementTransactionDaoImpl dao;

    public InsertTransactionCallable(DisbursementTransactionDaoImpl dao, DisbursementTransactionEntity transaction) {
        this.dao = dao;
        this.transaction = transaction;
    }

    @Override
    public final Unit call() {
        RoomDatabase roomDatabase = this.dao.get__db();
        roomDatabase.beginTransaction();
        try {
            this.dao.get__upsertAdapterOfDisbursementTransactionEntity().upsert(this.transaction);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
