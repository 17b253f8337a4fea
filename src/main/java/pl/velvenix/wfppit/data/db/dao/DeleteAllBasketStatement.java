/*
 * Supplies the SQL that empties disbursement_default_basket; the base class compiles it once and
 * hands the same statement out through acquire and release.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllBasketStatement extends SharedSQLiteStatement {
    public DeleteAllBasketStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String query = "DELETE FROM disbursement_default_basket";
        return query;
    }
}
