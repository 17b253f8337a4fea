/*
 * Supplies the unconditional DELETE for sim_card_update as a shared statement that the DAO
 * acquires, executes and releases.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SimCardUpdateDeleteAllStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM sim_card_update";
    }

    public SimCardUpdateDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
