package pl.velvenix.database.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entities.AnalyticsEventEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class AnalyticsUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  @Override
  public final String createQuery() {
    return "UPDATE `analytics` SET `id` = ?,`eventData` = ? WHERE `id` = ?";
  }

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

    // eventId is bound again at position 3 for the WHERE clause. With a null eventId the clause
    // becomes id = NULL, which is never true, so no row changes.
    Integer id_s = entity.eventId;
    if (id_s == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, (long) id_s.intValue());
    }
  }

  public AnalyticsUpdateAdapter(RoomDatabase database, int kind) {
    super(database);
  }
}
