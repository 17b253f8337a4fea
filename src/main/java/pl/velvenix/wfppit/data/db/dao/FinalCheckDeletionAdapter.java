/*
 * Deletes final_check rows by primary key: bind puts only the entity's id into the single
 * placeholder, so no other field affects which row goes.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.FinalCheckEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class FinalCheckDeletionAdapter extends EntityDeletionOrUpdateAdapter {
  public FinalCheckDeletionAdapter(final RoomDatabase __db, final int mode) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `final_check` WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object item) {
    final FinalCheckEntity entity = (FinalCheckEntity) item;
    // A null id binds NULL, and id = NULL is never true in SQL, so no row is deleted.
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
  }
}
