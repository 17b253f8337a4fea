/*
 * A reusable shared statement that deletes every row of cancelled_distribution and needs no bound
 * arguments.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteAllCancelledStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    return "DELETE FROM cancelled_distribution"
  }
}
