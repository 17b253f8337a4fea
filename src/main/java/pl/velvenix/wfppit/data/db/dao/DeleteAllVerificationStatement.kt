/*
 * A reusable shared statement that deletes every row of verification_data and needs no bound
 * arguments.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteAllVerificationStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    return "DELETE FROM verification_data"
  }
}
