/*
 * Shared statement that deletes every payment_instrument row; a caller acquires it, executes it,
 * then releases it so it can be reused.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteAllPaymentInstrumentsStatement(database: RoomDatabase) : SharedSQLiteStatement(database)
 {
  public override fun createQuery(): String {
    val _query: String = "DELETE FROM payment_instrument"
    return _query
  }
}
