package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.e_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.FinalCheckEntity;

/**
 * Deletes final_check rows by id only; the entity's other fields are ignored.
 */
public final class FinalCheckDeletionAdapter extends e_2 {
  public FinalCheckDeletionAdapter(final RoomDatabase __db, final int mode) {
    super(__db, mode);
  }

  @Override
  public final String b() {
    return "DELETE FROM `final_check` WHERE `id` = ?";
  }

  @Override
  public final void d(final SupportSQLiteStatement statement, final Object item) {
    final FinalCheckEntity entity = (FinalCheckEntity) item;
    // A null id binds NULL, and id = NULL matches no row, so nothing is deleted.
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
  }
}
