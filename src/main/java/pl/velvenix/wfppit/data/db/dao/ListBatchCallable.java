/*
 * Inserts a list of rows through DistributionSiteDaoImpl's insertAdapter inside a single
 * transaction on the DAO's database field and returns Unit.INSTANCE. setTransactionSuccessful is
 * reached only after the insert returns; if the insert throws, endTransaction in finally closes
 * the transaction unmarked, so no row from the list is kept.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ListBatchCallable implements Callable {
    public final DistributionSiteDaoImpl dao;
    public final List items;

    public ListBatchCallable(DistributionSiteDaoImpl distributionSiteDaoImpl, ArrayList arrayList) {
        this.dao = distributionSiteDaoImpl;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        RoomDatabase it;
        DistributionSiteDaoImpl distributionSiteDaoImpl = this.dao;
        it = distributionSiteDaoImpl.database;
        it.beginTransaction();
        try {
            distributionSiteDaoImpl.insertAdapter.insert(this.items);
            it.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            it.endTransaction();
        }
    }
}
