/*
 * Deletes a RedeemedPIEntity by its id. bind puts the entity's id into the single placeholder of
 * the DELETE statement.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;

import app.data.entity.RedeemedPIEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RedeemedPiDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        Integer num = ((RedeemedPIEntity) obj).id;
        // A null id binds NULL, and since id = NULL never matches in SQL, such an entity deletes
        // nothing.
        if (num == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindLong(1, (long) num.intValue());
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `redeemed_pi` WHERE `id` = ?";
    }

    public RedeemedPiDeleteAdapter(RoomDatabase database, int i) {
        super(database);
    }
}
