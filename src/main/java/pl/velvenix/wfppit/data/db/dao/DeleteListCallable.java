/*
 * Hands a collection of entities to the beneficiary DAO's household-membership delete adapter in
 * one transaction and returns Unit.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class DeleteListCallable implements Callable {
    public final Iterable ids;
    public final BeneficiaryDaoImpl dao;

    public DeleteListCallable(BeneficiaryDaoImpl beneficiaryDaoImpl, ArrayList collection) {
        this.dao = beneficiaryDaoImpl;
        this.ids = collection;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase;
        RoomDatabase roomDatabase2;
        RoomDatabase roomDatabase3;
        roomDatabase = this.dao.db;
        roomDatabase.beginTransaction();
        try {
            // handleMultiple binds and runs the adapter's statement once per element. If any
            // element throws, the finally block ends the transaction without marking it
            // successful, and none of the deletes persist.
            this.dao.get__deleteAdapterOfHouseholdMembershipEntity().handleMultiple(this.ids);
            roomDatabase3 = this.dao.db;
            roomDatabase3.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2 = this.dao.db;
            roomDatabase2.endTransaction();
        }
    }
}
