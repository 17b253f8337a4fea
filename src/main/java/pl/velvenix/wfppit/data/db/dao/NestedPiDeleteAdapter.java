package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import app.data.entity.NestedPIActionEntity;

public final class NestedPiDeleteAdapter extends androidx.room.e_2 {
    @Override // androidx.room.e_2
    public final String b() {
        return "DELETE FROM `nested_pi_action` WHERE `id` = ?";
    }

    public NestedPiDeleteAdapter(RoomDatabase database, int adapterType) {
        super(database, adapterType);
    }

    @Override // androidx.room.e_2
    public final void d(j3.f_2 statement, Object value) {
        NestedPIActionEntity entity = (NestedPIActionEntity) value;
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such an entity deletes no
        // row.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id.intValue());
        }
    }
}
