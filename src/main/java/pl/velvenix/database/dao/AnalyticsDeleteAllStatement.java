/*
 * Supplies the SQL for a reusable statement that deletes every row of the analytics table, with no
 * bind arguments.
 */
package pl.velvenix.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AnalyticsDeleteAllStatement extends SharedSQLiteStatement {
  @Override
  public final String createQuery() {
    return "DELETE FROM analytics";
  }

  public AnalyticsDeleteAllStatement(RoomDatabase database) {
    super(database);
  }
}
