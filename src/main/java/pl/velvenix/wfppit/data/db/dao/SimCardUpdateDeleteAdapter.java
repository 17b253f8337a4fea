/*
 * Supplies the by-id delete statement for sim_card_update and binds each entity's id as its single
 * argument.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import app.data.entity.SimCardUpdateEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SimCardUpdateDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override // EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `sim_card_update` WHERE `id` = ?";
    }

    public SimCardUpdateDeleteAdapter(RoomDatabase database, int adapterType) {
        super(database);
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object value) {
        SimCardUpdateEntity entity = (SimCardUpdateEntity) value;
        // A null id binds NULL, and since `id` = NULL is never true in SQL, that entity deletes
        // nothing. Otherwise the id is widened to long, so 3 binds as 3L.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id.intValue());
        }
    }
}
