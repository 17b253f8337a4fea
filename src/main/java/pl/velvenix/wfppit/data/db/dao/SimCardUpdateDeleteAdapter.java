package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import app.data.entity.SimCardUpdateEntity;

public final class SimCardUpdateDeleteAdapter extends androidx.room.e_2 {
    @Override // androidx.room.e_2
    public final String b() {
        return "DELETE FROM `sim_card_update` WHERE `id` = ?";
    }

    public SimCardUpdateDeleteAdapter(RoomDatabase database, int adapterType) {
        super(database, adapterType);
    }

    @Override // androidx.room.e_2
    public final void d(j3.f_2 statement, Object value) {
        SimCardUpdateEntity entity = (SimCardUpdateEntity) value;
        // A null id binds NULL, and `id = NULL` is never true, so nothing is deleted for that
        // entity.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id.intValue());
        }
    }
}
