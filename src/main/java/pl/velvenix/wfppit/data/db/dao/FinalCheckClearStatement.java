/*
 * Supplies the SQL that removes every final_check row, compiled once by the base class and reused
 * via acquire and release.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FinalCheckClearStatement extends SharedSQLiteStatement {
  public FinalCheckClearStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String query = "DELETE FROM final_check";
    return query;
  }
}
