/*
 * call opens a transaction on the DAO's db, inserts the whole Iterable in one adapter call, and
 * marks success only if that insert returns. On an exception, endTransaction still runs in finally
 * and the insert is rolled back.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Writes every household membership in entities through the dao's HouseholdMembershipEntity insert
 * adapter in one transaction on dao.db.
 */
public final class EntityListCallable implements Callable<Unit> {
    public final Iterable entities;
    public final BeneficiaryDaoImpl dao;

    /**
     * The list is stored by reference, so whatever it holds when call runs is what gets inserted.
     */
    public EntityListCallable(BeneficiaryDaoImpl beneficiaryDaoImpl, ArrayList list) {
        this.dao = beneficiaryDaoImpl;
        this.entities = list;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        RoomDatabase roomDatabase = this.dao.db;
        roomDatabase.beginTransaction();
        try {
            this.dao.get__insertAdapterOfHouseholdMembershipEntity().insert(this.entities);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
