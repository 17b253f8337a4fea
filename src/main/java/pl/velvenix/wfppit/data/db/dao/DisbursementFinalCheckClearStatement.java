/*
 * Shared Room statement that deletes every row of the disbursement_final_check table; Room reuses
 * one compiled statement for it across calls.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DisbursementFinalCheckClearStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM disbursement_final_check";
    }

    public DisbursementFinalCheckClearStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
