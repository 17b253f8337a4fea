/*
 * Deletes one `distribution` row per entity by matching its id; the statement text is fixed and
 * bind fills its single placeholder.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import app.data.entity.DistributionEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DistributionDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public DistributionDeleteAdapter(RoomDatabase database, int i) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `distribution` WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        final DistributionEntity entity = (DistributionEntity) item;
        // A null id binds NULL, and `id = NULL` matches no row, so that entity deletes nothing.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
    }
}
