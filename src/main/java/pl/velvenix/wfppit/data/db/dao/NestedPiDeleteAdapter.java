/*
 * Supplies the single-row delete statement for nested_pi_action and binds an entity's id as its
 * only argument, so rows are matched by id alone.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import app.data.entity.NestedPIActionEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NestedPiDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override // EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `nested_pi_action` WHERE `id` = ?";
    }

    public NestedPiDeleteAdapter(RoomDatabase database, int adapterType) {
        super(database);
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object value) {
        NestedPIActionEntity entity = (NestedPIActionEntity) value;
        // A null id binds NULL. Since `id` = NULL is never true in SQL, such an entity deletes no
        // row.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id.intValue());
        }
    }
}
