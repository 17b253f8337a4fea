package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import app.data.entity.DisbursementFinalCheckEntity;
import sqlite.SqlStatement;

/**
 * Deletes one row per entity, matched on id alone. All other fields are ignored.
 */
public final class DisbursementFinalCheckDeleteAdapter extends androidx.room.e_2 {
    @Override // androidx.room.e_2
    public final String b() {
        return "DELETE FROM `disbursement_final_check` WHERE `id` = ?";
    }

    @Override // androidx.room.e_2
    public final void d(SqlStatement sqlStatement, Object item) {
        Integer finalCheckId = ((DisbursementFinalCheckEntity) item).finalCheckId;
        // A null id binds NULL. In SQL, `id = NULL` is never true, so such an entity deletes
        // nothing.
        if (finalCheckId == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindLong(1, finalCheckId.intValue());
        }
    }

    public DisbursementFinalCheckDeleteAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase, i);
    }
}
