/*
 * Deletes a list of nested payment-instrument actions by id in one transaction, using the deletion
 * adapter held by the DAO, and returns Unit.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class NestedPiDeleteListCallable implements Callable {
    public final List nestedPIActions;
    public final NestedPiActionDaoImpl dao;

    public NestedPiDeleteListCallable(NestedPiActionDaoImpl nestedPiActionDaoImpl, ArrayList list) {
        this.dao = nestedPiActionDaoImpl;
        this.nestedPIActions = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase;
        RoomDatabase roomDatabase2;
        RoomDatabase roomDatabase3;
        roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            // Each action is bound by its id and deleted in turn. If one throws, endTransaction
            // runs without success being set, and the earlier deletes in the list are undone.
            this.dao.__deletionAdapterOfNestedPIActionEntity.handleMultiple(this.nestedPIActions);
            roomDatabase3 = this.dao.__db;
            roomDatabase3.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2 = this.dao.__db;
            roomDatabase2.endTransaction();
        }
    }
}
