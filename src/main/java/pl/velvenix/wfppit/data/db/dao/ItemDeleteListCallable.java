/*
 * Deletes a list of disbursement distribution entities through the DAO's deletion adapter as one
 * transaction and returns Unit.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ItemDeleteListCallable implements Callable {
    public final List disbursementDistributions;
    public final DisbursementDistributionDaoImpl dao;

    public ItemDeleteListCallable(DisbursementDistributionDaoImpl disbursementDistributionDaoImpl, ArrayList list) {
        this.dao = disbursementDistributionDaoImpl;
        this.disbursementDistributions = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase;
        RoomDatabase roomDatabase2;
        RoomDatabase roomDatabase3;
        roomDatabase = this.dao.db;
        roomDatabase.beginTransaction();
        try {
            // Each element is bound and executed in turn. A failure on, say, the third of five
            // rolls back the first two, because endTransaction runs without
            // setTransactionSuccessful. An empty list deletes nothing.
            this.dao.__deletionAdapterOfDisbursementDistributionEntity.handleMultiple(this.disbursementDistributions);
            roomDatabase3 = this.dao.db;
            roomDatabase3.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2 = this.dao.db;
            roomDatabase2.endTransaction();
        }
    }
}
