/*
 * Deletion adapter that removes the cancelled_distribution row whose id matches the entity's id,
 * binding the Int id as a Long at the single placeholder.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import app.data.entity.CancelledDistributionEntity
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class DeleteCancelledAdapter(database: RoomDatabase, kind: Int) :
    EntityDeletionOrUpdateAdapter<Any?>(database) {
  public override fun createQuery(): String {
    return "DELETE FROM `cancelled_distribution` WHERE `id` = ?"
  }

  public override fun bind(statement: SupportSQLiteStatement, item: Any?) {
    // Any item that is not a CancelledDistributionEntity throws ClassCastException here.
    val entity = item as CancelledDistributionEntity
    // A null id binds NULL, and "id = NULL" is never true in SQL, so such an entity deletes no
    // row.
    if (entity.id == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, entity.id.toLong())
    }
  }
}
