/*
 * Deletes the given SIM card update entities by id in one transaction through the DAO's deletion
 * adapter and returns Unit.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class SimCardDeleteListCallable implements Callable {
    public final List simCardUpdates;
    public final SimCardUpdateDaoImpl dao;

    public SimCardDeleteListCallable(SimCardUpdateDaoImpl simCardUpdateDaoImpl, ArrayList list) {
        this.dao = simCardUpdateDaoImpl;
        this.simCardUpdates = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase;
        RoomDatabase roomDatabase2;
        RoomDatabase roomDatabase3;
        roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            // Runs one DELETE per entity, and entities with a null id match no row. An exception
            // partway through leaves the transaction unmarked, so endTransaction rolls the whole
            // batch back.
            this.dao.__deletionAdapterOfSimCardUpdateEntity.handleMultiple(this.simCardUpdates);
            roomDatabase3 = this.dao.__db;
            roomDatabase3.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2 = this.dao.__db;
            roomDatabase2.endTransaction();
        }
    }
}
