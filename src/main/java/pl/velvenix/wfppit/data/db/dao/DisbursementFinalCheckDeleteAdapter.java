/*
 * Room adapter that deletes one disbursement_final_check row per entity, matching on its id. A
 * null id binds NULL, and because `id = NULL` is never true in SQL, that entity deletes nothing.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import app.data.entity.DisbursementFinalCheckEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DisbursementFinalCheckDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override // EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `disbursement_final_check` WHERE `id` = ?";
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement sqlStatement, Object item) {
        Integer finalCheckId = ((DisbursementFinalCheckEntity) item).finalCheckId;
        if (finalCheckId == null) {
            sqlStatement.bindNull(1);
        } else {
            // The Integer id is widened to long, the only type bindLong takes.
            sqlStatement.bindLong(1, finalCheckId.intValue());
        }
    }

    public DisbursementFinalCheckDeleteAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
    }
}
