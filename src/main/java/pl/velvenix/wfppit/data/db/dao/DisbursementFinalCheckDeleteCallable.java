/*
 * Deletes a list of final-check entities by id in one transaction on the DAO's database, for
 * DisbursementFinalCheckDao.deleteList. If any delete throws, the transaction ends without being
 * marked successful and no row is removed.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import app.data.entity.DisbursementFinalCheckEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class DisbursementFinalCheckDeleteCallable implements Callable {
    public final DisbursementFinalCheckDao dao;
    public final List<DisbursementFinalCheckEntity> items;

    public DisbursementFinalCheckDeleteCallable(DisbursementFinalCheckDao disbursementFinalCheckDao, ArrayList arrayList) {
        this.dao = disbursementFinalCheckDao;
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DisbursementFinalCheckDao disbursementFinalCheckDao = this.dao;
        RoomDatabase roomDatabase = disbursementFinalCheckDao.database;
        roomDatabase.beginTransaction();
        try {
            // The adapter runs its DELETE once per entity, so an empty list commits an empty
            // transaction.
            disbursementFinalCheckDao.deleteAdapter.handleMultiple(this.items);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
