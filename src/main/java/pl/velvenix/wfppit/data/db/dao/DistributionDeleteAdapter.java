package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.e_2;

import app.data.entity.DistributionEntity;
import sqlite.SqlStatement;

public final class DistributionDeleteAdapter extends e_2 {
    public DistributionDeleteAdapter(RoomDatabase database, int i) {
        super(database, i);
    }

    @Override
    public final String b() {
        // Deletes by id only; the other fields of the entity are not used.
        return "DELETE FROM `distribution` WHERE `id` = ?";
    }

    @Override
    public final void d(final SqlStatement statement, final Object item) {
        final DistributionEntity entity = (DistributionEntity) item;
        // A null id binds NULL, and `id = NULL` never matches, so nothing is deleted.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
    }
}
