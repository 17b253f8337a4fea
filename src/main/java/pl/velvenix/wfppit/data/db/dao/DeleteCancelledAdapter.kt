package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.e_2
import app.data.entity.CancelledDistributionEntity
import sqlite.SqlStatement

class DeleteCancelledAdapter(database: RoomDatabase, kind: Int) :
    e_2(database, kind) {
  public override fun createQuery(): String {
    return "DELETE FROM `cancelled_distribution` WHERE `id` = ?"
  }

  public override fun d(statement: SqlStatement, item: Any?) {
    val entity = item as CancelledDistributionEntity
    // A null id binds NULL, and id = NULL matches no row in SQL, so nothing is deleted.
    if (entity.id == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, entity.id.toLong())
    }
  }
}
