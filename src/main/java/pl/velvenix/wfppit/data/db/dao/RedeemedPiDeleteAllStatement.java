/*
 * Supplies the SQL for a shared statement that empties redeemed_pi. RedeemedPiDaoImpl acquires and
 * releases it inside deleteAll.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RedeemedPiDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM redeemed_pi";
    }

    public RedeemedPiDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
