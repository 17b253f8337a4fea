/*
 * Holds the unconditional DELETE for nested_pi_action as a shared statement that callers acquire,
 * execute and release.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NestedPiDeleteAllStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM nested_pi_action";
    }

    public NestedPiDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
