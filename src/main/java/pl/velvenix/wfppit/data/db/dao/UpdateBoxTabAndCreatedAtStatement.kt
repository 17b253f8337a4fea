/*
 * Shared UPDATE that sets boxTab and createdAt on rows whose barcode matches, ignoring ASCII case;
 * values bind as boxTab, createdAt, barcode.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateBoxTabAndCreatedAtStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _query: String =
        "UPDATE payment_instrument SET boxTab = ?, createdAt = ? WHERE barcode = ? COLLATE NOCASE"
    return _query
  }
}
