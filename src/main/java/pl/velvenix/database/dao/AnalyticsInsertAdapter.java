package pl.velvenix.database.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entities.AnalyticsEventEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class AnalyticsInsertAdapter extends EntityDeletionOrUpdateAdapter {
  @Override
  public final String createQuery() {
    return "INSERT INTO `analytics` (`id`,`eventData`) VALUES (?,?)";
  }

  /**
   * Bind positions are 1-based and follow the column order in createQuery: 1 is id and 2 is
   * eventData. A null field binds SQL NULL.
   */
  @Override
  public final void bind(SupportSQLiteStatement statement, Object value) {
    AnalyticsEventEntity entity = (AnalyticsEventEntity) value;

    Integer id = entity.eventId;
    if (id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, (long) id.intValue());
    }

    String eventData = entity.eventData;
    if (eventData == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, eventData);
    }
  }

  public AnalyticsInsertAdapter(RoomDatabase database, int kind) {
    super(database);
  }
}
