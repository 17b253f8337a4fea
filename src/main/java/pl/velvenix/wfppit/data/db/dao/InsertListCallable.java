/*
 * Inserts a batch of beneficiary entities through the DAO's insert adapter within one transaction
 * and returns Unit.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class InsertListCallable implements Callable<Unit> {
    public final Iterable items;
    public final BeneficiaryDaoImpl dao;

    public InsertListCallable(BeneficiaryDaoImpl beneficiaryDaoImpl, ArrayList collection) {
        this.dao = beneficiaryDaoImpl;
        this.items = collection;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        RoomDatabase roomDatabase;
        RoomDatabase roomDatabase2;
        RoomDatabase roomDatabase3;
        roomDatabase = this.dao.db;
        roomDatabase.beginTransaction();
        try {
            // The adapter inserts element by element. If any one throws, no insert from this batch
            // survives, because the transaction ends unsuccessful. An empty list inserts nothing
            // and still commits.
            this.dao.get__insertAdapterOfBeneficiaryEntity().insert(this.items);
            roomDatabase3 = this.dao.db;
            roomDatabase3.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2 = this.dao.db;
            roomDatabase2.endTransaction();
        }
    }
}
